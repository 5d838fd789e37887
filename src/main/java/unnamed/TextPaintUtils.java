/*
 * Changes how a TextView draws its text by editing the view's own Paint: fake bold on or off,
 * stroke outlines of fixed or given widths, and a fixed flag set. The fixed-width helpers all
 * delegate to applyStroke, and every change stays on that Paint until another call here overwrites
 * it.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintUtils {
    /**
     * 文字加粗
     */
    public static void enableFakeBold(TextView textView) {
        long mmStart = System.currentTimeMillis();
        // Sets the fake-bold flag on the Paint; applySmoothTextFlags replaces all flags and so
        // turns this back off.
        textView.getPaint().setFakeBoldText(true);
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587669L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消文字加粗
     */
    public static void disableFakeBold(TextView textView) {
        long mmStart = System.currentTimeMillis();
        // Clears only the fake-bold flag; stroke width and style are left as they were.
        textView.getPaint().setFakeBoldText(false);
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587669L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置文字描边(宽度1)
     */
    public static void applyStrokeOne(TextView textView){
        long mmStart = System.currentTimeMillis();
        // Width is in pixels, the unit Paint.setStrokeWidth takes, not dp.
        applyStroke(textView, 1);
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587669L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空文描边
     */
    public static void clearStroke(TextView textView) {
        long mmStart = System.currentTimeMillis();
        // Keeps the FILL_AND_STROKE style and only drops the width to 0, the same result as
        // applyStroke with 0 or any negative width.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587669L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置文字描边(宽度4)
     */
    public static void applyStrokeFour(TextView textView){
        long mmStart = System.currentTimeMillis();
        applyStroke(textView, 4);
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587669L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置文字描边(宽度2)
     */
    public static void applyStrokeTwo(TextView textView){
        long mmStart = System.currentTimeMillis();
        applyStroke(textView, 2);
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587669L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置画笔标志(抗锯齿与删除线)
     */
    public static void applySmoothTextFlags(TextView textView) {
        long mmStart = System.currentTimeMillis();
        // setFlags overwrites the whole flag set rather than adding to it, so fake bold and any
        // other flag set earlier are removed, and a strike-through line is drawn across the text.
        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587669L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置文字描边(宽度3)
     */
    public static void applyStrokeThree(TextView textView){
        long mmStart = System.currentTimeMillis();
        applyStroke(textView, 3);
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587669L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为TextView添加文字描边效果
     *
     * @param textView          目标TextView对象
     * @param strokeWidthLength 描边宽度，值越大描边越明显，0表示没有描边
     */
    public static void applyStroke(TextView textView, int strokeWidthLength) {
        // Negative widths are clamped to 0, so -3 behaves like clearStroke while 4 stays 4; the
        // style is set to FILL_AND_STROKE because under the default FILL style a stroke width
        // alone does not outline the glyphs.
        long mmStart = System.currentTimeMillis();
        // 确保strokeWidthLength不小于0
        strokeWidthLength = (strokeWidthLength < 0) ? 0 : strokeWidthLength;
        // 设置文字样式为填充和描边
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // 设置描边宽度
        textView.getPaint().setStrokeWidth(strokeWidthLength);
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587669L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
