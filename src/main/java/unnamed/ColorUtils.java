/*
 * Helpers on packed ARGB color ints: setting or scaling the alpha byte, blending two colors
 * linearly per channel, and formatting a color as text. withAlpha is applyAlpha with overwrite
 * set.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.math.MathUtils;

public class ColorUtils {

    public static int withAlpha(@ColorInt int color, float fraction) {
        return applyAlpha(color, fraction, true);
    }

    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        // ratio is clamped to 0..1, so 0 returns color1 and 1 returns color2. Each channel is
        // start plus (end minus start) times ratio, truncated toward zero; for example, red from 0
        // to 255 at 0.5 gives 127.
        float clamped = MathUtils.clamp(ratio, 0.0F, 1.0F);
        int alpha1 = Color.alpha(color1);
        int a = (int) ((Color.alpha(color2) - alpha1) * clamped) + alpha1;
        int red1 = Color.red(color1);
        int r = (int) ((Color.red(color2) - red1) * clamped) + red1;
        int green1 = Color.green(color1);
        int g = (int) ((Color.green(color2) - green1) * clamped) + green1;
        int blue1 = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue1) * clamped) + blue1);
    }

    public static int applyAlpha(@ColorInt int color, float fraction, boolean overwrite) {
        // With overwrite, alpha becomes fraction of 255 (0.5 gives 127); otherwise it scales the
        // existing alpha, so 200 at 0.5 gives 100. The mask keeps only the RGB bits of color.
        int alpha = (int) (fraction * (overwrite ? 255 : (color >> 24 & 255)));
        return alpha << 24 | color & 16777215;
    }

    public static String toHex(@ColorInt int color) {
        String string;
        string = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(string, color);
    }

}
