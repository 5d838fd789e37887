/*
 * One method receives the context, the finished download task and the APK file that belongs to
 * that task.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Hands a downloaded APK on to be installed.
 */
public interface InstallCreator {
    void install(Context context, DownloadTask task, File apk);
}
