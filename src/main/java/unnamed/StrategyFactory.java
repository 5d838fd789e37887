/*
 * Supplies a new ChainedAdFilter, built with a null argument, on every call to createStrategy; no
 * instance is cached or shared.
 */
package unnamed;

public class StrategyFactory {
    public AdFilter createStrategy() {
        long initTime = System.currentTimeMillis();
        AdFilter adFilter = new ChainedAdFilter(null);
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587730L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adFilter;

    }

}
