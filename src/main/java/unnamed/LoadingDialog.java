/*
 * Dialog that can also show a second progress dialog, built by DialogFactory for its owning
 * Activity. showDialog creates that inner dialog on first use and shows it, and dismissWrapped
 * closes it. onStart and onStop toggle a stopped flag that blocks showDialog while this dialog is
 * stopped. This dialog's own show and dismiss log exceptions instead of throwing them. Each method
 * measures its elapsed milliseconds and prints the value only when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 可另外显示一个提示框的对话框.
 */
public class LoadingDialog extends Dialog {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set by onCreate's inflation or by any setContentView call, and returned by getContentView.
     */
    public View contentView;
    /**
     * True from onStop until the next onStart; showDialog does nothing while it is set.
     */
    private boolean stopped;
    /**
     * The inner progress dialog, which is not this dialog itself; it stays null until the first
     * showDialog.
     */
    public Dialog dialog;

    /**
     * The constructor's context cast to Activity, used as the owner when the inner dialog is
     * built.
     */
    public Activity activity;

    /**
     * Layout resource inflated in onCreate; a value of 0 or below means onCreate sets no content
     * view.
     */
    private int layoutId;


    public LoadingDialog(Context context) {
        this(context,0);
    }

    /**
     * Closes only the inner dialog and leaves this one as it is; does nothing if the inner dialog
     * was never created.
     */
    public void dismissWrapped() {
        long startTime = System.currentTimeMillis();
        if (dialog != null) {
            dialog.dismiss();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View result = contentView;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Exceptions from the platform dismiss are logged under logTag and do not propagate.
     */
    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            AppLogger.logException(logTag, e);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        AlertDialog dialog = DialogFactory.createProgressDialog(activity);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }

    /**
     * False when the inner dialog has not been created yet.
     */
    public boolean isDialogShowing() {

        long startTime = System.currentTimeMillis();
        boolean result = (dialog != null && dialog.isShowing());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void showDialog() {
        long startTime = System.currentTimeMillis();
        // After onStop the call returns early, so no inner dialog is created or shown for a
        // stopped dialog.
        if (stopped) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1702444587345L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        // The showing check keeps show from being called on an inner dialog that is already
        // visible.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean result = stopped;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Inflated with no parent view, then passed through the overridden setContentView, which
        // also records it.
        if (layoutId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(contentView);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // Cleared before the platform onStart, so showDialog works again once this dialog
        // restarts.
        stopped = false;
        super.onStart();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        // Set before the platform onStop, which blocks any later showDialog calls.
        stopped = true;
        super.onStop();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        // Recorded here so getContentView also returns views that callers set directly, not only
        // inflated ones.
        this.contentView = view;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();

        // If show fails, only the exception message is logged, through the chunked debug logger.
        try {
            super.show();
        } catch (Exception e) {
            AppLogger.debugChunked(logTag, e.getMessage());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1702444587345L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoadingDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public LoadingDialog(Context context, int themeId, int layoutId) {
        super(context, themeId);
        // The context must be an Activity; otherwise this cast throws ClassCastException and the
        // dialog is not built.
        activity = (Activity) context;
        this.layoutId = layoutId;
    }
}
