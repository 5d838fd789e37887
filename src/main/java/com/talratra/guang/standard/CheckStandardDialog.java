/*
 * Shows a one-button alert with a fixed title and the text the caller passes in.
 */
package com.talratra.guang.standard;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.R;

/**
 * Debug check: lists the consent items the app has not yet had agreed before it used them.
 */
public class CheckStandardDialog {

    private final Context context;

    public CheckStandardDialog(Context context) {
        this.context = context;
    }

    /**
     * The items text is shown as given, and the OK button has no listener, so pressing it only
     * closes the dialog.
     */
    public void show(String items) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.check_standard_title)
                .setMessage(items)
                .setPositiveButton(R.string.privacy_ok, null)
                .show();
    }
}
