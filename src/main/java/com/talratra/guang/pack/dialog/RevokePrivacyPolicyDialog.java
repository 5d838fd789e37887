/*
 * Confirms withdrawing privacy consent, calling onCancel or onRevoke.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Asks whether the user really withdraws the privacy consent.
 */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_revoke_title)
                .setMessage(R.string.privacy_policy_revoke_message)
                .setNegativeButton(R.string.privacy_cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(R.string.privacy_revoke, (dialog, which) -> onRevoke.run())
                .show();
    }
}
