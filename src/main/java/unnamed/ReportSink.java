/*
 * One-method sink for a JSON statistics batch; the implementation decides how it leaves the app.
 */
package unnamed;

import org.json.JSONObject;

/** Sends a batch of statistics (StatUploader hands its JSON to AbstractReporter.report). */
public interface ReportSink {
    void report(JSONObject payload);
}
