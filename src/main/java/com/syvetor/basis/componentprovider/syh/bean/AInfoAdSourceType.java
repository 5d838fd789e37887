/*
 * Nine ad kinds; reordering them would change each constant's ordinal, and so what any stored or
 * compared ordinal stands for.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The kind of a loaded ad as the host ad service reports it (AdInfo4.getSourceType); the public ad
 * facade maps the ad core's AdSourceType onto it one to one.
 */
public enum AInfoAdSourceType {
    ERROR,
    OTHER,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER,
    NOTIFICATION
}
