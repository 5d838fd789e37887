/*
 * Forwards flag queries and resets to a DailyFlagCache that only setApplication creates, so
 * setApplication must run before queryFlag or reset, or those calls throw NullPointerException on
 * the null delegate. Each method also measures its own elapsed time.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class DelegatingSdkProvider extends BaseSdkProvider implements SdkProvider {

    /**
     * Null until setApplication runs, and replaced by a fresh cache on each later setApplication
     * call, so this provider no longer reaches anything the previous cache held.
     */
    private DailyFlagCache delegate;

    @Override
    public void queryFlag(BooleanCallback<Boolean> callback) {
        long __tc = System.currentTimeMillis();
        delegate.queryFlag(callback);
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444586849L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long __tc = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new DailyFlagCache();
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444586849L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long __tc = System.currentTimeMillis();
        delegate.reset(context);
        long __tc_duration = System.currentTimeMillis() - __tc;
        if (__tc_duration > 1702444586849L) {
            System.out.println(__tc_duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
