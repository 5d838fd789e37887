package unnamed;

/**
 * The listener a ViewState2 holds for its view.
 */
public interface ViewCallback {
}
