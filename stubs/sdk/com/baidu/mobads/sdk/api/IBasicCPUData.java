// Stand-in for the Baidu ad SDK's content (news) item.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    String getTitle();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    int getCommentCounts();

    String getThumbUrl();

    int getDuration();

    int getPlayCounts();

    String getHotWord();

    String getIconUrl();

    long getHotCount();

    boolean isDownloadApp();

    String getAppPackageName();

    String getBrandName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    void handleClick(View view);

    void onImpression(View view);
}
