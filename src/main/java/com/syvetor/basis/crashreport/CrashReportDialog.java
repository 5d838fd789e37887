/*
 * Shows a two-button crash screen for a crash message passed in the launching Intent. The send
 * button hands the message and the application context to a CrashReporter.ReportTask and starts
 * it. The cancel button only closes the screen. onCreate reads the message, calls finish when it
 * is absent, wires both buttons and cancels notification 1008. onDestroy drops the message, and
 * click handlers also report each click to Sensors Data auto-tracking.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.CrashReporter;
import unnamed.AppLogger2;
import unnamed.StringDecoder;

public class CrashReportDialog extends Activity {
    /**
     * Set in onCreate, read by submitReport and cleared in onDestroy.
     */
    public String crashMessage = null;

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private void closeDialog() {
        this.finish();
    }

    /**
     * Static entry point used by the send button's listener; it delegates to the private
     * submitReport.
     */
    public static void handleSubmit(CrashReportDialog crashReportDialog) {
        crashReportDialog.submitReport();
    }

    private void submitReport() {
        // Any exception while building or starting the task is logged, and the activity finishes
        // either way.
        try {
            CrashReporter crashReportHandler = CrashReporter.getInstance();
            CrashReporter.ReportTask sendMailTask = crashReportHandler.new ReportTask();
            sendMailTask.setCrashMessage(crashMessage);
            // Gets the application context rather than the activity, which is finished right after
            // the task starts.
            sendMailTask.setContext(getApplicationContext());
            sendMailTask.start();
        } catch (Exception e) {
            AppLogger2.errorWithThrowable(logTag, "", e);
        }
        this.finish();
    }

    public void cancelNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Cancels only the notification posted with id 1008 and no tag.
        manager.cancel(1008);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);
        this.crashMessage = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finish does not end onCreate, so the buttons are still wired and the notification is
        // still cancelled when no message arrived.
        if (this.crashMessage == null) {
            this.finish();
        }

        Button sendBtn = (Button) this.findViewById(R.id.sure_report);
        Button cancelBtn = (Button) this.findViewById(R.id.cancel_report);

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CrashReportDialog.handleSubmit(CrashReportDialog.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.crashMessage = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to Sensors Data push tracking after the default handling;
        // crashMessage is not refreshed from it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
