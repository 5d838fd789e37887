/*
 * Singleton that hands file downloads to the system DownloadManager, then reacts to two
 * broadcasts: a completion receiver installs the finished file through AppHelper and clears its
 * pending key, and a second receiver matches intent data against retained keys and reports each
 * match to AppInfo. Each enqueueDownload call works on its own thread, recording the download id
 * and, for a non-empty key, the key in a pending list and optionally a retained list. The
 * collections are concurrent or synchronized because worker threads write them while receivers
 * read them. Once all three tracking collections are empty, the helper unregisters its receivers
 * and drops the singleton, so the next getInstance starts fresh.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built helper;
     * release resets it to null.
     */
    private static volatile DownloadHelper instance;
    private Context appContext;
    private DownloadManager downloadManager;

    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver completeReceiver;

    /**
     * Keys of downloads not yet completed; the completion receiver removes each one.
     */
    private List<String> pendingKeys;
    /**
     * Keys passed with retain set to true, kept after completion until the second receiver sees a
     * matching intent.
     */
    private List<String> retainedKeys;
    /**
     * Download id to key, read on completion; entries leave only when release clears the whole
     * map.
     */
    private ConcurrentHashMap<Long, String> idToKey;
    /**
     * Ids enqueued by this helper; completion broadcasts carrying any other id are ignored.
     */
    private Set<Long> enqueuedIds;
    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator
            + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reached only through getInstance; receivers are registered at once, so a helper listens for
     * broadcasts even before any download is queued.
     */
    private DownloadHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingKeys = Collections.synchronizedList(new ArrayList());
        this.retainedKeys = Collections.synchronizedList(new ArrayList());
        this.idToKey = new ConcurrentHashMap();
        this.enqueuedIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
        registerReceivers();
    }

    /**
     * 注销并销毁所有数据
     */
    private void release() {
        // Unregistering before instance is nulled means a later getInstance registers a new pair
        // of receivers rather than stacking duplicates on these.
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(completeReceiver);
        pendingKeys.clear();
        retainedKeys.clear();
        idToKey.clear();
        enqueuedIds.clear();
        instance = null;
    }

    /**
     * Returns immediately; the enqueue, and any failure toast, happen on a new thread started per
     * call.
     */
    public void enqueueDownload(String fileName, String downloadUrl, String key, boolean retain) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(fileName, downloadUrl, key, retain);
            }
        }).start();
    }

    private void download(String fileName, String downloadUrl, String key, boolean retain) {
        if (downloadManager == null) {
            // Looked up lazily on the first download rather than in the constructor.
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            //文件命名
            String name = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
            // A null fileName falls back to the current time in milliseconds, so 12345 becomes the
            // name "12345"; the decoded suffix is then added only when missing, so it is never
            // doubled.
            if (!name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            //设置下载目录：【STORAGE/Android/data/（包名）/files/（目录）】
            File destFile = appContext.getExternalFilesDir(downloadDir + File.separator + name);

            //删除旧文件
            if (destFile.exists()) destFile.delete();

            request.setDestinationInExternalFilesDir(appContext, downloadDir, name);

            //设置通知栏描述
            request.setDescription((fileName == null ? "" : fileName) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            //始终显示下载通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            //设置文件类型
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));

            //允许媒体扫描器扫描
            request.allowScanningByMediaScanner();
            //设置在UI界面上显示此下载
            request.setVisibleInDownloadsUi(true);

            // The id is tracked even with an empty key, so tryRelease still waits for its
            // completion broadcast; a key joins pendingKeys, and retainedKeys as well when retain
            // is set.
            long downloadId = downloadManager.enqueue(request);
            enqueuedIds.add(downloadId);
            if (!TextUtils.isEmpty(key)) {
                idToKey.put(downloadId, key);
                pendingKeys.add(key);
                if (retain) {
                    retainedKeys.add(key);
                }
            }
        } catch (Exception e) {
            // Any exception from parsing, the path lookup or the enqueue ends here; the toast is
            // posted to the main looper because this code runs on the worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils2.makeToast(appContext, fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Forwards the broadcast to the analytics tracking hook before any handling.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if(intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    String packageAppSource = intent.getData().getSchemeSpecificPart();
                    // Only retained keys match; a matched key is removed, so the AppInfo callback
                    // fires once per retained key, and release is then attempted.
                    if (retainedKeys.contains(packageAppSource)) {
                        AppInfo.onPackageInstalled(context, packageAppSource);
                        retainedKeys.remove(packageAppSource);
                        tryRelease();
                    }
                }
            }
        };

        IntentFilter pkgFilter = new IntentFilter();
        pkgFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pkgFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageReceiver, pkgFilter);

        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long downloadApkId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    // The remove both filters out foreign ids, including the -1 default when the
                    // extra is absent, and marks this id handled so a repeated broadcast returns
                    // here.
                    if (!enqueuedIds.remove(downloadApkId)) {
                        return;
                    }
                    String installPath = null;
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadApkId);
                    Cursor c = null;
                    // Query failures are only logged; the cursor is closed in finally either way,
                    // and installPath stays null, which skips installation.
                    try {
                        c = downloadManager.query(query);
                        if (c.moveToFirst()) {
                            installPath = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    if (installPath != null) {
                        AppHelper.installApk(installPath, appContext);
                    }
                    // 下载完成
                    String key = idToKey.get(downloadApkId);
                    // For an id enqueued without a key the lookup gives null, and removing null
                    // changes nothing since only non-empty keys are ever added.
                    pendingKeys.remove(key);
                    tryRelease();
                }
            }
        };

        IntentFilter dlFilter = new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(completeReceiver, dlFilter);
    }

    /**
     * Releases regardless of pending work; does nothing when no helper exists.
     */
    public static void shutdown() {
        if (instance != null) {
            instance.release();
        }
    }

    private void tryRelease() {
        // Example: a single retained download finishing leaves pendingKeys and enqueuedIds empty
        // while retainedKeys still holds its key, so the receivers stay registered until that key
        // is matched.
        if (pendingKeys.isEmpty() && enqueuedIds.isEmpty()) {
            if (retainedKeys.isEmpty()) {
                release();
            }
        }
    }

    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

}
