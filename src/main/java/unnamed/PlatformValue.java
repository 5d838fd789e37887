/*
 * A mutable pair holding an ad platform id and an ad position id. Both fields default to empty
 * strings, but the constructor replaces them with whatever it is given, null included. Each getter
 * and setter only reads or writes one field, timing itself and printing the elapsed milliseconds
 * only when they exceed a fixed constant.
 */
package unnamed;

/*
 * 功能：用于保存广告平台和广告位ID值
 */
public class PlatformValue {
    private String platformId = "";//广告平台ID
    private String value = "";//广告位ID

    public PlatformValue(String platformId, String value) {
        // Both arguments are stored without checks, so null or empty values are kept as given.
        this.platformId = platformId;
        this.value = value;
    }

    public void setValue(String value) {
        // The same timing pattern wraps every accessor here; the print runs only when the elapsed
        // time is above the constant.
        long start = System.currentTimeMillis();
        this.value = value;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444587345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlatformId() {
        long start = System.currentTimeMillis();
        String rett = platformId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444587345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rett;
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String rett = value;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444587345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rett;
    }

    public void setPlatformId(String platformId) {
        long start = System.currentTimeMillis();
        this.platformId = platformId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444587345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
