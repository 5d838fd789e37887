/*
 * Cursor over the longs read from an ItemSource.Items, returned in ascending order, one per
 * moveToNext call.
 */
package unnamed;

import java.util.Arrays;

public class SortedLongCursor extends Cursors.Cursor2 {
    private long[] values;
    private int index;
    private final ItemSource.Items source;

    public SortedLongCursor(ItemSource.Items source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public void moveToNext() {
        // When the inherited sorted flag is false, the values are read and sorted, so for example
        // 5, 2, 9 becomes 2, 5, 9.
        if (!this.sorted) {
            long[] vals = ItemReader.readValues(this.source);
            Arrays.sort(vals);
            this.values = vals;
        }

        // index counts values already returned. On the first call currentValue becomes 2; once
        // index equals the length, hasNext turns false and currentValue keeps its last value.
        this.hasNext = this.index < this.values.length;
        if (this.hasNext) {
            ++this.index;
            this.currentValue = this.values[this.index - 1];
        }

    }
}
