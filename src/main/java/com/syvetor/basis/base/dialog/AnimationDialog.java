/*
 * A base dialog: on creation it sets the subclass's layout as its content and then calls init, so
 * init can find the layout's views.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * A dialog that shows its subclass's layout (getLayoutResource) in the given theme and lets the
 * subclass set it up (init).
 */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, because init works on the views this inflates.
        setContentView(getLayoutResource());
        init();
    }
}
