/*
 * Callback that receives loaded cached ad entries keyed by integer.
 */
package unnamed;

import java.util.HashMap;

public interface MapCallback {

    void onEntriesLoaded(HashMap<Integer,CachedAdEntry> map);
}
