/*
 * Fills native template 29, building the compliance line in setNativeDate from values set earlier.
 * The setters only store strings, so they must run before setNativeDate for their values to
 * appear. View lookups search the inherited bannerContainer by id on each call, and shake setup
 * attaches a BannerImageRender to the image frame.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.AdNativeBase;
import unnamed.BannerImageRender;
import unnamed.NativeAdViewBase;

/**
 * Native template style 29 (layout yg_sdk_native_ad_style_29): title, image and the app's compliance line
 * (version, developer, privacy and permissions links) that GDT gives for app ads.
 */
public class NativeAdStyle29 extends NativeAdViewBase {
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    @Override
    public void setupShake() {
        // Uses the image frame from getBannerContainer as the render's container.
        setListener(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public void setNativeDate(AdNativeBase<?> data) {
        super.setNativeDate(data);
        // The layout must contain R.id.app_info, or info is null.
        TextView info = bannerContainer.findViewById(R.id.app_info);
        StringBuilder line = new StringBuilder();
        // The order is author, version, privacy, permissions; null or empty parts are skipped, so
        // author "A", no version and privacy "P" give "A | P".
        for (String part : new String[]{authorName, versionName, privacyAgreement, permissionsUrl}) {
            if (!TextUtils.isEmpty(part)) {
                line.append(line.length() > 0 ? " | " : "").append(part);
            }
        }
        // When every part is empty, the line is left blank.
        info.setText(line);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getAppNameView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getImageView() {
        // No separate ImageView; the image goes into the banner container.
        return null;
    }

    @Override
    public android.view.View getCloseButton() {
        return bannerContainer.findViewById(R.id.close_btn);
    }
}
