package com.talratra.guang.debugtools.model;

/** The setting behind one item of the debug panel. */
public interface IDebugModelItemSetting {

    String showTitle();
}
