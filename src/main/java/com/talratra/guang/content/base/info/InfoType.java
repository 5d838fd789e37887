package com.talratra.guang.content.base.info;

/**
 * The kind of a news item (BaiduInfoItem.getInfoType); its values are set by the code that builds the items, which
 * is not part of this project.
 */
public enum InfoType {
}
