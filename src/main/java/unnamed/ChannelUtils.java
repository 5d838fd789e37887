/*
 * Finds the app's distribution channel from the installed APK file. readChannelInfo and
 * readChannelMap get the APK path from ApplicationInfo.sourceDir, pass it to ChannelReader, and
 * return null when the path is missing. getChannel layers a static cache over this: debug builds
 * read PrefsStore; otherwise it uses the cached channelCode, then ChannelReader, then a scan of
 * zip entry names for a marker prefix. Any result that does not parse as an integer is replaced by
 * defaultChannel. A separate int channel is stored and loaded through the default
 * SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 包渠道
 */
public final class ChannelUtils {

    private ChannelUtils() {
        // 屏蔽构造方法
    }

    /**
     * 获取渠道号
     *
     * @param context 上下文
     * @return 渠道号码
     */
    @Nullable
    public static String readChannel(@NonNull Context context) {
        long ts = System.currentTimeMillis();
        // Because the default passed here is null, readChannel returns null whenever
        // readChannelInfo finds nothing.
        String channel = getChannelOrDefault(context, null);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444588918L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return channel;
    }

    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        long ts = System.currentTimeMillis();
        String value = null;
        // Any Throwable raised while reading the application info is swallowed, and value stays
        // null.
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            if (ai == null) {
                ts = System.currentTimeMillis() - ts;
                if (ts > 1702444588918L) {
                    System.out.println(ts + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }

            // apk 地址
            value = ai.sourceDir;
        } catch (Throwable e) {
        }
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444588918L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * 获取指定键对应的渠道值
     * 未获取到值时返回 null
     *
     * @param context    上下文
     * @param secretKeys 渠道值的键
     * @return 渠道值
     */
    @Nullable
    public static String getChannelValue(@NonNull final Context context, @NonNull final String secretKeys) {
        long ts = System.currentTimeMillis();
        Map<String, String> map = readChannelMap(context);
        if (map == null) {
            ts = System.currentTimeMillis() - ts;
            if (ts > 1702444588918L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // A key that is absent from the map also yields null.
        String result = map.get(secretKeys);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444588918L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    /**
     * 读取渠道信息
     * 未获取到值时返回 null
     *
     * @param context 上下文
     * @return 渠道对象，注意可能出现空
     */
    @Nullable
    public static ApkChannelInfo readChannelInfo(@NonNull Context context) {
        long ts = System.currentTimeMillis();
        String sourceDir = getSourceDir(context);
        // TextUtils.isEmpty treats both null and "" as a missing path, so no File is built for
        // either.
        if (TextUtils.isEmpty(sourceDir)) {
            ts = System.currentTimeMillis() - ts;
            if (ts > 1702444588918L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        ApkChannelInfo channelInfo = ChannelReader.readChannelInfo(new File(sourceDir));
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444588918L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return channelInfo;
    }

    /**
     * 读取渠道信息
     * 未获取到值时返回 null
     *
     * @param context 上下文
     * @return 渠道信息键值对，注意可能出现空
     */
    @Nullable
    public static Map<String, String> readChannelMap(@NonNull final Context context) {
        long ts = System.currentTimeMillis();
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            ts = System.currentTimeMillis() - ts;
            if (ts > 1702444588918L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        Map<String, String> channelInfoMap = ChannelReader.readChannelMap(new File(sourceDir));
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444588918L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return channelInfoMap;
    }


    /**
     * 获取渠道名称。
     * 未获取到值时返回默认值
     *
     * @param context      上下文
     * @param defaultValue 默认值
     * @return 渠道号
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        long ts = System.currentTimeMillis();
        ApkChannelInfo channelInfo = readChannelInfo(context);
        if (channelInfo == null) {
            ts = System.currentTimeMillis() - ts;
            if (ts > 1702444588918L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return defaultValue;
        }
        String result = channelInfo.getChannel();
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444588918L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    /**
     * Cache shared by calls to getChannel; once it holds a non-empty value, non-debug calls return
     * it without reading the APK again.
     */
    public static String channelCode;
    /**
     * Null means the APK has not been scanned yet. Once the try block is entered, the finally
     * block leaves it non-null: either the last matching entry name or "".
     */
    private static String channelEntry;
    private static final String channelPrefKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Fallback channel used when no numeric channel is found and when saveChannel receives -1.
     */
    private static int defaultChannel = AppConstants.retryCount;

    // Scans the installed APK for an entry carrying the channel marker.
    private static synchronized void readChannelFromApk(Context context) {
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String key = StringCipher.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String name = entry.getName();
                // An entry name containing this second marker aborts the scan through an exception
                // that the catch below logs, so channelEntry keeps only what was matched before
                // that entry.
                if (name.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                // Later matches overwrite earlier ones, so the last matching entry in zip order
                // wins.
                if (name.startsWith(key)) {
                    channelEntry = name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Guarantees that getChannel's split has a string to work on and that the scan is not
            // repeated.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    public static String getChannel(Context context) {
        String ret = "";
        // Debug builds re-read the stored value on every call and skip both the cache and the APK
        // lookups.
        if (DebugConfig.isDebug()) {
            channelCode = PrefsStore.getInstance().getString(StringCipher.decode(new byte[]{}, new byte[]{}), "");
        } else {
            if (!TextUtils.isEmpty(channelCode)) {
                return channelCode;
            }

            channelCode = readChannel(context);
            if (TextUtils.isEmpty(channelCode)) {
                // The zip scan runs only when channelEntry is still null, so at most one scan
                // completes per process.
                if (channelEntry == null) {
                    readChannelFromApk(context);
                }
                // Element [1] of the split is taken as the channel; for instance, a name splitting
                // into [a, b, c] yields b. A name with fewer than two pieces, including "", leaves
                // channelCode as "".
                String[] strs = channelEntry.split(StringCipher.decode(new byte[]{}, new byte[]{}));
                channelCode = "";
                if (strs.length >= 2) {
                    ret = strs[1];
                    channelCode = ret;
                }
            }
        }


        // parseInt rejects "" and non-digit text, so such a channel is replaced by defaultChannel
        // as a string and cached. For example, "abc" becomes String.valueOf(defaultChannel).
        try {
            Integer.parseInt(channelCode);
        } catch (Exception e) {
            channelCode = String.valueOf(defaultChannel);
        }

        return channelCode;
    }

    /**
     * Returns defaultChannel when nothing has been stored under channelPrefKey.
     */
    private static int loadSavedChannel(Context context) {
        SharedPreferences settings = null;
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        int channel = settings.getInt(channelPrefKey, defaultChannel);
        return channel;
    }

    public static void saveChannel(Context context, int channel) {
        // -1 acts as a sentinel, and defaultChannel is stored in its place.
        if (channel == -1) {
            writeChannel(context, defaultChannel);
        } else {
            writeChannel(context, channel);
        }
    }

    private static void writeChannel(Context context, int channel) {
        SharedPreferences settings = null;
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(channelPrefKey, channel);
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background, without reporting failure.
        editor.apply();
    }
}
