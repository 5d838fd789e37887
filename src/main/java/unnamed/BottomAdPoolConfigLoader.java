/*
 * Parses a stored JSON string into a BottomAdPoolConfig, passes it to a callback, and prints the
 * elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadBottomAdPoolConfig(BidCallback<BottomAdPoolConfig> BidCallback) {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback is allowed; parsing still happens but the result is dropped.
        if (BidCallback != null) {
            BidCallback.onSuccess(config);
        }
        // Elapsed time includes the callback's own run.
        long end = System.currentTimeMillis() - startTime;
        if (end > 1702444587261L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
