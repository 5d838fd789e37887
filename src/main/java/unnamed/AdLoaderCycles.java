/*
 * Detects a loop in a chain of ad loaders linked through getNextLoader, with one reference
 * stepping one link per round and another stepping two. It only reads the chain and keeps no state
 * between calls. When a loop is found it returns two loaders where the first one's getNextLoader()
 * is the second; otherwise it returns null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCycles {
    // Walks the loader chain with a slow and a fast pointer; returns the pair where the chain
    // loops back, or null when the chain ends.
    public static AdLoader[] findLoopPair(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader, or a single loader with no successor, has no second link, so it cannot
        // loop.
        if (adLoader == null || adLoader.getNextLoader() == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587433L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The slow side starts one link past the head and the fast side two, so the first round
        // already compares different loaders.
        AdLoader nextLoader = adLoader.getNextLoader();
        AdLoader fastLoader = adLoader.getNextLoader().getNextLoader();
        while (true) {
            // Kept so the branch where both pointers land on the same loader can still return a
            // linked pair, because nextLoader was read from this loader.
            AdLoader previousLoader = adLoader;
            adLoader = nextLoader;
            // If the fast side hits null within two steps, the chain has an end and so no loop.
            if (fastLoader == null || fastLoader.getNextLoader() == null) {
                break;
            }
            // Testing the fast loader's successor as well as the fast loader itself catches a
            // meeting one step early. Example: A to B to C and back to B; in the first round slow
            // is B and fast is C, and C's next is B, so [C, B] is returned.
            if (fastLoader.getNextLoader() != adLoader && fastLoader != adLoader) {
                nextLoader = adLoader.getNextLoader();
                fastLoader = fastLoader.getNextLoader().getNextLoader();
            } else if (fastLoader.getNextLoader() == adLoader) {
                AdLoader[] pair = {fastLoader, adLoader};
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1702444587433L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pair;
            } else {
                AdLoader[] pair = {previousLoader, adLoader};
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1702444587433L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pair;
            }
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1702444587433L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
