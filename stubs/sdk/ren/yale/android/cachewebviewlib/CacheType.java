// Stand-in for the web-cache library's CacheType: the cache modes a request header may name.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    /**
     * Only NORMAL; the library also has FORCE.
     */
    NORMAL
}
