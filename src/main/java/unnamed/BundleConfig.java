/*
 * Fields start null and are assigned directly; the class has no logic.
 */
package unnamed;

import java.util.List;

/** The three id lists of a bundle config (JsonConfigParser.parseBundle). */
public class BundleConfig {
    public List<String> primaryList;
    public List<String> secondaryList;
    public List<String> tertiaryList;
}
