/*
 * Public-field holder: adLoadQueueSize reads 0 and positionList null when absent, and each entry
 * pairs an adPosId with a vAdPosId.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * The positions to preload at start and how many load at once (parsed from JSON).
 */
public class PreLoadBean {

    public int adLoadQueueSize;

    public List<AdConfigBean> positionList;

    public static class AdConfigBean {

        public String adPosId;

        public String vAdPosId;
    }
}
