/*
 * Plain fields one privacy-list entry is read into.
 */
package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy list in assets: the category the app asks for, the one it shows, and its text.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
