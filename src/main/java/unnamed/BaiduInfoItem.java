/*
 * Wraps a BaiduInfoData so one object can serve as a typed row for a multi-type list adapter and
 * as an InfoData for the content layer. Almost every getter forwards straight to the wrapped data.
 * getItemType has logic of its own: it reads the raw IBasicCPUData from getmNative and picks one
 * of three layout constants. handleClick passes the click on and then reports it to Sensors Data
 * tracking.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 百度资讯条目
 */
public class BaiduInfoItem implements MultiItemEntity, InfoData {
    /**
     * The single source for every value here. It is set once in the constructor and never
     * replaced, so each getter reads the wrapped object's current state.
     */
    private final BaiduInfoData data;

    @Override
    public List<String> getImages() {
        return data.getImages();
    }

    public BaiduInfoItem(BaiduInfoData data) {
        this.data = data;
    }

    /**
     * 获取资讯类型
     *
     * @return 资讯类型
     */
    public InfoType getInfoType() {
        return data.getInfoType();
    }

    /**
     * 获取app的权限url
     *
     * @return 返回app的权限url
     */
    public String getAppPermissionUrl() {
        return data.getAppPermissionUrl();
    }

    /**
     * Exposes the wrapped object to callers that need Baidu-specific members not covered by
     * InfoData.
     */
    public BaiduInfoData getBaiduInfoData() {
        return data;
    }

    /**
     * 获取视频时长
     */
    @Override
    public int getVideoDuration() {
        return data.getVideoDuration();
    }

    /**
     * 处理点击并上报点击埋点
     *
     * @param view 被点击的视图
     */
    @SensorsDataInstrumented
    public void handleClick(View view) {
        // Order matters: the tracking call runs only after onClick returns normally, so an
        // exception in onClick skips the click report.
        data.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 获取应用程序的包名。
     *
     * @return 应用程序的包名。
     */
    @Override
    public String getAppPackageName() {
        return data.getAppPackageName();
    }

    /**
     * 获取原创标记内容
     *
     * @return 返回原创标记内容
     */
    @Override
    public String getLabel() {
        return data.getLabel();
    }

    /**
     * 获取作者
     *
     * @return 返回作者
     */
    @Override
    public String getAuthor() {
        return data.getAuthor();
    }

    /**
     * 获取视频播放次数
     */
    @Override
    public int getVideoPlayCount() {
        return data.getVideoPlayCount();
    }

    /**
     * @return 返回列表项类型
     */
    @Override
    public int getItemType() {

        // The raw response is read again on every call, not cached. Both getmNative and its
        // getType result are dereferenced directly, so neither may be null.
        IBasicCPUData nativeResponse = data.getmNative();
        String type = nativeResponse.getType();

        List<String> imageUrls = nativeResponse.getImageUrls();
        // The checks run in priority order: video, then three or more images, then exactly one
        // image. Either list can satisfy a size rule. For example, one small image and three large
        // images yields TYPE_THREE_IMAGE, because that check comes first.
        List<String> smallImageUrls = nativeResponse.getSmallImageUrls();
        // 视频类型
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !TextUtils.isEmpty(nativeResponse.getVUrl()))) {
            // Reached when the type equals the first decoded constant outright, or equals the
            // second and getVUrl is non-empty. An item of the second type without a video URL
            // falls through to the image rules.
            return TYPE_VIDEO;
        }

        // 三张及以上图片
        if ((smallImageUrls != null && smallImageUrls.size() >= 3) || (imageUrls != null && imageUrls.size() >= 3)) {
            return TYPE_THREE_IMAGE;
        }

        // 单张图片
        if ((smallImageUrls != null && smallImageUrls.size() == 1) || (imageUrls != null && imageUrls.size() == 1)) {
            // Two images, zero images or null lists match no rule and fall to the three-image
            // default below.
            return TYPE_SINGLE_IMAGE;
        }

        // 其他情况默认使用多图
        return TYPE_THREE_IMAGE;
    }

    /**
     * 获取热文本对应的标题
     *
     * @return 返回热文本对应的标题
     */
    @Override
    public String getHotTitle() {
        return data.getHotTitle();
    }

    /**
     * 获取应用程序的品牌（开发者）名称
     *
     * @return 返回应用程序的品牌（开发者）名称
     */
    @Override
    public String getAppBrandName() {
        return data.getAppBrandName();
    }

    /**
     * 获取应用程序发布者名称
     *
     * @return 返回应用程序发布者名称
     */
    @Override
    public String getAppPublisher() {
        return data.getAppPublisher();
    }

    /**
     * 获取应用程序版本名
     *
     * @return 返回应用程序版本名
     */
    @Override
    public String getAppVersion() {
        return data.getAppVersion();
    }

    /**
     * 获取视频缩略图
     */
    @Override
    public String getVideoThumbImage() {
        return data.getVideoThumbImage();
    }

    /**
     * 获取热词对应的计数
     *
     * @return 返回热词对应的计数
     */
    @Override
    public long getHotCount() {
        return data.getHotCount();
    }

    /**
     * 处理展示，当条目展示时调用。
     *
     * @param view 展示的视图
     */
    @Override
    public void handleImpression(View view) {
        // Forwards the display event only; unlike handleClick, no Sensors Data report is made
        // here.
        data.onImpression(view);
    }

    /**
     * 获取标题文本
     *
     * @return 返回标题文本
     */
    @Override
    public String getTitle() {
        return data.getTitle();
    }

    /**
     * 是否为下载类应用
     *
     * @return 是否为下载类应用
     */
    @Override
    public boolean isAppDownload() {
        return data.isAppDownload();
    }

    /**
     * 获取小图URL列表
     *
     * @return 返回小图像URL的列表。
     */
    @Override
    public List<String> getSmallImages() {
        return data.getSmallImages();
    }

    /**
     * 获取评论数量
     *
     * @return 返回评论数量
     */
    @Override
    public int getCommentCount() {
        return data.getCommentCount();
    }

    /**
     * 获取更新时间；
     *
     * @return 返回更新时间
     */
    @Override
    public String getUpdateTime() {
        return data.getUpdateTime();
    }

    /**
     * 获取内容类型
     *
     * @return 内容类型
     */
    @Override
    public ContentType getContentType() {
        // The InfoData name getContentType maps onto the wrapped getType.
        return data.getType();
    }

    /**
     * 获取热词对应的图标。
     *
     * @return 返回热词对应的图标。
     */
    @Override
    public String getHotImage() {
        return data.getHotImage();
    }

    /**
     * 获取应用程序的隐私政策URL
     *
     * @return 返回应用程序的隐私政策URL
     */
    @Override
    public String getAppPrivacyUrl() {
        return data.getAppPrivacyUrl();
    }

    /**
     * Layout codes returned by getItemType and used as the adapter's item types. TYPE_THREE_IMAGE
     * doubles as the fallback when nothing else matches.
     */
    public final static int TYPE_THREE_IMAGE = 0;
    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_SINGLE_IMAGE = 2;
}
