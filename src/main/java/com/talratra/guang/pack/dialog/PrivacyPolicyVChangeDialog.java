/*
 * Shows the server's privacy-update text in a dialog with a single OK button.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Tells the user that the privacy policy has a new version, with the server's text.
 */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String content) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_changed_title)
                .setMessage(content)
                .setPositiveButton(R.string.privacy_ok, null)
                .show();
    }
}
