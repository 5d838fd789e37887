// Stand-in for Umeng analytics' MobclickAgent: keeps the page collection mode the app sets.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        /**
         * Only AUTO; Umeng's PageMode also has MANUAL.
         */
        AUTO
    }

    private static PageMode pageCollectionMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageCollectionMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageCollectionMode;
    }
}
