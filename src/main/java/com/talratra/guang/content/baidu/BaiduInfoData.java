/*
 * Each getter forwards to one SDK call, sometimes under another name: getHotTitle reads the hot
 * word and getHotImage the icon url. onClick and onImpression pass a view to the SDK's click
 * handling and impression call. type and infoType are only stored here, as the creator gave them.
 * Nothing is cached, so every call reads the SDK object again.
 */
package com.talratra.guang.content.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * A Baidu content-union news item: the SDK's IBasicCPUData read for the news list, with the content and item kind
 * the list gave it.
 */
public class BaiduInfoData {
    /**
     * Every forwarding method dereferences this without a null check, so a null passed to the
     * constructor fails on the first getter call.
     */
    private final IBasicCPUData mNative;
    private final ContentType type;
    private final InfoType infoType;

    public BaiduInfoData(IBasicCPUData mNative, ContentType type, InfoType infoType) {
        this.mNative = mNative;
        this.type = type;
        this.infoType = infoType;
    }

    public IBasicCPUData getmNative() {
        return mNative;
    }

    public ContentType getType() {
        return type;
    }

    public InfoType getInfoType() {
        return infoType;
    }

    public String getTitle() {
        return mNative.getTitle();
    }

    public String getAuthor() {
        return mNative.getAuthor();
    }

    public String getLabel() {
        return mNative.getLabel();
    }

    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    /**
     * Renamed forwards: getCommentCount returns getCommentCounts, and getVideoPlayCount returns
     * getPlayCounts.
     */
    public int getCommentCount() {
        return mNative.getCommentCounts();
    }

    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    /**
     * Video fields: the thumbnail url and the duration come straight from the SDK's getThumbUrl
     * and getDuration.
     */
    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    public int getVideoDuration() {
        return mNative.getDuration();
    }

    public int getVideoPlayCount() {
        return mNative.getPlayCounts();
    }

    public String getHotTitle() {
        return mNative.getHotWord();
    }

    public String getHotImage() {
        return mNative.getIconUrl();
    }

    public long getHotCount() {
        return mNative.getHotCount();
    }

    /**
     * The app getters below return the SDK's values whether or not isDownloadApp is true.
     */
    public boolean isAppDownload() {
        return mNative.isDownloadApp();
    }

    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    public String getAppBrandName() {
        return mNative.getBrandName();
    }

    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    public String getAppPermissionUrl() {
        return mNative.getAppPermissionUrl();
    }

    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyUrl();
    }

    /**
     * handleClick and onImpression receive the view the caller passes in, which is the view the
     * item is shown in.
     */
    public void onClick(View view) {
        mNative.handleClick(view);
    }

    public void onImpression(View view) {
        mNative.onImpression(view);
    }
}
