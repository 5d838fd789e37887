/*
 * Three lookups of one key, each returning null for an empty key: the clipboard's first item when
 * it reads key=value, a system setting of that name, or the app's default store.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Debug builds only: an identifier given by the tester, as "key=value" on the clipboard, as a system
 * setting named by the key, or as a value stored under the key in the app's default store.
 */
public class SharedValueResolver {

    public static String readClipboardValue(Context context, String key) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // No clipboard service gives null as well.
        if (clipboard == null || TextUtils.isEmpty(key)) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        // An empty clip, or a first item without text, gives null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        String text = clip.getItemAt(0).getText().toString();
        // Only the text after the prefix is returned: with key uid and clipboard text uid=42 the
        // answer is 42, while 42 alone or uidx=42 gives null.
        return text.startsWith(key + "=") ? text.substring(key.length() + 1) : null;
    }

    public static String queryProviderValue(Context context, String key) {
        return TextUtils.isEmpty(key) ? null : Settings.System.getString(context.getContentResolver(), key);
    }

    public static String resolveValue(Context context, String key) {
        return TextUtils.isEmpty(key) ? null : SpStore.openDefault(context).getString(key, null);
    }
}
