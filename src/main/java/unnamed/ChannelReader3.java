/*
 * Works out a numeric channel id for the installed app and keeps it in static fields. getChannel
 * returns a cached non-empty value at once; otherwise it asks ChannelUtils first. If that gives
 * nothing, it scans the installed package's archive once for an entry whose name starts with a
 * decoded prefix, splits that name on a decoded separator and keeps the second piece. That piece
 * is kept only if it parses as an int. An empty result is not cached as final, so the next call
 * tries ChannelUtils again but reuses the stored entry name instead of rescanning.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader3 {

    private static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null means the archive has not been scanned yet; after a scan it holds the last matching
     * entry name, or "" when nothing matched or the archive could not be read.
     */
    private static String channelEntryName;

    public static String channel;

    /**
     * 遍历安装包中的所有文件，找到我们想要的内容
     *
     * @param context context
     */
    private synchronized static void scanApkChannel(final Context context) {
        long start = System.currentTimeMillis();
        // sourceDir is the path of the installed package file, which ZipFile opens like any zip
        // archive.
        final String apkFileName = context.getApplicationInfo().sourceDir;
        final String metaInf = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkFileName);
            Enumeration<? extends ZipEntry> children = zipFile.entries();
            while (children.hasMoreElements()) {
                String name = children.nextElement().getName();
                // Every matching entry overwrites the previous one, so the last match in
                // enumeration order wins.
                if (name.startsWith(metaInf)) {
                    channelEntryName = name;
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Turning null into "" marks the scan as done even when the archive failed to open, so
            // getChannel never rescans and its split never sees null.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
            long end = System.currentTimeMillis();
            if ((end - start) > 1702444587338L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 提供渠道号
     *
     * @param context context
     * @return 渠道号
     */
    public static String getChannel(Context context) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1702444587338L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return channel;
        }
        // A value from ChannelUtils takes priority and is returned without the numeric check
        // below.
        channel = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntryName == null) {
                scanApkChannel(context);
            }
            // Only the second piece counts: a name that splits into three pieces yields the middle
            // one, and a name with no separator yields a single piece and so "".
            String[] tempChannelKey = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (tempChannelKey.length >= 2) {
                channel = tempChannelKey[1];
            }
            try {
                // Non-numeric text, or digits beyond int range such as "99999999999", throw here
                // and reset the channel to "".
                Integer.parseInt(channel);
            } catch (Exception ignore) {
                channel = "";
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1702444587338L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return channel;
    }



}
