/*
 * One shared instance queues each download onto TaskExecutor2's pool and runs it there. The
 * listener hears onStart, the provider names the file, fetch streams the HTTP body into it, the
 * verifier checks it, an APK task goes to the install creator, and the listener hears onSuccess.
 * Any exception on that path deletes the file and reaches the listener as onError. Downloads share
 * no state, so several can run at once.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs downloads in the background: fetches the task's address into the file its provider names, reporting
 * progress, checks the file, and hands an APK to the install creator.
 */
public class DownloadScheduler {
    private static final DownloadScheduler instance = new DownloadScheduler();

    public static DownloadScheduler getInstance() {
        return instance;
    }

    public void enqueue(DownloadTask task, DownloadRequestBuilder builder) {
        // Returns at once. All work and every listener callback happen on a pool thread, not the
        // caller's.
        TaskExecutor2.runOnPool(() -> run(task, builder));
    }

    private void run(DownloadTask task, DownloadRequestBuilder builder) {
        DownloadCallback listener = builder.getListener();
        // Declared outside the try so that the catch can delete whatever file the provider
        // returned.
        File file = null;
        try {
            if (listener != null) {
                listener.onStart();
            }
            file = builder.getFileProvider().getFile(task);
            fetch(task.getUrl(), file, listener);
            // A rejected file is turned into an exception so it takes the same delete-and-report
            // path as a network failure.
            if (builder.getVerifier() != null && !builder.getVerifier().verify(task, file)) {
                throw new IOException("downloaded file failed its check: " + file);
            }
            // Install runs before onSuccess. If it throws, the file is deleted and the listener
            // hears onError instead.
            if (task.isApk() && builder.getInstallCreator() != null) {
                builder.getInstallCreator().install(AppContext.getApplication(), task, file);
            }
            if (listener != null) {
                listener.onSuccess(file);
            }
        } catch (Exception e) {
            if (file != null) {
                file.delete();
            }
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    private void fetch(String url, File file, DownloadCallback listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 fails the download, including other 2xx codes.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // -1 when the response carries no length; it is passed on unchanged to onProgress.
            long total = connection.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null) {
                // The result of mkdirs is ignored. If the directory still does not exist, the
                // FileOutputStream constructor throws and the download fails.
                parent.mkdirs();
            }
            // try-with-resources closes both streams on every path, before the finally
            // disconnects.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    if (listener != null) {
                        // Called after every read, so up to once per 8 KiB. Listeners that update
                        // the UI need their own throttling, as DownloadNotifier does by percent.
                        listener.onProgress(downloaded, total);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
