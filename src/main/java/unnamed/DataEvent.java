/*
 * Immutable carrier of one int, fixed at construction.
 */
package unnamed;

/**
 * The event that EventBusHelper.postEvent posts on the default EventBus: the event's number.
 */
public class DataEvent {
    public final int event;

    public DataEvent(int event) {
        this.event = event;
    }
}
