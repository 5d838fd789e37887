/*
 * Groups pools by kind and outcome into four lists. The unqualified Success and Error names here
 * mean this file's own nested classes, while the bottom-pool lists use BottomAdPoolConfig's
 * same-named classes, which share no type with these beyond PositionConfigBean.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * The high-eCPM ad pools and the bottom ad pools; the error lists hold the pools the server
 * could not give (parsed from JSON).
 */
public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;

    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;

    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: a position config with its preload timing. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {

        /** the ads the pool keeps cached */
        public int minCacheCount;

        /** reload delays (ms) grow from minDuration to maxDuration in stepCount steps */
        public int minDuration;

        /**
         * When the server omits them, maxDuration and stepCount read 0, the same as an explicit 0.
         */
        public int maxDuration;

        public int stepCount;

        /** a request served from this pool takes no bid below this eCPM (null: no limit) */
        public Double bidLimitEcpm;

        /** why the server could not give the pool */
        public String errorMsg;

        /**
         * True for every item except ErrorPositionConfigItem; SuccessPositionConfigItem adds
         * nothing to the base.
         */
        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {

        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
