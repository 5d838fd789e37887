/*
 * Orders AdItem objects by their getEcpm value, leaving the numeric comparison to compare2
 * inherited from DoubleCompareTimer. The raw Comparator method casts both arguments and forwards
 * to compareItems.
 */
package unnamed;

import java.util.Comparator;

public class ItemDistanceComparator extends DoubleCompareTimer implements Comparator {

    public int compareItems(AdItem a, AdItem b) {
        long startTime = System.currentTimeMillis();
        double aPrice = a.getEcpm();
        double bPrice = b.getEcpm();

        int result;
        // The identity check returns 0 for the same object, but both ecpm values are read first,
        // so a null item still throws NullPointerException.
        if (a == b) {
            result = 0;
        } else {
            result = compare2(aPrice, bPrice);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        // Arguments that are not AdItem throw ClassCastException here.
        AdItem val1 = (AdItem) o1;
        AdItem val2 = (AdItem) o2;
        int result = compareItems(val1, val2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
