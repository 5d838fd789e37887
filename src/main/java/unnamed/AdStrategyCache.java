/*
 * Resolves lists of Library.Volume items against the cached snapshot from AdCacheManager and fills
 * in any missing strategy data from protobuf files kept under a subdirectory of the app's external
 * files directory. resolveStrategies and resolveJsonItems attach cached chapters where a title
 * matches and hand the full list to the callback at once. They then pass the unmatched items to
 * waitForDownloads, which asks the StrategyManager listener to load each one. Each finished load
 * runs downloadAndStore: it parses the file through loadStrategy, converts it and saves a
 * snapshot, or hands the title back to the listener when nothing usable was read. setListener must
 * be called before any item goes missing, because the listener is used without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 广告策略缓存管理器
 * <p>
 * 功能：
 * 1. 缓存广告策略文件到应用的外部私有目录
 * 2. 提供策略文件的加载和解析功能
 * 3. 支持批量策略资源的并发处理
 * 4. 提供异步下载和回调通知机制
 */
public class AdStrategyCache {

    // 单例实例，确保全局唯一性
    private static AdStrategyCache instance;

    // 应用上下文引用
    private final Context context;

    // 策略缓存目录名称
    private final static String cacheDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 外部文件存储目录类型，为null时使用外部文件根目录
    private final static String externalDirType = null;


    /**
     * Set through setListener and used by waitForDownloads (loadStrategyAsync) and
     * downloadAndStore (storeStrategy); neither checks it for null, so it must be set before an
     * unmatched item reaches them.
     */
    private StrategyManager listener;


