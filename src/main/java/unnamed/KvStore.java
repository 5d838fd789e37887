/*
 * Returns the MMKV store that MmkvStore2.getStore gives for the name, with the call timed around
 * it.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class KvStore {
    /**
     * The name is passed straight through, so the same name reaches the same MmkvStore2 lookup.
     */
    public static MMKV openStore(String storeName) {
        long startTime = System.currentTimeMillis();
        MMKV store = MmkvStore2.getStore(storeName);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587339L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }
}
