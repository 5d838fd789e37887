/*
 * Orders ad loaders by eCPM as a raw Comparator for sorting AdLoader collections. compare casts
 * both arguments and hands them to comparePrice. comparePrice reads each price, using -1 for a
 * null loader, and passes the two prices to the inherited compare2, which fixes the sort
 * direction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 按广告加载器的价格进行比较，为 null 的加载器按 -1 处理
 */
public class AdLoaderPriceComparator extends DoubleCompareTimer implements Comparator {

    /**
     * Identical references, including two nulls, return 0 without calling compare2. Otherwise a
     * null loader compares as -1, so a null against a loader with eCPM 0 compares as -1 against 0.
     */
    public int comparePrice(AdLoader o1, AdLoader o2) {
        long startTime = System.currentTimeMillis();
        double price1 = -1;
        if (o1 != null) {
            price1 = o1.getEcpm();
        }
        double price2 = -1;
        if (o2 != null) {
            price2 = o2.getEcpm();
        }
        if (o1 == o2) {
            long realSpend = System.currentTimeMillis() - startTime;
            if (realSpend > 1702444587051L) {
                System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(price1, price2);
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587051L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        // Any argument that is not an AdLoader throws ClassCastException here.
        int result = comparePrice((AdLoader) o1, (AdLoader) o2);
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587051L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
