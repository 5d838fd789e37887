/*
 * Immutable logger settings, copied field by field from a Builder when build is called.
 */
package unnamed;

/** How Logger writes: whether it is on, the lowest priority it writes, the stack depth it shows, and its tag. */
public class LogConfig {

    public final boolean enabled;
    public final int level;
    public final int depth;
    public final String tag;

    /**
     * The values are copied here, so changing the builder afterwards does not alter a LogConfig
     * that was already built.
     */
    private LogConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.level = builder.level;
        this.depth = builder.depth;
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Builder fields that are never set keep Java defaults: enabled false, level 0, depth 0,
         * tag null. Logger writes a null tag as an empty string.
         */
        private boolean enabled;
        private int level;
        private int depth;
        private String tag;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setDepth(int depth) {
            this.depth = depth;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each call returns a new LogConfig, so one builder can produce several configs that
         * differ only in the fields set between calls.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
