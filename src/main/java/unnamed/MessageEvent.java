/*
 * An immutable pair of an integer tag and a message string, both set once in the constructor.
 */
package unnamed;

/**
 * A message a web page hands to the app, posted on the EventBus (WebViewHelper.postEvent).
 */
public class MessageEvent {
    public final int tag;
    public final String message;

    public MessageEvent(int tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
