/*
 * Sorts ad configs by price so the highest price comes first.
 */
package unnamed;

import java.util.Comparator;

/** Orders the cached ads of a position (LoaderSelector.listLoadersForPosition) by price, highest first. */
public class LoaderComparator implements Comparator<AdConfig5> {

    @Override
    public int compare(AdConfig5 left, AdConfig5 right) {
        // The operands are swapped to get descending order: prices 3.0 and 1.5 compare as
        // Double.compare(1.5, 3.0), which is negative, so 3.0 sorts first.
        return Double.compare(right.price, left.price);
    }
}
