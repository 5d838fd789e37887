/*
 * A Dialog whose content view is inflated from a layout resource when it is constructed, so
 * callers can reach and fill its views through contentView before the dialog is shown. onCreate
 * then attaches that same view. show and dismiss swallow exceptions thrown by the framework, and
 * onStop sets a flag that isStopped reports.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class ContentDialog extends Dialog {
    public View contentView;

    public ContentDialog(Activity context, int layoutName) {
        this(context, R.style.customDialog, layoutName);
    }

    private boolean stopped;

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignore) {
        }
    }

    public ContentDialog(Activity context, int themeResId, int layoutName) {
        super(context, themeResId);
        this.layoutResId = layoutName;

        // The view is inflated with no parent, so the root's layout attributes are not applied
        // here. onCreate later attaches the view with setContentView.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }

    public View getContentView() {
        return contentView;
    }

    private int layoutResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // The flag is set before the framework stop and is never cleared. isStopped therefore
        // stays true after the first stop, even if the dialog is shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
