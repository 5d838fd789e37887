/*
 * Differs from AbstractReporter only in its endpoint, which decryptWithSecret produces on every
 * call. Storing and posting are inherited.
 */
package unnamed;

import android.content.Context;

/** The statistics reporter that LifecycleTracker writes to: AbstractReporter's store-and-forward, posted to the app's server. */
public final class EventWriter extends AbstractReporter {

    public EventWriter(Context context) {
        super(context);
    }

    @Override
    public String getEndpoint() {
        return decryptWithSecret("");
    }
}
