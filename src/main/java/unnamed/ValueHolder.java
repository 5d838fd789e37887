/*
 * Wraps one nullable string, and derives equality, hashing and its text form from that string
 * alone. equals consults canEqual on the other object, so two holders match only when each accepts
 * the other as comparable and their strings are equal or both null. hashCode uses the same string,
 * so equal holders hash alike. Each method times its body and prints the elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

/**
 * 持有一个字符串值
 */
public class ValueHolder {

    /**
     * May be null. equals, hashCode and toString all read it through getValue(), so an overriding
     * getter changes their results too.
     */
    private String value;

    public void setValue(String value) {
        long time0 = System.currentTimeMillis();
        this.value = value;
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587624L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long time0 = System.currentTimeMillis();
        String re = this.value;
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587624L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    @Override
    public boolean equals(Object o) {
        long time0 = System.currentTimeMillis();
        if (o == this) {
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1702444587624L) {
                System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof ValueHolder)) {
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1702444587624L) {
                System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ValueHolder other = (ValueHolder) o;
        // Asking the other object rather than this one lets a subclass that narrows canEqual
        // refuse equality from both sides, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1702444587624L) {
                System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisValue = getValue();
        String otherValue = other.getValue();
        // Null-safe test: two null values count as equal, while a null and a non-null value do
        // not.
        if (thisValue == null ? otherValue != null : !thisValue.equals(otherValue)) {
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1702444587624L) {
                System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587624L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long time0 = System.currentTimeMillis();
        String thisValue = getValue();
        // A null value gives 59 + 43 = 102. Otherwise the result is 59 plus the string's hash; for
        // example "a" (hash 97) gives 156. The addition wraps on int overflow.
        int result = 59 + (thisValue == null ? 43 : thisValue.hashCode());
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587624L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean canEqual(Object o) {
        long time0 = System.currentTimeMillis();
        // Accepts any ValueHolder, subclasses included. A subclass can override this to reject
        // holders of other types.
        boolean re = o instanceof ValueHolder;
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587624L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }

    @Override
    public String toString() {
        long time0 = System.currentTimeMillis();
        // String concatenation turns a null value into the text null between the decoded prefix
        // and suffix.
        String re = StringDecoder.decode(new byte[]{}, new byte[]{}) + getValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long time1 = System.currentTimeMillis();
        if (time1 - time0 > 1702444587624L) {
            System.out.println((time1 - time0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return re;
    }
}
