/*
 * Orders cached ad entries by their loader's eCPM, highest first, as a raw Comparator. Each
 * comparison also times itself and prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import java.util.Comparator;

public class AdCandidateComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        // Both arguments are cast to CachedAdEntry, so any other element type throws
        // ClassCastException here.
        int result = compareEcpm((CachedAdEntry) o1, (CachedAdEntry) o2);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587060L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareEcpm(CachedAdEntry cached1, CachedAdEntry cached2) {
        long startTime = System.currentTimeMillis();
        double ecpm1 = cached1.loader.getEcpm();
        double ecpm2 = cached2.loader.getEcpm();
        // The arguments are swapped to give descending order: eCPM 5.0 against 3.0 returns -1,
        // which puts the 5.0 entry first.
        int result = Double.compare(ecpm2, ecpm1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587060L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
