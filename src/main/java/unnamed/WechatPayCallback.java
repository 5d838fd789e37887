/*
 * Reports a pay outcome as a pair of an integer and a string.
 */
package unnamed;

import android.util.Pair;

public interface WechatPayCallback {
    void onResult(Pair<Integer, String> result);
}
