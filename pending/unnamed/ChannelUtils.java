package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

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
    public static String getChannel(@NonNull Context context) {
        long ts = System.currentTimeMillis();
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
    public static ChannelInfo3 readChannelInfo(@NonNull Context context) {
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
        ChannelInfo3 channelInfo = ChannelReader.readChannelInfo(new File(sourceDir));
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
        ChannelInfo3 channelInfo = readChannelInfo(context);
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

}
