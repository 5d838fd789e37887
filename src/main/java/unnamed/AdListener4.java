package unnamed;

/**
 * The no-op ad listener under the name the preload code uses; callers override the callbacks
 * they need.
 */
public class AdListener4 extends AdListenerAdapter {
}
