/*
 * Plain constant set; AdLoader compares against BANNER and INTERACTION to classify a loader.
 */
package com.talratra.guang.adcore.global;

/**
 * The kind of ad a source serves.
 */
public enum AdSourceType {
    SPLASH,
    BANNER,
    FEED,
    INTERACTION,
    FULL_VIDEO,
    REWARD_VIDEO,
    NOTIFICATION,
    OTHER,
    ERROR
}
