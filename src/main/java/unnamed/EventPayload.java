/*
 * Three public strings with no behaviour. Producers fill them in and readers take them as set,
 * nulls included.
 */
package unnamed;

/**
 * An analytics event with its id and value (SdkInfoProvider builds one from a JSON payload; AdStatsReporter.report sends it).
 */
public class EventPayload {
    public String eventName;
    public String eventId;
    public String eventValue;
}
