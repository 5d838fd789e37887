/*
 * Holds one ad click: the advertised app's package name, its click time in epoch milliseconds, and
 * a display name. Only the package name and click time carry Gson serialized names, so those two
 * round-trip through JSON under their keys. Each accessor reads or writes its field directly
 * inside the same timing print guard. isExpired compares the stored click time with the current
 * clock.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickRecord {
    /**
     * Gson reads and writes these two fields under the keys named in the annotations, so renaming
     * the Java fields does not change the JSON.
     */
    @SerializedName("adAppPackageName") private String adAppPackageName;
    @SerializedName("clickTime") private long clickTime;
    private String appName;

    public String getAppName() {
        // The two clock reads bracket a plain field read. The print below runs only when that gap
        // passes the fixed threshold, so the value returned never depends on it.
        long startTime = System.currentTimeMillis();
        String result = this.appName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long result = this.clickTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void setAppName(String appName) {
        long startTime = System.currentTimeMillis();
        this.appName = appName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getAdAppPackageName() {
        long startTime = System.currentTimeMillis();
        String result = this.adAppPackageName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 点击是否已超过3天
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        // The window is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, computed in int arithmetic,
        // which stays below Integer.MAX_VALUE. An unset clickTime of 0 counts as expired. A clock
        // behind clickTime gives a negative gap and false.
        boolean _retval = System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return _retval;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Only the package name and click time go into the text; appName is left out, and the
        // result closes with a brace.
        String result = StringDecoder.decode(new byte[]{},new byte[]{}) +
               adAppPackageName + '\'' +
               StringDecoder.decode(new byte[]{},new byte[]{}) + clickTime +
               '}';
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587200L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
