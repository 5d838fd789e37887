package unnamed;

/**
 * An event type that MainSubscriberInfoIndex lists for a subscriber method (its name is hidden); nothing
 * here posts it.
 */
public class FifthEventSubscriber {
}
