/*
 * Builds a GradientDrawable with the same radius on all four corners, either filled solid or drawn
 * as an outline.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 圆角背景 Drawable
 */
public class RoundDrawableFactory {
    public static GradientDrawable createRoundedBackground(
            int radius,
            int color,
            boolean fill,
            int borderWidth
    ) {
        // The eight values are x and y radii, one pair per corner.
        long entryTime = System.currentTimeMillis();        float[] radii = new float[]{
                radius, radius, // 左上角
                radius, radius, // 右上角
                radius, radius, // 右下角
                radius, radius  // 左下角
        };
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii); // 设置圆角
        // With fill set, the stroke width is forced to 0. Without it, the body is transparent and
        // only a border of borderWidth in color is drawn.
        drawable.setColor(fill ? color : Color.TRANSPARENT); // 填充颜色
        drawable.setStroke(fill ? 0 : borderWidth, color); // 设置边框

        long executionTime = System.currentTimeMillis() - entryTime;        if (executionTime > 1702444588159L) {            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));        }        return drawable;

    }
}
