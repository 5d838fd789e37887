/*
 * Opens MMKV stores whose ids carry a per-process prefix. getStore calls initPrefix, which
 * computes the prefix once from the current process name and caches it in a static field. The
 * prefix is the empty string when the name lacks a decoded marker. Otherwise it is the name after
 * a decoded regex replacement, plus a decoded suffix. The caller's id is appended to that prefix.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvStore2 {

    /**
     * Null means not yet computed; "" is a valid cached result, so the null check decides whether
     * to recompute, not emptiness.
     */
    private static String processPrefix = null;

    public static MMKV getStore(String nameId) {
        long stringDecodeTime = System.currentTimeMillis();
        initPrefix();
        // The same nameId maps to distinct stores in processes whose prefixes differ.
        MMKV mmkv = MMKV.mmkvWithID(processPrefix + nameId);

        long endStringDecodeTime = System.currentTimeMillis();
        if (endStringDecodeTime - stringDecodeTime > 1702444587667L){
            System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return mmkv;
    }

    private static void initPrefix() {
        long stringDecodeTime = System.currentTimeMillis();
        // There is no locking here; concurrent first calls may each compute the prefix, but each
        // one derives it from the same process name.
        if (processPrefix != null) {

            long endStringDecodeTime = System.currentTimeMillis();
            if (endStringDecodeTime - stringDecodeTime > 1702444587667L){
                System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null process name would make contains throw NullPointerException.
        String processName = ProcessUtils.getCurrentProcessName();
        boolean shouldIntercept = !processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (shouldIntercept){
            processPrefix = "";

            long endStringDecodeTime = System.currentTimeMillis();
            if (endStringDecodeTime - stringDecodeTime > 1702444587667L){
                System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // replaceAll treats its first decoded argument as a regular expression, so any regex
        // metacharacters in it are not matched literally.
        processPrefix = processName
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        long endStringDecodeTime = System.currentTimeMillis();
        if (endStringDecodeTime - stringDecodeTime > 1702444587667L){
            System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
