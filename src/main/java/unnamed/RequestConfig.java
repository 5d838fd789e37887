/*
 * Holds one request's settings as a mutable bean: a controller handle, an Android Context, a
 * nullable error listener, a ViewState2, five strings, four ints, two flags and a nested Retry
 * failure counter. Callers fill it through setters and read it back through getters. copy() gives
 * a shallow copy whose references, including the Retry, stay shared with the source. equals and
 * hashCode follow the canEqual pattern and cover all sixteen fields, including the Retry's live
 * failure count. Most methods wrap their work in a currentTimeMillis measurement that prints the
 * difference when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * There is no explicit constructor, so a new instance starts with null references, zero ints and
 * false flags until the setters run; copy() relies on that and then overwrites every field.
 */
public class RequestConfig {
    private AdRequestController handle;
    private int pages;
    private String title;
    private String token;
    @Nullable
    private AdErrorListener listener;
    /**
     * Stored as a plain strong reference, so the Context lives as long as this config and every
     * copy made from it.
     */
    private Context context;
    private ViewState2 options;
    private String path;
    private int priority;
    private String url;
    private boolean visible;
    private String label;
    private boolean enabled;
    private int index;
    /**
     * Shared by reference with copies made through copy(), so failures counted through one config
     * are seen through the other.
     */
    private Retry retry;
    /**
     * Takes part in equals and hashCode like the other ints, though it is declared after retry and
     * read in a different order than declared.
     */
    private int size;

