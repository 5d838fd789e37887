/*
 * Shows a permission statement and asks for storage permissions, plus phone state when needed,
 * then reports the outcome to a callback held in a static field. Callers set the callback and
 * start the activity through requestPermission. onCreate first checks the time of the last denial
 * and rejects at once within 24 hours of it. Otherwise it fills in the statement text and hands
 * the request to AnswerPermissionHelper, which routes system results into the annotated methods.
 * Those methods record stats and leave through allowAndFinish or rejectAndFinish, and finish adds
 * a consent report.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.StatsReporter;
import unnamed.SettingsStore;
import unnamed.AnswerPermissionHelper;
import unnamed.ActivityOrientationFix;
import unnamed.PendingPermissionRequest;
import unnamed.SpStore;
import unnamed.StringDecoder;
import unnamed.AppHelper;

/**
 * desc   : 申请权限
 */

@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {

    /**
     * Shared between requestPermission and the activity instance. Each request overwrites it and
     * nothing clears it, so results go to whichever callback was set last.
     */
    public static PermissionCallback mAnswerPermissionCallback;

    public static boolean hasStoragePermission() {
        
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

        /**
         * The set checked depends on isNotNeedImeiPermission: two permissions when phone state is
         * not needed, three otherwise, and all of them must be granted.
         */
        public static boolean hasPermission(Context context) {
            //Android Q以下不适用于不设置自定义IMEI
            if (isNotNeedImeiPermission()) {
                return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    public static boolean hasPhoneStatePermission() {
        boolean hasPhoneStatePermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPhoneStatePermission;
        return hasPhoneStatePermission;
    }

    /**
     * Asks only when something is missing and no denial was saved in the last day. For example, a
     * denial an hour ago returns false even though permissions are still missing.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * The callback is stored before launch because onCreate may reject immediately and needs it.
     * The intent is built from the application context.
     */
    public static void requestPermission(PermissionCallback callback) {
        mAnswerPermissionCallback = callback;
        Intent intent = new Intent(AppHelper.getApplication(), AnswerCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFix.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // Inside the 24-hour window the layout is never shown: the activity closes and reports
        // rejection.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);
        TextView title = findViewById(R.id.title);
        if(title != null){
            title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TextView storagePermissionView = findViewById(R.id.permission_storage);
        SpannableString storageContent = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Bolds the first 5 characters. setSpan throws IndexOutOfBoundsException if the text is
        // shorter than that.
        storageContent.setSpan(styleSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        storagePermissionView.setText(storageContent);

        TextView phonestatePermissionView = findViewById(R.id.permission_phonestate);
        SpannableString phonestateContent = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StyleSpan phonestateStyleSpan = new StyleSpan(Typeface.BOLD);
        // Same as above, but bolds the first 8 characters of the phone-state text.
        phonestateContent.setSpan(phonestateStyleSpan, 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        phonestatePermissionView.setText(phonestateContent);

        //Android Q以下不适用于不设置自定义IMEI
        if (isNotNeedImeiPermission()) {
            //只询问存储权限
            phonestatePermissionView.setVisibility(View.GONE);
            //注解方式申请存储权限
            AnswerPermissionHelper.requestPhoneStatePermissionWithCheck(this);
            // The branch that hides the phone-state row calls the helper's phone-state request.
            // The other branch calls the storage request and also reports launch. Both report
            // state two.
            StatsReporter.reportStateTwo();
        } else {
            //询问存储及电话状态权限
            //注解方式申请存储权限
            AnswerPermissionHelper.requestStoragePermissionWithCheck(this);
            StatsReporter.reportStateTwo();
            StatsReporter.reportLaunch();
        }
    }

    private static boolean hasDenied() {
        // Defaults to 0 when nothing is saved, so the elapsed time is huge and the check returns
        // false.
        long deniedTime = SpStore.openCache(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // The window is 24*60*60*1000 = 86,400,000 ms, which fits in an int. A denial at T checked
        // at T+3,600,000 returns true.
        return System.currentTimeMillis() - deniedTime < 24 * 60 * 60 * 1000;
    }

    private static void saveDenied() {
        SpStore cache = SpStore.openCache(AppHelper.getApplication());
        // Saves the current time as the denial time, which starts the window that hasDenied
        // checks.
        cache.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        cache.apply();
    }

    /**
     * 是否无需申请Imei权限，以下两个条件有其一成立，则无需申请Imei权限：
     * 1 Android版本大于等于Q
     * 2 用户没有设置自定义Imei
     * return true或false 返回为true则表示:无需申请IMEI权限 否则表示:需要申请IMEI权限
     */
    private static boolean isNotNeedImeiPermission() {
        // Returns true on Android Q or later, or when SettingsStore has no custom value. Only when
        // both are false is phone state requested.
        boolean isNot = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !SettingsStore.getInstance().hasCustomValue();
        if (isNot) {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isNot;
    }

    /**
     * finish runs first, so its consent report and transition happen before the callback is told.
     */
    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onRejected();
        }
    }

    public void allowAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllowed();
        }
    }


    /**
     * Forwards the grant results to the helper, which calls the annotated success, denial or
     * never-ask-again method below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AnswerPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Three-permission success path: reports both setting and status as granted, then allows.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        StatsReporter.reportPermissionSetting(true);
        StatsReporter.reportPermissionStatus(true);
        allowAndFinish();
    }

    /**
     * Two-permission success path: reports only the setting, since phone state was not requested.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        StatsReporter.reportPermissionSetting(true);
        //没有STATE权限
        allowAndFinish();
    }

    /**
     * No explanation is shown; the request is repeated right away.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PendingPermissionRequest request) {
        //非 needpermission 直接重新请求
        request.proceed();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PendingPermissionRequest request) {
        //非 needpermission 直接重新请求
        request.proceed();
    }

    /**
     * Saves the denial time, then reports the actual current grant states, since some permissions
     * may have been granted.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        StatsReporter.reportPermissionSetting(hasStoragePermission());
        StatsReporter.reportPermissionStatus(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Unlike denial, this path does not save a denial time, so no 24-hour window starts.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        StatsReporter.reportPermissionSetting(hasStoragePermission());
        StatsReporter.reportPermissionStatus(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Saves the denial time and reports the setting as not granted; phone state is not reported.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        StatsReporter.reportPermissionSetting(false);
        //没有进行STATE的操作
        rejectAndFinish();
    }

    /**
     * No denial time is saved here either, so a later needRequestPermission can return true again.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        StatsReporter.reportPermissionSetting(false);
        //没有进行STATE的操作
        rejectAndFinish();
    }

    /**
     * Every exit runs through here, including the early rejection in onCreate, so consent is
     * always reported as true. overridePendingTransition(0, 0) removes the closing animation.
     */
    @Override
    public void finish() {
        StatsReporter.reportConsent(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * In the shown paths, each run of the activity calls exactly one of these methods.
     */
    public interface  PermissionCallback {
        void onAllowed();
        void onRejected();
    }
}
