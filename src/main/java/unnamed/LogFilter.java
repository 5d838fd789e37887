/*
 * Base class for log filters: it holds the config, and each subclass decides about each message.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Decides which messages Logger writes, under its LogConfig. */
public abstract class LogFilter {

    public final LogConfig config;

    public LogFilter(LogConfig config) {
        this.config = config;
    }

    /**
     * Logger calls this only after the priority has passed config.level.
     */
    public abstract boolean shouldLog(int priority, @Nullable String tag);
}
