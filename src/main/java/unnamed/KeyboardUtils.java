/*
 * Checks whether an input method is active and shows or hides the soft keyboard for a given view
 * through InputMethodManager.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * A null manager counts as inactive.
     */
    public static boolean isInputMethodActive(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inputMethodManager != null && inputMethodManager.isActive();
    }

    public static void hideKeyboardIfActive(Context context, View view) {
        if (isInputMethodActive(context)) {
            hideKeyboard(context, view);
        }

    }

    /**
     * Uses the view's window token, so it has an effect only while the view is attached to a
     * window. The manager is cast without a null check.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Passes flag 0 and asks for input for this view; the view normally needs focus for the
     * keyboard to appear.
     */
    public static void showKeyboard(Context context, View view) {
        ((InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).showSoftInput(view, 0);
    }

}
