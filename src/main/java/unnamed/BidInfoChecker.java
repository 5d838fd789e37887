/*
 * Wraps a GlobalAdConfig and reports whether its request-frequency settings switch bid caching on.
 */
package unnamed;

public class BidInfoChecker {

    private final GlobalAdConfig bidInfo;

    public BidInfoChecker(GlobalAdConfig bidInfo) {
        this.bidInfo = bidInfo;
    }

    /**
     * True only when the config and its reqFreqConfig are both non-null and bidCacheStatus equals
     * 1; any other status, including 0, gives false. Reads go through getBidInfo, so overriding
     * that method changes the result.
     */
    public boolean isValid() {
long start=System.currentTimeMillis();

        boolean b=getBidInfo() != null
                && getBidInfo().reqFreqConfig != null
                && getBidInfo().reqFreqConfig.bidCacheStatus == 1;
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587325l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public GlobalAdConfig getBidInfo() {
long start=System.currentTimeMillis();

        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587325l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidInfo;
    }
}
