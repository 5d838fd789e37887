/*
 * Two static entry points: one opens the account-cancellation tip screen, the other shows a short
 * sign-out toast. The screen itself is one text view built in code.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.talratra.guang.R;

/**
 * Tells the user that the account is being cancelled.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutTipActivity.class));
    }

    /** Tells the user that the sign-out (after withdrawing consent) is under way. */
    public static void logoutOperating(Activity activity) {
        // Using the application context lets the toast outlive the calling activity.
        Toast.makeText(activity.getApplicationContext(), R.string.logout_operating, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.logout_tip_message);
        setContentView(message);
    }
}
