/*
 * track hands over a name and a JSON body. flush asks the sink to send what it has collected.
 */
package unnamed;

import org.json.JSONObject;

/** Takes tracked events (LifecycleTracker, EventReporter, AbstractReporter) and sends what it holds on flush. */
public interface EventSink {
    void track(String name, JSONObject json);

    void flush();
}
