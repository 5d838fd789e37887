package unnamed;

/**
 * The listener a WebViewHolder keeps beside its web view (weakly); its callers call none of its members.
 */
public interface WebViewCallback {
}
