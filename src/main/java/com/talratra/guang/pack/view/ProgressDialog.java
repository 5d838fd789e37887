/*
 * An AlertDialog whose only content is a spinning ProgressBar.
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * A dialog that shows only a spinning progress indicator (DialogFactory.createProgressDialog).
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view has to be set before super.onCreate, because the alert layout is built there.
        setView(new ProgressBar(getContext()));
        super.onCreate(savedInstanceState);
    }
}
