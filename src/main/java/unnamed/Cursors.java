/*
 * Container for nested cursor types. Cursor2 keeps its state in protected fields that subclasses
 * update in moveToNext.
 */
package unnamed;

/**
 * Cursors over values. Cursor2 steps through long values: moveToNext sets hasNext and, when there is one,
 * currentValue (SortedLongCursor).
 */
public class Cursors {

    public abstract static class Cursor2 {
        /**
         * Set and read only by subclasses; this class never reads it.
         */
        protected boolean sorted;
        protected boolean hasNext;
        protected long currentValue;

        public abstract void moveToNext();
    }
}