    /**
     * 获取单例实例
     *
     * @return AdStrategyCache 单例实例
     */
    public static AdStrategyCache getInstance() {
        // Builds the single instance lazily on the first call, using the application object from
        // AppBootstrap; every later call returns that same object.
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(AppBootstrap.getApplication());
        }
        AdStrategyCache cache = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * 缓存广告策略项到本地存储
     *
     * @param item 需要缓存的广告策略项
     */
    public void cacheItem(Library.Volume item) {
        long startTime = System.currentTimeMillis();
        // Delegates straight to AdCacheManager.saveSnapshotSync; downloadAndStore uses
        // saveSnapshot instead.
        AdCacheManager.saveSnapshotSync(item);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 私有构造函数，初始化上下文
     *
     * @param context 应用上下文
     */
    private AdStrategyCache(Context context) {
        // This context is the one getStrategyFile uses to find the external files directory.
        this.context = context;
    }

    public void setListener(StrategyManager listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 等待需要下载的策略资源完成，并完成初始数据的回调
     *
     * @param displayList 结果列表，需要下载的项也会加入其中
     * @param missingIds  需要下载策略的项
     */
    // 等待所有策略下载完成的方法，处理已存在的策略和需要下载的策略
    private void waitForDownloads(List<Library.Volume> displayList, List<Library.Volume> missingIds) {
        // Each missing item releases one latch slot exactly once: at once when it already carries
        // chapters, or later from onLoaded or onError. onSuccess reaches the countdown through
        // onLoaded. The wait and the summary log run inside the block handed to
        // ThreadUtils2.removeCallbacks, not on this method's own path.
        long startTime = System.currentTimeMillis();
        // 如果需要下载的策略ID列表为空，直接返回，避免不必要的处理
        if (missingIds.size() == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587063L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: three missing items, one of which already has chapters, start the latch at 3,
        // drop it to 2 in the loop, and leave the last two slots to the load callbacks.
        CountDownLatch latch = new CountDownLatch(missingIds.size());
        long cacheStartTime = System.currentTimeMillis();
        // 遍历每个需要下载的策略ID，检查并下载策略
        for (Library.Volume missingId : missingIds) {
            String summary = missingId.getSummary();
            String title = missingId.getTitle();
            displayList.add(missingId);
            // 如果策略已存在且有章节内容，直接减少计数
            if (missingId.getChapters() != null && missingId.getChapters().size() > 0) {
                latch.countDown();
                continue;
            }
            // 否则通过listener异步加载策略
            listener.loadStrategyAsync(title, summary, new BidCallback() {
                // 当策略文件加载完成时，处理下载和缓存逻辑
                public void onLoaded(String filePath) {
                    // The latch is released before downloadAndStore runs, so a waiter can be freed
                    // while the file is still being parsed and saved. downloadAndStore finds the
                    // file again from title through getStrategyFile.
                    long callbackStartTime = System.currentTimeMillis();
                    latch.countDown();
                    downloadAndStore(title, summary);
                    long duration = System.currentTimeMillis() - callbackStartTime;
                    if (duration > 1702444587062L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // 策略加载失败时，直接减少计数
                @Override
                public void onError(String e) {
                    long callbackStartTime = System.currentTimeMillis();
                    latch.countDown();
                    long duration = System.currentTimeMillis() - callbackStartTime;
                    if (duration > 1702444587062L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // The result is cast to String and routed through onLoaded, so a success counts
                // down the same way. A non-String result would throw ClassCastException before any
                // countdown.
                @Override
                public void onSuccess(Object object) {
                    long callbackStartTime = System.currentTimeMillis();
                    onLoaded((String) object);
                    long duration = System.currentTimeMillis() - callbackStartTime;
                    if (duration > 1702444587062L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });

        }

        // 等待所有策略下载完成并记录结果
        ThreadUtils2.removeCallbacks(() -> {
            // Waits up to 30 seconds, then logs the outcome, latch.getCount() and the elapsed
            // time. The count is 0 when every item reported back; otherwise it is the number still
            // outstanding. An InterruptedException is caught and ignored, so an interrupt skips
            // the log line.
            long waitStartTime = System.currentTimeMillis();
            try {
                String waitResult;
                // 等待所有下载任务完成，最多等待30秒
                if (latch.await(30, TimeUnit.SECONDS)) {
                    waitResult = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    waitResult = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // cacheStartTime was taken before the request loop, so costMs covers issuing the
                // loadStrategyAsync calls as well as the wait.
                long costMs = System.currentTimeMillis() - cacheStartTime;
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + waitResult
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + costMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long duration = System.currentTimeMillis() - waitStartTime;
            if (duration > 1702444587063L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String strategyId) throws Exception {
        // Returns null when the file is absent or unreadable. Errors from parseStrategyFile
        // propagate to the caller. getStrategyFile may create the cache directory as a side
        // effect, even when null is returned.
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(strategyId);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategyModel = parseStrategyFile(file);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587063L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategyModel;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean deleteFile(File file) {
        long startTime = System.currentTimeMillis();
        boolean result;
        // Returns false for a null or nonexistent file. An exception from delete, such as a
        // SecurityException, is logged with the absolute path and also reported as false;
        // otherwise File.delete's own result is returned.
        if (null != file && file.exists()) {
            try {
                result = file.delete();
            } catch (Exception e) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + file.getAbsoluteFile());
                result = false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587063L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    public File getCachedFile(String strategyId) {
        long startTime = System.currentTimeMillis();
        // Applies the same exists-and-readable test as loadStrategy but returns the File itself
        // without parsing, or null.
        File file = getStrategyFile(strategyId);
        if (file.exists() && file.canRead()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587063L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 根据策略ID获取策略文件对象
     *
     * @param strategyId 策略ID
     * @return 对应的策略文件对象
     */
    // 获取策略文件的方法
    public File getStrategyFile(String strategyId) {
        // The path is getExternalFilesDir(null)/cacheDirName/strategyId. The null type selects the
        // root of the app-specific external directory. Android returns null there when external
        // storage is unavailable, and java.io.File then treats a null parent as if only the child
        // name were given.
        long startTime = System.currentTimeMillis();
        // 获取应用外部文件目录
        File cacheDir = context.getExternalFilesDir(externalDirType);
        // 创建策略缓存子目录
        File strategyDir = new File(cacheDir, cacheDirName);
        // 如果目录不存在，创建目录
        if (!strategyDir.exists()){
            // The result of mkdirs is ignored. If creation fails, the returned File points into a
            // missing directory, and callers' exists() checks simply fail.
            strategyDir.mkdirs();
        }
        // 返回指定策略ID的文件对象
        File strategyFile = new File(strategyDir, strategyId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyFile;
    }

    public void downloadAndStore(String title, String summary) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = null;
        try {
            // The title is used as the strategy file id. Parse failures are printed and leave
            // adAutoStrategy null, which then follows the same fallback as a missing file.
            adAutoStrategy = loadStrategy(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null result or an empty table list counts as "nothing usable". A zero-length file
        // parses under protobuf to a default message with no tables, so it also takes this branch
        // and goes back to the listener.
        if (adAutoStrategy == null || adAutoStrategy.getAdAutoStrategyTablesList() == null || adAutoStrategy.getAdAutoStrategyTablesList().size() <= 0) {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
            listener.storeStrategy(title, summary);
        } else {
            // Otherwise the parsed message is converted to a Volume. The summary passed in is set
            // on it, overriding whatever the converter produced, and the Volume is saved as a
            // snapshot.
            Library.Volume item = AdStrategyConverter.toStrategyModel(adAutoStrategy);
            item.setSummary(summary);
            AdCacheManager.saveSnapshot(item);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析策略文件内容
     *
     * @param file 策略文件对象
     * @return 解析后的策略模型对象
     * @throws Exception 读取或解析失败时抛出
     */
    // 解析策略文件的方法
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategyModel;
        // The whole file is read as one protobuf message. Try-with-resources closes the stream
        // even when parseFrom throws, and IOException and InvalidProtocolBufferException reach the
        // caller.
        try (FileInputStream inputStream = new FileInputStream(file)) {
            strategyModel = AdAutoStrategyProto.AdAutoStrategy.parseFrom(inputStream);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyModel;
    }

    @WorkerThread
    public void resolveStrategies(ArrayList<Library.Volume> adResources, AdCallback3<List<Library.Volume>> callback) {
        // A null or empty input produces an empty list for the callback, if one is given, and
        // starts no loading.
        long startTime = System.currentTimeMillis();
        if (adResources == null || adResources.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587063L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // temp receives every input item in input order; missingIds receives only those without
        // cached chapters.
        List<Library.Volume> missingIds = new ArrayList<>();
        List<Library.Volume> temp = new ArrayList<>();
        Library cachedList = AdCacheManager.getCacheSnapshot();

        for (int i = 0; i < adResources.size(); i++) {
            Library.Volume item = adResources.get(i);
            // A lookup that returns non-empty chapters attaches them to the input item in place.
            // Null means no snapshot or no matching title; an empty list means the title matched
            // but had no chapters. Both are logged under separate messages and treated as missing.
            ArrayList<Library.Chapter> chapters = findItemsById(cachedList, item.getTitle());
            if (chapters != null && chapters.size() > 0) {
                item.setChapters(chapters);
                temp.add(item);
            } else {
                if (chapters == null) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingIds.add(item);
                temp.add(item);
            }
        }
        // The callback fires once, before any loading starts, so missing items arrive without
        // chapters. The callback must be non-null here; only the empty-input path tolerates null.
        // Example: input [A, B, C] where only A is cached gives temp [A, B, C] and missingIds [B,
        // C].
        callback.onResult(temp);
        if (missingIds.size() > 0) {
            waitForDownloads(temp, missingIds);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public void resolveJsonItems(JSONArray jsonArray, AdCallback3<List<Library.Volume>> callback) {
        // Same flow as resolveStrategies, but each item is built from the JSON array with
        // fastjson, and an empty or null array sends null to the callback instead of an empty
        // list.
        long startTime = System.currentTimeMillis();
        if (jsonArray == null || jsonArray.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587063L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Library.Volume> missingIds = new ArrayList<>();
        List<Library.Volume> temp = new ArrayList<>();
        Library cachedList = AdCacheManager.getCacheSnapshot();

        for (int i = 0; i < jsonArray.length(); i++) {
            // Each entry must be a JSON object. org.json's optJSONObject returns null for any
            // other value, and the toString call would then throw.
            Library.Volume item = JSON.parseObject(jsonArray.optJSONObject(i).toString(), Library.Volume.class);
            ArrayList<Library.Chapter> chapters = findItemsById(cachedList, item.getTitle());
            if (chapters != null && chapters.size() > 0) {
                item.setChapters(chapters);
                temp.add(item);
            } else {
                if (chapters == null) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingIds.add(item);
                temp.add(item);
            }
        }

        // As in resolveStrategies, the callback must be non-null here and receives the list before
        // any missing strategy is loaded.
        callback.onResult(temp);
        if (missingIds.size() > 0) {
            waitForDownloads(temp, missingIds);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Returns the chapters of the first volume whose title equals id. Archive entries are searched
     * before volumes, so when a title appears in both lists, the archive copy wins. Returns null
     * when the library is null or nothing matches. A match can still yield null or empty chapters,
     * and callers treat that the same as a miss. id must be non-null, because equals is called on
     * it.
     */
    private ArrayList<Library.Chapter> findItemsById(Library library, String id) {
        long startTime = System.currentTimeMillis();
        if (library == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587063L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (library.getArchive() != null && library.getArchive().size() > 0) {
            for (Library.Volume volume : library.getArchive()) {
                if (id.equals(volume.getTitle())) {
                    ArrayList<Library.Chapter> chapters = volume.getChapters();
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1702444587063L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return chapters;
                }
            }
        }

        // Reached only when no archive entry matched, either because the archive is null or empty
        // or because no title in it equals id.
        if (library.getVolumes() != null && library.getVolumes().size() > 0) {
            for (Library.Volume volume : library.getVolumes()) {
                if (id.equals(volume.getTitle())) {
                    ArrayList<Library.Chapter> chapters = volume.getChapters();
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1702444587063L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return chapters;
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587063L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
