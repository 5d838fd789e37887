/*
 * Opens the installer for a downloaded APK in two ways at once: a notification whose tap starts
 * the install intent, and a direct start of that same intent. The intent is a VIEW of the file
 * with the APK MIME type, and FileUriUtils sets its data.
 */
package com.syvetor.basis.net.download.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.syvetor.basis.R;

import java.io.File;

import unnamed.AppInfo;
import unnamed.DownloadNotifier;
import unnamed.DownloadTask;
import unnamed.FileUriUtils;
import unnamed.InstallCreator;

/**
 * Hands a downloaded APK to the package installer, and leaves a notification that opens the installer again.
 */
public class NotificationInstallCreator implements InstallCreator {
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    /**
     * Used as both the pending intent's request code and the notification id, so a later install
     * replaces the earlier notification, and FLAG_UPDATE_CURRENT updates the pending intent in
     * place.
     */
    private static final int NOTIFICATION_ID = 1009;

    @Override
    public void install(Context context, DownloadTask task, File apk) {
        // NEW_TASK lets the intent start from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileUriUtils.setFileIntentData(context, intent, APK_MIME_TYPE, apk, false);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, DownloadNotifier.builder()
                .setContentTitle(apk.getName())
                .setContentText(context.getString(R.string.download_install))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
        AppInfo.startActivity(context, intent);
    }
}
