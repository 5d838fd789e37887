/*
 * One method receives the position's config item together with the loader that was loaded for it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Puts a loaded ad into the pool of its kind (AdActionFactory.createAction picks the pool). */
public interface LoadAction {

    void load(AdPositionConfig item, AdLoader loader);
}
