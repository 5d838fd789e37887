/*
 * Groups bottom pools into two lists by outcome; isSuccess tells the item kinds apart through the
 * subclass, so code holding a BottomAdPoolConfigItem can branch without instanceof.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * The bottom ad pools: the ones the server gave and the ones it could not give.
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;

    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * Stores both lists as given, without copying, so either may be null.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom pool: a position config. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {

        /** why the server could not give this pool (an item that is not a success) */
        public String errorMsg;

        /**
         * The base answer is true; only ErrorPositionConfigItem overrides it with false.
         */
        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {

        /** the ads the pool keeps cached */
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {

        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
