package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    public static String channelCode;
    private static String channelEntry;
    private static final String channelPrefKey = StringCipher.decode(new byte[]{}, new byte[]{});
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
                if (name.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringCipher.decode(new byte[]{}, new byte[]{}));
                }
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
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    public static String getChannel(Context context) {
        String ret = "";
        if (DebugConfig.isDebug()) {
            channelCode = PrefsStore.getInstance().getString(StringCipher.decode(new byte[]{}, new byte[]{}), "");
        } else {
            if (!TextUtils.isEmpty(channelCode)) {
                return channelCode;
            }

            channelCode = ChannelReader2.readChannel(context);
            if (TextUtils.isEmpty(channelCode)) {
                if (channelEntry == null) {
                    readChannelFromApk(context);
                }
                String[] strs = channelEntry.split(StringCipher.decode(new byte[]{}, new byte[]{}));
                channelCode = "";
                if (strs.length >= 2) {
                    ret = strs[1];
                    channelCode = ret;
                }
            }
        }


        try {
            Integer.parseInt(channelCode);
        } catch (Exception e) {
            channelCode = String.valueOf(defaultChannel);
        }

        return channelCode;
    }

    private static int loadSavedChannel(Context context) {
        SharedPreferences settings = null;
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        int channel = settings.getInt(channelPrefKey, defaultChannel);
        return channel;
    }

    public static void saveChannel(Context context, int channel) {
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
        editor.apply();
    }
}
