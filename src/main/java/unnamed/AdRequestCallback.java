/*
 * Wraps one bottom-pool config item fixed at construction; getResult returns that same item every
 * time, null included.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * Hands a request the position config it already has (a bottom pool's config), so that
 * AdRequestController loads with it instead of asking the server.
 */
public class AdRequestCallback {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem result;

    public AdRequestCallback(BottomAdPoolConfig.BottomAdPoolConfigItem result) {
        this.result = result;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getResult() {
        return result;
    }
}
