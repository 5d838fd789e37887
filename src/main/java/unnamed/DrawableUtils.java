/*
 * Helpers that conditionally add a suffix to a URL string and load a drawable resource sized to
 * its intrinsic dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtils {
    /**
     * The suffix is added only when the first substring is present and neither of the other two
     * is; a null url throws NullPointerException.
     */
    public static String appendSuffixIfNeeded(String url) {
        if (url.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) && !url.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) && !url.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return url + StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        return url;
    }

    public static Drawable getScaledDrawable(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // Without bounds a Drawable draws at zero size, so its intrinsic size is applied here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
