/*
 * An immutable one-field event; status is set once in the constructor.
 */
package unnamed;

/**
 * The sticky event ReportManager posts with its result (true when it succeeded); MainActivity's
 * subscriber in MainSubscriberInfoIndex takes it.
 */
public class StatusEvent {
    public final boolean status;

    public StatusEvent(boolean status) {
        this.status = status;
    }
}
