/*
 * Decides whether an ad position's configuration item should be dropped because its ad platform is
 * switched off in an MMKV key-value store. isFiltered reads the item's platform and passes it to
 * isPlatformBlocked. When the platform is blocked, it logs a block of warnings that includes the
 * platform and the ad id. Each method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 按配置屏蔽广告平台
 */
public class AdPlatformFilter implements AdRequestListener {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null or empty platform names are never blocked. Otherwise the upper-cased name is read as a
     * boolean key, and a missing key defaults to true. So a platform counts as blocked only when
     * its key is stored as false.
     */
    private boolean isPlatformBlocked(String platform) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(platform)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1702444587261L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        MMKV sp = KvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean ret = !sp.getBoolean(platform.toUpperCase(), true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444587261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isFiltered(PositionConfigBean.PositionConfigItem configItem) {
        long start = System.currentTimeMillis();
        String platform = configItem.getAdPlatform();
        boolean blocked = isPlatformBlocked(platform);
        // Warnings are written only for blocked items; the third one joins the platform and the ad
        // id with a decoded separator.
        if (blocked) {
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + platform
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + configItem.getAdId());
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444587261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }
}
