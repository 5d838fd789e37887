package unnamed;

import android.content.Context;

/**
 * The SDK module that ClassPairRegistrar registers (DelegatingSdkProvider): a daily flag and its reset;
 * and the debug menu's model store.
 */
public interface SdkProvider extends RegistryModule {

    void queryFlag(BooleanCallback<Boolean> callback);

    void reset(Context context);

    static DebugModelStore getSdkClient(Context context) {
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
