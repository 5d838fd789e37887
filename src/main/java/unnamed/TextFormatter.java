/*
 * Stateless helpers that build styled text with spans, format counts and money amounts as strings,
 * and wrap text for a TextView by inserting explicit line breaks measured with the view's Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {

    /**
     * 拼接文本，第二段带删除线
     */
    public static CharSequence concatStrikethrough(CharSequence origPrice, CharSequence curPrice) {
        // Concatenation turns a null part into the text "null", but origPrice still needs a
        // length. Example: "10" + "8" gives "108", struck from index 2 to 3, the "8".
        CharSequence text = "" + origPrice + curPrice;
        if (text.length() > 1) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new StrikethroughSpan(), origPrice.length(), text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } else {
            return text;
        }
    }

    public static String formatCount(String countText) {

        try {
            // Non-numeric or out-of-range text returns an empty string; negatives come back
            // unchanged. Example: "25000" passes 2.5 to the ten-thousand pattern, "3000000" passes
            // 3.0 to the million pattern.
            int count = Integer.parseInt(countText);

            if (count >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 1000000d);
            } else if (count >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 10000d);
            } else {
                return countText;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatNumber(double number) {
        String str = String.valueOf(number);
        // The int cast drops any fraction and clamps to the int range.
        return str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ? String.valueOf((int) number) : str;
    }

    /**
     * @param tv   文本控件
     * @param text 要设置的文本
     * @param w    最大宽度 0自动获取
     */
    public static void setWrappedText(TextView tv, String text, int w) {

        String s = normalizeText(text);

        Paint p = tv.getPaint();

        // Width 0 means measure: the raw text is laid out unconstrained and horizontal padding
        // subtracted.
        if (w == 0) {
            tv.setText(text);
            int ms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv.measure(ms, ms);
            w = tv.getMeasuredWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        }

        float width = w;

        // Without a positive width the raw, unnormalized text is shown with no added breaks.
        if ((int) width <= 0) {
            tv.setText(text);
            return;
        }

        String[] paragraphs = s.replaceAll("\r", "").split("\n");
        StringBuilder fixedText = new StringBuilder();

        for (String paragraph : paragraphs) {
            if (p.measureText(paragraph) <= width) {
                fixedText.append(paragraph);
            } else {
                float curWidth = 0;
                for (int i = 0; i != paragraph.length(); ++i) {
                    char c = paragraph.charAt(i);
                    float charWidth = p.measureText(String.valueOf(c));
                    curWidth += charWidth;
                    // The curWidth == charWidth test lets a character wider than the limit sit
                    // alone on a line, so it is never retried forever. Example: width 100 with
                    // 30-pixel characters fits three; the fourth reaches 120, so a break is added,
                    // the count resets and --i retries it.
                    if (curWidth <= width || curWidth == charWidth) {
                        fixedText.append(c);
                    } else {
                        fixedText.append("\n");
                        curWidth = 0;
                        --i;
                    }
                }
            }
            fixedText.append("\n");
        }

        // Remove the potential extra line break we've added above
        if (!s.endsWith("\n")) {
            fixedText.deleteCharAt(fixedText.length() - 1);
        }
        tv.setText(fixedText.toString());
    }

    public static CharSequence formatMoney(double money) {
        if (money > 0) {
            // Rounding the Double.toString form turns 2.675 into 2.68, where new BigDecimal(2.675)
            // gives 2.67. Zero, negatives and NaN become 0.
            money = new BigDecimal(Double.toString(money)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            money = 0.00;
        }

        return formatNumber(money);
    }

    public static SpannableStringBuilder spanTwoSizes(CharSequence value, int size1, CharSequence unit, int size2) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(SpannableString.valueOf(value)).append(SpannableString.valueOf(unit));
        // Empty or one-character text gets no spans; otherwise size1 covers value and size2 covers
        // unit, in pixels.
        if (span.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size2);
            span.setSpan(sizeSpan, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(sizeSpan2, value.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static void setWrappedTextAuto(TextView tv, String text) {
        setWrappedText(tv, text, 0);
    }

    public static boolean matchesPattern(String statusId) {
        // The pattern is compiled on each call and must match the whole string.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pattern.matcher(statusId).matches();
    }

    /**
     * 格式化小数（保留两位）
     */
    public static CharSequence formatDecimal(double xiaoPrice) {

        // Unlike formatMoney, negatives are kept and rounded half-up away from zero, so -1.005
        // becomes -1.01.
        return formatNumber(new BigDecimal(Double.toString(xiaoPrice)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 为文字设置两个颜色
     */
    public static SpannableStringBuilder colorTwoParts(CharSequence nickname, int pos, int preColor, int nameColor) {

        SpannableStringBuilder span = SpannableStringBuilder.valueOf(nickname);
        // pos must lie within the text: the first color covers [0, pos), the second [pos, end).
        if (nickname.length() > 1) {

            ForegroundColorSpan fr1 = new ForegroundColorSpan(preColor);
            ForegroundColorSpan fr2 = new ForegroundColorSpan(nameColor);
            span.setSpan(fr1, 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(fr2, pos, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static String normalizeText(String s) {
        // Replacements run in order, each seeing the previous output; the last pattern's matches
        // are deleted, then whitespace trimmed.
        s = s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        s = s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        s = s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        s = s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(s);
        String content = matcher.replaceAll("");
        return content.trim();
    }

    /**
     * 给文字设置大小
     */
    public static SpannableStringBuilder sizeSpan(CharSequence str, int t) {

        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(SpannableString.valueOf(str));
        if (span.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(t);
            span.setSpan(sizeSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static String abbreviateCount(String original) {
        try {
            int count = Integer.parseInt(original);
            // Only the ten-thousand step exists, so 2000000 gives 200.0 in that unit; bad input
            // returns an empty string.
            if (count >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 10000d);
            } else {
                return original;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
