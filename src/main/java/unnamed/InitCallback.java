/*
 * Carries the outcome of fetching the device's query id: a success flag together with the id
 * itself.
 */
package unnamed;

/** Told whether the device's query id came in, with the id (AppInitializer, from AdSourceConfig.getPageList()). */
public interface InitCallback {

    void onResult(boolean success, String queryId);
}
