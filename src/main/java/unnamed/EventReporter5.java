/*
 * Declares three reporting calls keyed by category, action and detail; one adds a code and extra
 * text, one returns an int from two flags.
 */
package unnamed;

public interface EventReporter5 {

    public static final String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    public void logEvent(String category, String action, String detail);
    public void logDetailedEvent(String category, String action, String detail, int code, String extra);
    public int reportStatus(String category, String action, String detail, boolean primaryFlag, boolean secondaryFlag);

}
