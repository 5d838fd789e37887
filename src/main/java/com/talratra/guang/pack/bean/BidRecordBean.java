/*
 * A plain record of one ad-slot bid: session ids, source, channel, ad id, eCPM, error, cache hit,
 * request time and whether the ad was shown.
 */
package com.talratra.guang.pack.bean;

/**
 * One bid of an ad slot that BidRecordCache keeps (stored as JSON with fastjson).
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String channelId;
    public int adId;
    public double ecpm;
    public String errorReason;
    public boolean cacheHit;
    public long requestTime;
    /**
     * Not set by the full constructor, so it starts false until changed.
     */
    public boolean isShowed;

    /**
     * Lets a JSON reader create the object before filling its public fields.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String channelId, int adId,
                         double ecpm, String errorReason, boolean cacheHit, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.channelId = channelId;
        this.adId = adId;
        this.ecpm = ecpm;
        this.errorReason = errorReason;
        this.cacheHit = cacheHit;
        this.requestTime = requestTime;
    }
}
