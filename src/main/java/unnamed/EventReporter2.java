package unnamed;

/** Where ComponentHolder sends a component's state, as a JSON text. */
public interface EventReporter2 {
    void report(String json);
}
