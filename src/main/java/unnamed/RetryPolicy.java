package unnamed;

/** RequestRetryPolicy under another name. */
public class RetryPolicy extends RequestRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
