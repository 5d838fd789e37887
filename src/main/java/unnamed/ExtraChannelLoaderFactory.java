/*
 * Decides from the request's cache key and the channel's ad type whether this channel gets a
 * loader. When it does, it builds an AdLoaderImpl and passes every argument through unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类
 */
public class ExtraChannelLoaderFactory {
    /**
     * 创建广告加载器
     * 仅当渠道名匹配且广告类型为 1 时创建加载器
     *
     * @param context 上下文
     * @param param 广告请求参数
     * @param channel 广告渠道配置项
     * @param adListener 广告监听器
     * @param listener 额外的监听器
     * @param adRequestId 广告请求ID
     * @return 返回创建的广告加载器实例，不匹配则返回null
     */
    public static AdLoader createAdLoader(Context context, AdRequestBase param, PositionConfigBean.PositionConfigItem channel, AdListener adListener, ViewState2 listener, String adRequestId) {
        long j = System.currentTimeMillis();
        // A null request is treated as an empty name, which fails the name match, so no loader is
        // built.
        String channelName = param != null ? param.getCacheKey() : "";
        // A null channel gives -1, which never equals 1, so no loader is built.
        int type = channel != null ? channel.getAdType() : -1;
        // The hashCode test is a quick pre-check and equals decides the match. The expression
        // yields null unless both hold and the type is 1.
        AdLoaderImpl adLoaderImpl = (channelName.hashCode() == -2123480495
                && channelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : -1) != 0 || type != 1 ? null
                : new AdLoaderImpl(context, param, channel, adListener, listener, adRequestId);
        long k = System.currentTimeMillis() - j;
        if (k > 1702444587319L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderImpl;
    }
}
