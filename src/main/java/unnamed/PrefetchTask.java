/*
 * Fetches up to about 2 MiB of a resolved URL on an executor thread, discarding the bytes, and
 * stops early once cancelled. schedule submits the task at most once until run clears its flags,
 * cancel flags only a scheduled task, and run downloads unless already flagged. URLs whose fetch
 * throws go into a static list shared by every instance and are skipped afterwards.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class PrefetchTask implements Runnable {

    private static final List<String> failedUrls = new ArrayList<>();

    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public int taskId;
    public String url;
    private boolean cancelled;
    private boolean scheduled;
    public UrlResolver urlResolver;

    /**
     * Returns at once for a URL that failed before; otherwise connects, reads in 8192-byte chunks
     * and keeps nothing.
     */
    private void download() {
        if (failedUrls.contains(url)) {
            return;
        }
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        HttpURLConnection connection = null;
        try {
            String resolvedUrl = urlResolver.resolve(url);
            connection = (HttpURLConnection) new URL(resolvedUrl).openConnection();
            // Both the connect and each read give up after 5000 ms, which lands in the catch.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            InputStream input = new BufferedInputStream(connection.getInputStream());
            byte[] buffer = new byte[8192];
            int totalRead = -1;
            int bytesRead;

            while ((bytesRead = input.read(buffer)) != -1) {
                // If every read fills the buffer, the total starts at -1 and reaches 2097151 after
                // 256 reads, so the 257th read (2105343) ends the loop.
                totalRead += bytesRead;
                // keep reading until cancelled or 2 MiB have been fetched
                if (!cancelled) {
                    // A missing preloader instance throws here, so the URL is recorded as failed.
                    Objects.requireNonNull(ResourcePreloader.getInstance());
                    if (totalRead < 2097152) {
                        continue;
                    }
                }
                if (cancelled) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRead + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRead + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            }

        } catch (Exception e) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Later downloads of this url return at the top of download.
            failedUrls.add(url);
        } finally {
            if (connection != null) {
                // Runs on success and on failure, so each opened connection is released.
                connection.disconnect();
            }
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        }
    }

    public void schedule(ExecutorService executorService) {
        if (scheduled) {
            return;
        }

        scheduled = true;
        executorService.submit(this);
    }

    public void cancel() {

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + scheduled;
        // Cancelling an unscheduled task has no effect.
        if (scheduled) {
            cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!cancelled) {
            download();
        }
        // Clearing both flags lets the same instance be scheduled again.
        scheduled = false;
        cancelled = false;
    }
}
