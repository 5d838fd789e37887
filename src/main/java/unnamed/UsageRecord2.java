/*
 * Plain mutable counters in public fields, with no logic of their own.
 */
package unnamed;

/** How often the app has been used: today, in all, and when last (UsageStore keeps it as JSON). */
public class UsageRecord2 {

    public int todayCount;

    public int totalCount;

    public long lastTime;
}
