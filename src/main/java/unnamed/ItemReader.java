/*
 * Returns a copy of the source's values, so sorting the result leaves the source's own array
 * unchanged.
 */
package unnamed;

/**
 * Reads an item source's values into an array of the reader's own, which the caller may sort.
 */
public class ItemReader {

    public static long[] readValues(ItemSource.Items source) {
        return source.getValues().clone();
    }
}
