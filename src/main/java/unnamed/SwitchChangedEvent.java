/*
 * Carries one immutable boolean, set once when the event is built.
 */
package unnamed;

/**
 * The sticky EventBus event that SettingsStore posts when its switch is set: the new value.
 */
public class SwitchChangedEvent {

    public final boolean enabled;

    public SwitchChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
