/*
 * Holds one mutable record of settings: visible, closed and enabled flags, an expiry time, a
 * timestamp, a priority, a count, a level, a name and an owning AdPositionConfig, each read and
 * written through its own getter and setter. No constructor is declared, so a new instance starts
 * with zero numbers, false flags and a null name and owner until the setters run. equals, hashCode
 * and toString all read the fields through the getters rather than directly, and equals and
 * hashCode cover the same ten fields, so two records that compare equal also hash alike. Only
 * enabled is volatile; the other fields have no cross-thread visibility guarantee.
 */
package unnamed;

public class ConfigRecord {
    /**
     * Both flags default to false and are written only through setVisible and setClosed; nothing
     * ties them together, so a record can be both visible and closed at once.
     */
    private boolean visible, closed;
    /**
     * Stored as a raw long with no unit or range check; setExpireTime accepts any value, including
     * negatives, and equals compares it exactly.
     */
    private long expireTime;
    /**
     * Like expireTime, this is stored unchanged and is never compared against expireTime or the
     * clock anywhere in this class.
     */
    private long timestamp;
    /**
     * These three ints take any value, zero or negative included, since their setters store them
     * without checks.
     */
    private int priority;
    private int count;
    private int level;
    /**
     * A reference to another object, not a copy; setOwner stores whatever it is given, so changes
     * made to that AdPositionConfig elsewhere are seen through getOwner and affect this record's
     * equals and hashCode.
     */
    private AdPositionConfig owner;
    /**
     * The only volatile field, so a write through setEnabled on one thread becomes visible to
     * later isEnabled reads on other threads; this holds for this field alone, not for the rest of
     * the record.
     */
    private volatile boolean enabled;
    /**
     * May be null; equals and hashCode treat null as a distinct value rather than failing.
     */
    private String name;

    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = ConfigRecord.this.visible;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }
    public void setName(String name) {
        long start = System.currentTimeMillis();
        ConfigRecord.this.name = name;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public long getExpireTime() {
        long start = System.currentTimeMillis();
        long value = ConfigRecord.this.expireTime;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }

    public boolean isClosed() {
        long start = System.currentTimeMillis();
        boolean value = ConfigRecord.this.closed;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }

    public void setCount(int count) {
        long start = System.currentTimeMillis();
        ConfigRecord.this.count = count;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Because enabled is volatile, this write also publishes to other threads any earlier writes
     * the same thread made to the non-volatile fields, for readers that then read enabled.
     */
    public void setEnabled(boolean b) {
        long start = System.currentTimeMillis();
        enabled = b;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = ConfigRecord.this.priority;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }

    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        ConfigRecord.this.visible = visible;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = ConfigRecord.this.level;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int value = ConfigRecord.this.count;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }

    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        ConfigRecord.this.timestamp = timestamp;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the stored reference itself, so callers share the same AdPositionConfig instance
     * this record holds.
     */
    public AdPositionConfig getOwner() {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = ConfigRecord.this.owner;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return adPositionConfig;
    }

    /**
     * Called by equals on the other object so that a subclass overriding this method can refuse
     * equality with a plain ConfigRecord, which keeps equals symmetric across the hierarchy.
     */
    public boolean canEqual(Object o) {
        long start = System.currentTimeMillis();
        boolean result = o instanceof ConfigRecord;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        ConfigRecord.this.priority = priority;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = ConfigRecord.this.enabled;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }

    /**
     * Null is accepted and later handled by equals, hashCode and toString.
     */
    public void setOwner(AdPositionConfig owner) {
        long start = System.currentTimeMillis();
        ConfigRecord.this.owner = owner;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        ConfigRecord.this.level = level;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setClosed(boolean closed) {
        long start = System.currentTimeMillis();
        ConfigRecord.this.closed = closed;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String value = ConfigRecord.this.name;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long value = ConfigRecord.this.timestamp;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }

    public void setExpireTime(long expireTime) {
        long start = System.currentTimeMillis();
        ConfigRecord.this.expireTime = expireTime;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Compares field by field and returns false at the first mismatch: the cheap primitive fields
     * first (expireTime, timestamp, priority, level, enabled, closed, visible, count), then name
     * and owner, which may be null. Changing which fields take part here requires the same change
     * in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        // Identity short-circuit: the same instance is always equal to itself, whatever its fields
        // hold.
        if(o == this) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false instead of
        // throwing.
        if(!(o instanceof ConfigRecord)) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
        ConfigRecord other = (ConfigRecord) o;
        // Asks the other object, not this one, so a subclass with stricter rules gets its say even
        // when it is passed as the argument.
        if(!other.canEqual(this)) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        } else if(ConfigRecord.this.getExpireTime() != other.getExpireTime()) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        } else if(ConfigRecord.this.getTimestamp() != other.getTimestamp()) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        } else if(ConfigRecord.this.getPriority() != other.getPriority()) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        } else if(ConfigRecord.this.getLevel() != other.getLevel()) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        } else if(isEnabled() != other.isEnabled()) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        } else if(isClosed() != other.isClosed()) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        } else if(isVisible() != other.isVisible()) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        } else if(ConfigRecord.this.getCount() != other.getCount()) {
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        } else {
            // Null-safe comparison: two null names match, one null and one non-null do not, and
            // otherwise String.equals decides.
            String this$name = ConfigRecord.this.getName();
            String other$name = other.getName();
            if(this$name == null ? other$name != null : !this$name.equals(other$name)) {
                long elapsed;
                if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return false;
            } else {
                // The owner comparison delegates to AdPositionConfig's own equals, so what counts
                // as the same owner is decided there.
                AdPositionConfig this$owner = ConfigRecord.this.getOwner();
                AdPositionConfig other$owner = other.getOwner();
                if(this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
                    long elapsed;
                    if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return false;
                } else {
                    long elapsed;
                    if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return true;
                }
            }
        }
    }

    /**
     * Folds the same ten fields as equals, in the same order, using result = result * 59 +
     * fieldHash, starting from 1. Int overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        long $expireTime = ConfigRecord.this.getExpireTime();
        // The shift binds tighter than the XOR, so the high 32 bits are mixed into the low 32
        // before the cast keeps only the low half. Example: expireTime 0x1_0000_0002 gives 1 ^
        // 0x1_0000_0002 = 0x1_0000_0003, cast to 3, so result = 59 + 3 = 62.
        int result = (1 * 59) + (int) ($expireTime >>> 32 ^ $expireTime);
        long $timestamp = ConfigRecord.this.getTimestamp();
        result = (result * 59) + (int) ($timestamp >>> 32 ^ $timestamp);
        result = (result * 59) + ConfigRecord.this.getPriority();
        result = (result * 59) + ConfigRecord.this.getLevel();
        // Flags add 79 when true and 97 when false, two distinct values, so flipping a flag
        // changes the hash.
        result = (result * 59) + (isEnabled() ? 79 : 97);
        result = (result * 59) + (isClosed() ? 79 : 97);
        result = (result * 59) + (isVisible() ? 79 : 97);
        result = (result * 59) + ConfigRecord.this.getCount();
        String $name = ConfigRecord.this.getName();
        // A null name or owner adds 43; otherwise the object's own hashCode is used, which for the
        // owner comes from AdPositionConfig.
        result = (result * 59) + ($name == null ? 43 : $name.hashCode());
        AdPositionConfig $owner = ConfigRecord.this.getOwner();
        result = (result * 59) + ($owner == null ? 43 : $owner.hashCode());
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Builds the text in this order: expireTime, timestamp, priority, level, name, owner, enabled,
     * closed, visible, count, with each value placed between results of StringDecoder.decode. The
     * order differs from the one equals and hashCode use.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // A null name or owner is written as the text null by string concatenation rather than
        // causing an exception; the owner's text comes from AdPositionConfig's toString.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigRecord.this.getExpireTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigRecord.this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigRecord.this.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigRecord.this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigRecord.this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigRecord.this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isClosed() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigRecord.this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444587293L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return s;
    }
}
