/*
 * Holds one string fixed at construction and returns it unchanged from both accessors, while
 * toString combines it with decoded text and the default Object description.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Label
 */
public class Label {

    /**
     * Final and set only by the constructor, which accepts null without a check.
     */
    private final String value;

    public Label(String value) {

        this.value = value;
    }

    /**
     * 获取值
     *
     * @return 值
     */
    public String getValue() {
        long startMillis = System.currentTimeMillis();
        String value = this.value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587634L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 获取值
     *
     * @return 值
     */
    public String getText() {
        long startMillis = System.currentTimeMillis();
        // Reads the same field as getValue, so the two accessors always agree.
        String value = this.value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587634L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 转为字符串
     *
     * @return 指定字符串
     */
    @NonNull
    @Override
    public String toString() {
        long startMillis = System.currentTimeMillis();
        String superText = super.toString();
        // Concatenation puts the value between two decoded strings and ends with Object's
        // class-and-hash text; a null value appears as the word null.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + superText;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587634L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
