package com.talratra.guang.content.base;

/**
 * The kind of content a news item comes from (BaiduInfoItem.getContentType); its values are set by the code that
 * builds the items, which is not part of this project.
 */
public enum ContentType {
}
