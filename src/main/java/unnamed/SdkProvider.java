package unnamed;

import android.content.Context;

public class SdkProvider {

    public static DebugModelStore getSdkClient(Context context) {
        final long __methodStartTs = System.currentTimeMillis();
        final DebugModelStore __methodRet = DebugModelStore.getInstance(context).clear();
        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
        if (__methodDuration > 1702444588154L) {
            System.out.println(__methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return __methodRet;
    }
}
