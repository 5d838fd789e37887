/*
 * Maps a JSON result holding two lists of eCPM records, one keyed by ad type and one by platform
 * and code id. The JSONField names pin the JSON keys, so renaming a Java field does not change the
 * wire format. In both nested classes compareTo casts its argument and delegates to compareWith.
 * Sorting groups records by their keys in ascending order and puts the newest execTime first
 * within each group.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResult{
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    @JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adIdEcpmList;

    /**
     * Uses raw Comparable, so compareTo with any non-AdEcpm object throws ClassCastException.
     */
    public static class AdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;

        /**
         * Kept as a string; nothing here parses it or uses it in ordering.
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int compareWith = compareWith((AdEcpm) o);
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1702444587077L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareWith;
        }

        /**
         * Orders by adPlatform, then codeId, both as lexicographic String comparisons; a null
         * adPlatform or codeId on this record throws NullPointerException, while the same field
         * null on v makes equals false and then throws in compareTo.
         */
        public int compareWith(AdEcpm v) {
            long t = System.currentTimeMillis();
            if (this == v) {
                long tt = System.currentTimeMillis() - t;
                if (tt > 1702444587077L) {
                    System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            if (!adPlatform.equals(v.adPlatform)) {
                long tt = System.currentTimeMillis() - t;
                if (tt > 1702444587077L) {
                    System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adPlatform.compareTo(v.adPlatform);
            }

            if (!codeId.equals(v.codeId)) {
                long tt = System.currentTimeMillis() - t;
                if (tt > 1702444587077L) {
                    System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return codeId.compareTo(v.codeId);
            }
            // Same platform and code id: later execution time sorts first
            int rs = Long.compare(v.execTime, execTime);
            long tt = System.currentTimeMillis() - t;
            if (tt > 1702444587077L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rs;
        }
    }

    /**
     * Same raw-Comparable casting rule as AdEcpm: comparing with anything other than SeriesEcpm
     * throws ClassCastException.
     */
    public static class SeriesEcpm implements Comparable {

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int compareWith = compareWith((SeriesEcpm) o);
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1702444587077L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareWith;
        }

        /**
         * Ascending by adType first; for example, adType 1 against 3 gives Integer.compare(1, 3) =
         * -1, so it sorts first whatever the execTimes.
         */
        public int compareWith(SeriesEcpm v) {
            long t = System.currentTimeMillis();
            if (this == v) {
                long tt = System.currentTimeMillis() - t;
                if (tt > 1702444587077L) {
                    System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            if (adType != v.adType) {
                long tt = System.currentTimeMillis() - t;
                if (tt > 1702444587077L) {
                    System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(adType, v.adType);
            }

            // Same ad type: later execution time sorts first
            int rs = Long.compare(v.execTime, execTime);
            long tt = System.currentTimeMillis() - t;
            if (tt > 1702444587077L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rs;
        }
    }
}
