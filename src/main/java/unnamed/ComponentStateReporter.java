/*
 * Single-method sink; implementers decide what happens to each report.
 */
package unnamed;

/** Where ComponentHolder sends a component's state, as a JSON text. */
public interface ComponentStateReporter {
    void report(String json);
}
