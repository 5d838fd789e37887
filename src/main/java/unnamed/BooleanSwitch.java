/*
 * Immutable holder for a boolean flag that is fixed at construction and read back through
 * getEnabled.
 */
package unnamed;

public class BooleanSwitch {
    private final boolean enabled;

    public BooleanSwitch(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Always returns the constructor argument, since the field is final.
     */
    public boolean getEnabled() {
        long start = System.currentTimeMillis();
        boolean res = enabled;
        long end = System.currentTimeMillis();
        if (end - start > 1702444587055L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return res;
    }
}
