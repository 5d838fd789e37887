/*
 * Immutable record of one measurement: a level, a ratio and the timestamp it was taken at. All
 * three fields are final and set only in the constructor, and each getter returns the stored value
 * unchanged.
 */
package unnamed;

public class Sample {
    private final int level;
    private final double ratio;
    private final long timestamp;

    /**
     * Values are stored as given with no range checks, so callers decide the units and valid
     * ranges for level, ratio and timestamp.
     */
    public Sample(int level, double ratio, long timestamp){
        this.level = level;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        long startTime;
        long value;
        startTime = System.currentTimeMillis();
        value = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getRatio() {
        long startTime;
        double value;
        startTime = System.currentTimeMillis();
        value = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getLevel() {
        long startTime;
        int value;
        startTime = System.currentTimeMillis();
        value = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587322L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
