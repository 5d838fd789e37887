/*
 * Receives the ad SDK's app download and install callbacks. Each callback reads the clock twice in
 * a row and prints the difference with a decoded suffix only when it exceeds the constant
 * 1702444586883L. onInstalled also logs the file name and app name through AppLogger.error, with
 * the tag and separator produced by StringDecoder.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {
    public AppDownloadListener() {
    }

    @Override
    public void onIdle() {
        // t is the time in milliseconds between two back-to-back clock reads, so it is normally 0
        // or a few units and the print below is skipped.
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444586883L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444586883L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444586883L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444586883L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444586883L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long t1 = System.currentTimeMillis();
        // Builds the message from the file name, a decoded separator and the app name; here the
        // measured time also covers this logging call.
        String msg = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1702444586883L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
