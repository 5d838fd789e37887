/*
 * Gives every debug item kind its shown title.
 */
package com.talratra.guang.debugtools.model;

/**
 * What a debug-menu item shows and does; each item kind extends it.
 */
public interface IDebugModelItemSetting {
    String showTitle();
}
