/*
 * shouldSkip returns true to hold the event back, judging from the source name and the ad's JSON
 * object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Decides whether an event of a source is held back (ChainedAdFilter's rules, built by StrategyFactory; LifecycleTracker asks it).
 */
public interface AdFilter {
    boolean shouldSkip(String source, JSONObject adObject);
}
