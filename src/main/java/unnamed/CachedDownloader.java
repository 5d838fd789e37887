/*
 * Resolves a key to a local file path, serving the file AdStrategyCache already holds or fetching
 * it over HTTP with the shared NetworkClient. load reports the cached path at once, or downloads
 * the file and then reports the new path or an error; prefetch refreshes a key in the background
 * at most once per REFRESH_INTERVAL. Both go through downloadFile, which streams the response body
 * into the cache's strategy file and reports back through a BidCallback. The pending set is shared
 * by both: a key is added before a download starts and removed in either outcome callback, so a
 * repeat request while one runs is dropped.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 通用缓存下载器
 * 自动下载资源、缓存、防重复加载、失败清理
 */
public class CachedDownloader {
    private final AdStrategyCache cache;
    /**
     * Keys with a download in flight; removed from OkHttp callback threads, hence the synchronized
     * wrapper.
     */
    private final Set<String> pending;
    /**
     * Time in epoch milliseconds of the last prefetch start per key; load neither reads nor writes
     * it.
     */
    private final Map<String, Long> lastAttempt;
    /**
     * Minimum gap in milliseconds between two prefetch starts for the same key.
     */
    public static final int REFRESH_INTERVAL = 300000; // 5分钟 = 300,000 ms
    public CachedDownloader(AdStrategyCache cache2) {
        this.cache = cache2;
        pending = Collections.synchronizedSet(new HashSet<>());
        lastAttempt = new HashMap<>();
    }
    /**
     * 加载或下载资源
     *
     * @param key         缓存 key
     * @param url         下载地址
     * @param callback    回调
     */
    public void load(String key, String url, BidCallback<String> callback) {
        // A non-null result means the file is usable as is, so no network call is made.
        final File cachedFile = cache.getCachedFile(key);

        // 1. 检查本地有没有缓存，有的话直接回调，否则进行下载
        if (cachedFile != null) {
            AppLogger.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(cachedFile.getAbsolutePath());
            return;
        }

        // 2. 检查全局是否正在为这个key下载，是的话直接返回，不能接着下载了，不然会下载两次
        if (pending.contains(key)) {
            // The caller's callback is not invoked on this path; the result goes only to whoever
            // started the running download.
            AppLogger.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 3. 标记下载中
        pending.add(key);

        // 4. 下载文件
        downloadFile(key, url, new BidCallback() {
            // Clears the pending mark before notifying, so a caller reacting to the result can
            // start a new load for this key.
            public void handleSuccess(String path) {
                // 下载成功，移除下载中的标记
                pending.remove(key);
                if (callback != null)
                    callback.onSuccess(path);
            }

            @Override
            public void onError(String error) {
                // 下载失败，移除下载中的标记
                pending.remove(key);
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onSuccess(Object path) {
                // The raw BidCallback passes Object; downloadFile only ever supplies an absolute
                // path string here.
                handleSuccess((String) path);
            }
        });
    }

    /**
     * Fires and forgets: no result is reported, and any existing file for the key is replaced.
     */
    public void prefetch(String key, String url) {
        // 防重复下载
        if (pending.contains(key)) {
            return;
        }
        // ✅ 判断是否在 5 分钟内 attempt 过
        Long last = lastAttempt.get(key);
        long lastTime = (last != null) ? last : 0L;
        // A key never tried gives lastTime 0, so the gap is huge and the download proceeds; one
        // tried 120000 ms ago gives 120000 < 300000 and returns.
        if (System.currentTimeMillis() - lastTime < REFRESH_INTERVAL) {
            return; // 5分钟内已经尝试过，不重新下载 - 全局 key 级别限制
        }
        // 更新最后一次 attempt
        lastAttempt.put(key, System.currentTimeMillis());
        // 标记 pending
        pending.add(key);

        // 如果有旧文件，可先删除
        File old = cache.getCachedFile(key);
        if (old != null) cache.deleteFile(old);

        // 调用内部 download 方法
        downloadFile(key, url, new BidCallback() {
            public void handleSuccess(String path) {
                // 下载成功，移除下载中的标记
                pending.remove(key);
            }

            @Override
            public void onError(String error) {
                // 下载失败，移除下载中的标记
                pending.remove(key);
            }

            @Override
            public void onSuccess(Object path) {
                handleSuccess((String) path);
            }
        });
    }

    /**
     * 自动下载文件并缓存
     */
    private void downloadFile(String key, String url, BidCallback<String> listener) {
        // enqueue is asynchronous, so every listener call below runs on an OkHttp dispatcher
        // thread, not the caller's.
        Request request = new Request.Builder().url(url).build();
        NetworkClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) listener.onError(e.getMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File targetFile = cache.getStrategyFile(key);
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetFile.getAbsolutePath());
                boolean success = false;
                BufferedSink sink = null;
                String errorMsg = null;
                try {
                    // A non-2xx status is turned into an exception so it takes the same cleanup
                    // path as an I/O failure.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    sink = Okio.buffer(Okio.sink(targetFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = e.getMessage();
                    success = false;
                    // Removes the partly written file so no truncated download stays at the target
                    // path.
                    cache.deleteFile(targetFile);
                } finally {
                    if (sink != null) sink.close();
                }
                if (listener != null) {
                    // Success is reported only after the sink has been closed, so the file is
                    // fully written.
                    if (success) listener.onSuccess(targetFile.getAbsolutePath());
                    else listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                }
            }
        });
    }
}
