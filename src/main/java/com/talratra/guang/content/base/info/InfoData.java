/*
 * Declares how list code reads a news item: text fields, full and small image lists, video and
 * hot-topic figures, and app-download details, plus one callback for when the item's view is
 * shown.
 */
package com.talratra.guang.content.base.info;

import android.view.View;

import com.talratra.guang.content.base.ContentType;

import java.util.List;

/**
 * One news item as the news list shows it (BaiduInfoItem is the Baidu one).
 */
public interface InfoData {
    ContentType getContentType();

    String getTitle();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    int getCommentCount();

    List<String> getImages();

    List<String> getSmallImages();

    String getVideoThumbImage();

    int getVideoDuration();

    int getVideoPlayCount();

    String getHotTitle();

    String getHotImage();

    long getHotCount();

    boolean isAppDownload();

    String getAppPackageName();

    String getAppBrandName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    /**
     * Called with the view that displays the item; what it records is left to each implementation.
     */
    void handleImpression(View view);
}
