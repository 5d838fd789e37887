/*
 * Declares Items: anything that can hand over its values as a long array.
 */
package unnamed;

/**
 * Where a cursor's values come from (SortedLongCursor reads its Items through ItemReader).
 */
public class ItemSource {

    public interface Items {
        long[] getValues();
    }
}
