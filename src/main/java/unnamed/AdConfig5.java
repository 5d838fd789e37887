/*
 * Holds one ad's price, identifiers, source, slot number and numeric category, built either from
 * an AdInfo2 with the category given by the caller or from an AdLoader whose own checks decide it.
 * Each of the four category checks compares adType with one constant, and getTypeLabel tests them
 * in turn to pick a label string. Every field except adType is fixed once a constructor finishes.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig5 {


    /**
     * Category codes kept in adType; any other int matches none of the checks and reaches the
     * final branch of getTypeLabel.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Filled from getPrice when built from AdInfo2 and from getEcpm when built from AdLoader.
     */
    public final double price;
    public final String adId;
    public final String adSource;
    public final int slotId;
    /**
     * Left writable, so the category can change after construction; each check reads its current
     * value.
     */
    public int adType;


    public boolean isTypeTwo() {
        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_TWO;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587052L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeThree() {
        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_THREE;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587052L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks one, two, three, then none; the constants differ, so at most one branch matches, and
     * a value such as 7 falls through to the last branch.
     */
    public String getTypeLabel(){
        long startTime = System.currentTimeMillis();
        String result;
        if (isTypeOne()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isTypeTwo()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isTypeThree()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isTypeNone()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587052L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * adType and slotId are stored without a range check, so adType can end up outside the four
     * constants; a null adInfo2 throws when getPrice is called.
     */
    public AdConfig5(AdInfo2 adInfo2,int adType,int  sourceId) {
        this.price = adInfo2.getPrice();
        this.adId = adInfo2.getDescription();
        this.adSource = adInfo2.getAdUnitId();
        this.adType = adType;
        this.slotId = sourceId;
    }

    public boolean isTypeOne() {
        long startTime = System.currentTimeMillis();
        boolean result = (adType == TYPE_ONE);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587052L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeNone() {
        long startTime = System.currentTimeMillis();
        boolean result = (adType == TYPE_NONE);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1702444587052L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The loader's checks run in the order one, two, three, so a loader answering true to several
     * gets the first match, and one answering false to all gets TYPE_NONE.
     */
    public AdConfig5(AdLoader adLoader) {
        this.price = adLoader.getEcpm();
        this.adId = adLoader.getAdId();
        this.adSource = adLoader.getSourceName();
        if (adLoader.isTypeOne()) {
            this.adType = TYPE_ONE;
        } else if (adLoader.isTypeTwo()) {
            this.adType = TYPE_TWO;
        } else if (adLoader.isTypeThree()) {
            this.adType = TYPE_THREE;
        } else{
            this.adType = TYPE_NONE;
        }
        // slotId takes the loader's getAdType result, which is separate from the category worked
        // out above.
        this.slotId = adLoader.getAdType();

    }
}
