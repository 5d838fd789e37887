/*
 * Shows a text as a short Android toast and keeps nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short messages to the user. */
public class AccountHelper {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
