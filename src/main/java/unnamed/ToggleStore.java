/*
 * Reads and writes the setting; the write reports a boolean result.
 */
package unnamed;

/** A stored on/off setting. */
public interface ToggleStore {

    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
