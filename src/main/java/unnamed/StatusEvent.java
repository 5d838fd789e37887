package unnamed;

/**
 * The sticky EventBus event that ReportManager posts when its report ends: whether it succeeded.
 */
public class StatusEvent {

    public final boolean success;

    public StatusEvent(boolean success) {
        this.success = success;
    }
}
