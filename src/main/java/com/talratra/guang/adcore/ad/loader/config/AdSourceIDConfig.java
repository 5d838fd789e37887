/*
 * Plain holder of one platform's account fields. bidType is a boxed Integer, so it can be null,
 * unlike an int.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * The ids of one ad platform's account (parsed from the server's JSON).
 */
public class AdSourceIDConfig {

    public String platform;

    public String appId;

    public String appKey;

    public String appSecret;

    public Integer bidType;
}