    /**
     * Stores the Retry reference as given, null included; nothing is copied, so later changes to
     * that Retry show through this config.
     */
    public void setRetry(Retry retry) {
        // System.currentTimeMillis returns milliseconds, so despite the names these locals and
        // durationNanos hold a millisecond difference.
        long startTimeNanos = System.currentTimeMillis();
        this.retry = retry;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        // The println runs only when the measured difference is greater than this constant;
        // otherwise the wrapper has no effect beyond two clock reads.
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored instance itself, not a copy, so calling incrementFailures or reset on the
     * result changes this config's state and its hashCode.
     */
    public Retry getRetry() {
        long startTimeNanos = System.currentTimeMillis();
        Retry retry = this.retry;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retry;
    }

    /**
     * Plain assignment with no validation; a null title is accepted, and equals and hashCode treat
     * it as the null case.
     */
    public void setTitle(String title) {
        long startTimeNanos = System.currentTimeMillis();
        this.title = title;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the ViewState2 reference; equals later compares it with ViewState2.equals, so its
     * equality rules decide whether two configs match.
     */
    public void setOptions(ViewState2 options) {
        long startTimeNanos = System.currentTimeMillis();
        this.options = options;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the path field unchanged, which may be null when setPath was never called.
     */
    public String getPath() {
        long startTimeNanos = System.currentTimeMillis();
        String path = this.path;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Returns 0 when setPriority was never called, because the field keeps its default value.
     */
    public int getPriority() {
        long startTimeNanos = System.currentTimeMillis();
        int priority = this.priority;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Returns false until setVisible(true) is called; hashCode maps true to 79 and false to 97.
     */
    public boolean isVisible() {
        long startTimeNanos = System.currentTimeMillis();
        boolean visible = this.visible;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    /**
     * Any int is stored, negatives and zero included; nothing here checks a range.
     */
    public void setPages(int pages) {
        long startTimeNanos = System.currentTimeMillis();
        this.pages = pages;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the index without bounds checks; equals compares it with ==.
     */
    public void setIndex(int index) {
        long startTimeNanos = System.currentTimeMillis();
        this.index = index;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The url string is stored as given; equals later compares it with String.equals, so a case
     * difference makes two configs unequal.
     */
    public void setUrl(String url) {
        long startTimeNanos = System.currentTimeMillis();
        this.url = url;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a shallow copy by field assignment: primitives are duplicated, but every reference
     * field points at the same object as in the source.
     */
    public RequestConfig copy() {
        long startTimeNanos = System.currentTimeMillis();
        RequestConfig requestConfig = new RequestConfig();
        // The handle, listener, context, options and retry objects are shared after this; only
        // reassigning them through a setter separates the copy from the source.
        requestConfig.handle = this.handle;
        requestConfig.pages = this.pages;
        requestConfig.title = this.title;
        requestConfig.token = this.token;
        requestConfig.listener = this.listener;
        requestConfig.context = this.context;
        requestConfig.options = this.options;
        requestConfig.path = this.path;
        requestConfig.priority = this.priority;
        requestConfig.url = this.url;
        requestConfig.visible = this.visible;
        requestConfig.label = this.label;
        requestConfig.enabled = this.enabled;
        requestConfig.index = this.index;
        // Because the Retry is shared, a failure counted through the copy also raises the source's
        // count, and both configs' hashCode values change together.
        requestConfig.retry = this.retry;
        requestConfig.size = this.size;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Right after copying, the copy equals the source, since every field compared by equals
        // holds the same value or the same reference.
        return requestConfig;
    }

    /**
     * Counts failures next to a configured attempts count, timeout and backoff Label; the counter
     * is the only part changed by behaviour here, the rest is set through setters.
     */
    public static class Retry {
        /**
         * Compared with Label.equals and hashed with Label.hashCode, with null allowed in both.
         */
        private Label backoff;
        /**
         * Read by getAttempts and compared in equals, but nothing shown here checks failures
         * against it.
         */
        private int attempts;
        /**
         * Read as a plain long; hashCode folds it into an int by XORing its high and low halves.
         */
        private long timeout;
        /**
         * Volatile so that a value written by reset or incrementFailures on one thread is seen by
         * getFailures on another without locking.
         */
        private volatile int failures = 0;

        /**
         * Private, so from outside the count can only go back to zero through reset or go up
         * through incrementFailures.
         */
        private void setFailures(int failures) {
            long startTimeNanos = System.currentTimeMillis();
            this.failures = failures;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            // This nested class uses a threshold one lower than the outer class's; either way the
            // print runs only past that constant.
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * May return null when setBackoff was never called or was given null.
         */
        public Label getBackoff() {
            long startTimeNanos = System.currentTimeMillis();
            Label backoff = this.backoff;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return backoff;
        }

        /**
         * Returns 0 when setTimeout was never called.
         */
        public long getTimeout() {
            long startTimeNanos = System.currentTimeMillis();
            long timeout = this.timeout;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timeout;
        }

        /**
         * Any long is accepted, negative values included, with no conversion or range check.
         */
        public void setTimeout(long timeout) {
            long startTimeNanos = System.currentTimeMillis();
            this.timeout = timeout;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Checks identity first, then type, then canEqual, then failures, attempts and timeout,
         * and last the backoff Label, returning false at the first difference.
         */
        @Override
        public boolean equals(Object o) {
            long startTimeNanos = System.currentTimeMillis();
            if (o == this) {
                long endTimeNanos = System.currentTimeMillis();
                long durationNanos = endTimeNanos - startTimeNanos;
                if (durationNanos > 1702444587265L) {
                    System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Retry)) {
                long endTimeNanos = System.currentTimeMillis();
                long durationNanos = endTimeNanos - startTimeNanos;
                if (durationNanos > 1702444587265L) {
                    System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Retry other = (Retry) o;
            // Asking the other object's canEqual lets a subclass that narrows canEqual refuse
            // equality with a plain Retry, so that equals stays symmetric.
            if (!other.canEqual(this)) {
                long endTimeNanos = System.currentTimeMillis();
                long durationNanos = endTimeNanos - startTimeNanos;
                if (durationNanos > 1702444587265L) {
                    System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Compares the current counts, so two Retry objects that were equal stop being equal
            // once only one of them has failures counted.
            if (getFailures() != other.getFailures()) {
                long endTimeNanos = System.currentTimeMillis();
                long durationNanos = endTimeNanos - startTimeNanos;
                if (durationNanos > 1702444587265L) {
                    System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getAttempts() != other.getAttempts()) {
                long endTimeNanos = System.currentTimeMillis();
                long durationNanos = endTimeNanos - startTimeNanos;
                if (durationNanos > 1702444587265L) {
                    System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getTimeout() != other.getTimeout()) {
                long endTimeNanos = System.currentTimeMillis();
                long durationNanos = endTimeNanos - startTimeNanos;
                if (durationNanos > 1702444587265L) {
                    System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Label backoff = getBackoff();
            Label otherBackoff = other.getBackoff();
            // A null backoff equals only a null backoff; otherwise Label.equals decides.
            if (backoff == null ? otherBackoff != null : !backoff.equals(otherBackoff)) {
                long endTimeNanos = System.currentTimeMillis();
                long durationNanos = endTimeNanos - startTimeNanos;
                if (durationNanos > 1702444587265L) {
                    System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Combines failures, attempts, timeout and backoff with multiplier 59 and 43 for a null
         * backoff; for example failures 0, attempts 3, timeout 0 and no backoff give (0+59)*59+3 =
         * 3484, then (3484*59+0)*59+43 = 12127847.
         */
        @Override
        public int hashCode() {
            long startTimeNanos = System.currentTimeMillis();
            // Because failures is part of the hash, a Retry kept in a hash-based collection is
            // filed under its old hash once its count changes.
            int result = (getFailures() + 59) * 59 + getAttempts();
            long timeout = getTimeout();
            Label backoff = getBackoff();
            // The timeout is folded as timeout ^ (timeout >>> 32) and cast to int; for 5000 the
            // high half is zero and the fold stays 5000, while for 1L << 32 it gives 1. Int
            // overflow wraps silently.
            int hash = (result * 59 + (int) (timeout ^ timeout >>> 32)) * 59 + (backoff == null ? 43 : backoff.hashCode());
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hash;
        }

        /**
         * Accepts any Retry, subclasses included; a subclass would override this to limit equality
         * to its own type.
         */
        public boolean canEqual(Object o) {
            long startTimeNanos = System.currentTimeMillis();
            boolean canEqual = o instanceof Retry;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canEqual;
        }

        /**
         * Reads the volatile field without taking the monitor, so it may run alongside
         * incrementFailures and return the value from just before or just after that increment.
         */
        public int getFailures() {
            long startTimeNanos = System.currentTimeMillis();
            int failures = this.failures;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return failures;
        }

        /** Starts counting again (a loader of the position has loaded). */
        public void reset() {
            // Goes through the private setter, a volatile write that does not take the monitor
            // held by incrementFailures.
            setFailures(0);
        }

        /**
         * Synchronized because failures++ is a read, add and write; volatile alone would let two
         * concurrent increments overwrite each other and count one failure. Past Integer.MAX_VALUE
         * the count wraps to Integer.MIN_VALUE.
         */
        public synchronized void incrementFailures() {
            long startTimeNanos = System.currentTimeMillis();
            failures++;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the attempts count as given, with no check against the current failure count.
         */
        public void setAttempts(int attempts) {
            long startTimeNanos = System.currentTimeMillis();
            this.attempts = attempts;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the Label reference itself; a later change inside that Label also changes this
         * Retry's equals and hashCode results.
         */
        public void setBackoff(Label backoff) {
            long startTimeNanos = System.currentTimeMillis();
            this.backoff = backoff;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns 0 when setAttempts was never called.
         */
        public int getAttempts() {
            long startTimeNanos = System.currentTimeMillis();
            int attempts = this.attempts;
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return attempts;
        }

        /**
         * Joins decoded text pieces with the four values in the order failures, attempts, backoff,
         * timeout; a null backoff shows as "null" through string concatenation.
         */
        @Override
        public String toString() {
            long startTimeNanos = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getFailures()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAttempts()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBackoff()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimeout()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587265L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Keeps the Context given, null included; copies made later share the same Context reference.
     */
    public void setContext(Context context) {
        long startTimeNanos = System.currentTimeMillis();
        this.context = context;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the label string as given; it is the last string compared in equals, before retry.
     */
    public void setLabel(String label) {
        long startTimeNanos = System.currentTimeMillis();
        this.label = label;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored listener or null; callers must check for null before use.
     */
    @Nullable
    public AdErrorListener getListener() {
        long startTimeNanos = System.currentTimeMillis();
        AdErrorListener listener = this.listener;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the url set by setUrl, or null if it was never set.
     */
    public String getUrl() {
        long startTimeNanos = System.currentTimeMillis();
        String url = this.url;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Returns the token as stored; the value is not changed on the way in or out.
     */
    public String getToken() {
        long startTimeNanos = System.currentTimeMillis();
        String token = this.token;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Returns 0 until setPages is called; equals compares it first among the fields.
     */
    public int getPages() {
        long startTimeNanos = System.currentTimeMillis();
        int pages = this.pages;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pages;
    }

    /**
     * Any int is stored as the priority; nothing here checks or limits its range.
     */
    public void setPriority(int priority) {
        long startTimeNanos = System.currentTimeMillis();
        this.priority = priority;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the label field, possibly null.
     */
    public String getLabel() {
        long startTimeNanos = System.currentTimeMillis();
        String label = this.label;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Runs the same identity, type and canEqual steps as Retry.equals, then compares pages,
     * priority, visible, size, enabled and index with ==, then each reference field with a
     * null-aware equals, ending with retry.
     */
    @Override
    public boolean equals(Object o) {
        long startTimeNanos = System.currentTimeMillis();
        if (o == this) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof RequestConfig)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        RequestConfig other = (RequestConfig) o;
        // Lets a subclass that narrows canEqual keep equality symmetric, since both sides must
        // accept each other.
        if (!other.canEqual(this)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primitive fields are checked first, so configs that differ in a number or flag
        // return before any object's equals is called.
        if (getPages() != other.getPages()) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isVisible() != other.isVisible()) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSize() != other.getSize()) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdRequestController handle = getHandle();
        AdRequestController otherHandle = other.getHandle();
        // Two null handles count as equal; a non-null handle decides through its own equals, which
        // may be plain identity.
        if (handle == null ? otherHandle != null : !handle.equals(otherHandle)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String title = getTitle();
        String otherTitle = other.getTitle();
        if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String token = getToken();
        String otherToken = other.getToken();
        if (token == null ? otherToken != null : !token.equals(otherToken)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The listener is compared with its equals; two different listener objects usually make
        // two otherwise equal configs unequal.
        AdErrorListener listener = getListener();
        AdErrorListener otherListener = other.getListener();
        if (listener == null ? otherListener != null : !listener.equals(otherListener)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Context is compared with Context.equals, so two configs built on different Context
        // objects are treated as different.
        Context context = getContext();
        Context otherContext = other.getContext();
        if (context == null ? otherContext != null : !context.equals(otherContext)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ViewState2 options = getOptions();
        ViewState2 otherOptions = other.getOptions();
        if (options == null ? otherOptions != null : !options.equals(otherOptions)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String path = getPath();
        String otherPath = other.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String url = getUrl();
        String otherUrl = other.getUrl();
        if (url == null ? otherUrl != null : !url.equals(otherUrl)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String label = getLabel();
        String otherLabel = other.getLabel();
        if (label == null ? otherLabel != null : !label.equals(otherLabel)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Retry retry = getRetry();
        Retry otherRetry = other.getRetry();
        // Delegates to Retry.equals, which includes the live failure count, so configs sharing one
        // Retry instance stay equal however many failures are counted.
        if (retry == null ? otherRetry != null : !retry.equals(otherRetry)) {
            long endTimeNanos = System.currentTimeMillis();
            long durationNanos = endTimeNanos - startTimeNanos;
            if (durationNanos > 1702444587266L) {
                System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts from 59 plus pages and multiplies by 59 before adding each further field; for pages 2
     * and priority 1 the first steps give (2+59)*59+1 = 3600, and with visible true the next gives
     * 3600*59+79 = 212479.
     */
    @Override
    public int hashCode() {
        long startTimeNanos = System.currentTimeMillis();
        // Both flags map true to 79 and false to 97; the enabled term reaches the same mapping
        // through the negated test, so keep that pairing if the expression is changed.
        int result = (((((getPages() + 59) * 59 + getPriority()) * 59 + (isVisible() ? 79 : 97)) * 59 + getSize()) * 59
                + (!isEnabled() ? 97 : 79)) * 59 + getIndex();
        AdRequestController handle = getHandle();
        // Each null reference adds 43 in place of a hash; later multiplications overflow and wrap
        // silently, which the int arithmetic allows.
        result = result * 59 + (handle == null ? 43 : handle.hashCode());
        String title = getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        String token = getToken();
        result = result * 59 + (token == null ? 43 : token.hashCode());
        AdErrorListener listener = getListener();
        result = result * 59 + (listener == null ? 43 : listener.hashCode());
        Context context = getContext();
        result = result * 59 + (context == null ? 43 : context.hashCode());
        ViewState2 options = getOptions();
        result = result * 59 + (options == null ? 43 : options.hashCode());
        String path = getPath();
        result = result * 59 + (path == null ? 43 : path.hashCode());
        String url = getUrl();
        result = result * 59 + (url == null ? 43 : url.hashCode());
        String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        Retry retry = getRetry();
        // The Retry hash includes the failure count, so this config's hash changes whenever
        // incrementFailures or reset runs on its Retry, even though the config itself was not
        // modified.
        result = result * 59 + (retry == null ? 43 : retry.hashCode());
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored Context reference, which may be null until setContext is called.
     */
    public Context getContext() {
        long startTimeNanos = System.currentTimeMillis();
        Context context = this.context;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Stores the path string as given, null accepted.
     */
    public void setPath(String path) {
        long startTimeNanos = System.currentTimeMillis();
        this.path = path;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any RequestConfig, subclasses included; equals calls it on the other object.
     */
    public boolean canEqual(Object o) {
        long startTimeNanos = System.currentTimeMillis();
        boolean canEqual = o instanceof RequestConfig;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canEqual;
    }

    /**
     * Returns the title set by setTitle, or null.
     */
    public String getTitle() {
        long startTimeNanos = System.currentTimeMillis();
        String title = this.title;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns the stored ViewState2 itself, not a copy.
     */
    public ViewState2 getOptions() {
        long startTimeNanos = System.currentTimeMillis();
        ViewState2 options = this.options;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    /**
     * Any int is accepted as the size, with no range check.
     */
    public void setSize(int size) {
        long startTimeNanos = System.currentTimeMillis();
        this.size = size;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the flag that hashCode maps to 79 for true or 97 for false.
     */
    public void setVisible(boolean visible) {
        long startTimeNanos = System.currentTimeMillis();
        this.visible = visible;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the controller reference, shared with any copies made through copy().
     */
    public AdRequestController getHandle() {
        long startTimeNanos = System.currentTimeMillis();
        AdRequestController handle = this.handle;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handle;
    }

    /**
     * Returns 0 until setSize is called.
     */
    public int getSize() {
        long startTimeNanos = System.currentTimeMillis();
        int size = this.size;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Replacing the handle here changes only this instance; copies made earlier keep the previous
     * reference.
     */
    public void setHandle(AdRequestController handle) {
        long startTimeNanos = System.currentTimeMillis();
        this.handle = handle;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the token string as given; it takes part in equals, hashCode and toString.
     */
    public void setToken(String token) {
        long startTimeNanos = System.currentTimeMillis();
        this.token = token;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the flag; it is compared in equals and hashed with the same 79 and 97 mapping as
     * visible.
     */
    public void setEnabled(boolean enabled) {
        long startTimeNanos = System.currentTimeMillis();
        this.enabled = enabled;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(@Nullable AdErrorListener listener) {
        long startTimeNanos = System.currentTimeMillis();
        this.listener = listener;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false until setEnabled(true) is called.
     */
    public boolean isEnabled() {
        long startTimeNanos = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the stored index, 0 by default.
     */
    public int getIndex() {
        long startTimeNanos = System.currentTimeMillis();
        int index = this.index;
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Builds the text in declaration order, from handle to retry, except that size is placed after
     * label; null references show as "null" and the Retry is rendered by its own toString.
     */
    @Override
    public String toString() {
        long startTimeNanos = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getHandle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPages()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getListener()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOptions()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetry()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTimeNanos = System.currentTimeMillis();
        long durationNanos = endTimeNanos - startTimeNanos;
        if (durationNanos > 1702444587266L) {
            System.out.println(durationNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

}
