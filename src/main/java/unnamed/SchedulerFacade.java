/*
 * Keeps only the latest schedule; each call replaces both fields.
 */
package unnamed;

import java.util.List;

/**
 * The request-frequency schedule that the global ad config hands in (GlobalAdConfig.AdReqFreqConfig's first,
 * second and third index and its index groups); GlobalAdConfigManager sets it after each fetched config.
 */
public class SchedulerFacade {

    private static volatile int[] indexes = new int[3];
    private static volatile List<Integer> indexGroups;

    public static void scheduleIndexed(int firstIndex, int secondIndex, int thirdIndex, List<Integer> groups) {
        // A new array is built each time rather than written into the old one, so a reader of the
        // volatile field sees all three indexes of one call together.
        indexes = new int[]{firstIndex, secondIndex, thirdIndex};
        indexGroups = groups;
    }
}
