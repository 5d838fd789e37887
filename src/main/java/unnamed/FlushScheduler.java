/*
 * One request per call; the trigger value goes to the implementation unchanged.
 */
package unnamed;

/** Schedules a later flush of the stored statistics (EventReporter; StatsHandler asks for it). */
public interface FlushScheduler {
    void scheduleFlush(int trigger);
}
