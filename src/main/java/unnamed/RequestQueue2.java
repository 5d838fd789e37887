/*
 * One-method outlet that takes each message as finished text.
 */
package unnamed;

/** The queue of messages to a web page (FeedAdManager hands it each ad's state as JSON text). */
public interface RequestQueue2 {

    void submit(String message);
}
