/*
 * A plain holder with public fields that the parser fills directly.
 */
package unnamed;

/** The on/off switch the server sends with the user's config (JsonConfigParser), and how long it holds. */
public class ToggleConfig {
    public boolean enabled;
    public long timeout;
}
