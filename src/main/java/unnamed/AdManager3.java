/*
 * Sorts ad requests that share a placement ID into one tracked request and its followers,
 * answering false to the tracked one and true to the rest. requestAd queues each request onto one
 * worker thread, so loadAd calls never overlap. A request whose isLoading() is true becomes master
 * of a per-ID group in pendingAds; later non-loading requests for that ID join its follower list,
 * and when the master loads or fails each follower gets pauseAd and the group is dropped. A
 * non-loading request with no group lists its ID in loadingKeys until its own load ends.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description: 广告拉取
 */

public class AdManager3 {

    /**
     * 存放被拉取的广告
     **/
    private final ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> pendingAds = new ConcurrentHashMap<>();

    /**
     * 存放正在拉取的广告唯一标志 (以 posId 作为唯一值)
     **/
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    /**
     * 线程池
     **/
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The JVM initializes Holder once, on first use, so INSTANCE is built on the first getInstance
     * call and every caller receives that same object.
     */
    public static class Holder {
        private static final AdManager3 INSTANCE = new AdManager3();

        private Holder() {
        }

        public static AdManager3 getInstance() {
            return INSTANCE;
        }
    }

    public static AdManager3 getInstance() {
        return Holder.getInstance();
    }

    /**
     * loadAd runs on the single-thread executor, so requests are handled one at a time in
     * submission order and the callback fires on that worker thread, not the caller's.
     */
    public void requestAd(AdManager request, AdCallback3<Boolean> callback) {
        executor.execute(() -> loadAd(request, callback));
    }

    /**
     * 拉取广告
     */
    private void loadAd(AdManager request, AdCallback3<Boolean> callback) {
        // A null or empty placement ID is answered false before any state is touched.
        String posId = request.getPlacementId();
        if (TextUtils.isEmpty(posId)) {
            callback.onResult(false);
            return;
        }
        // The key takes its equals and hashCode from the wrapped request, so keys for equal
        // requests are interchangeable in the maps.
        RequestKey requestKey = new RequestKey();
        RequestKey.setRequest(requestKey, request);

        if (request.isLoading()) { // 正在加载中
            // An ID in loadingKeys means a non-loading request for it is still pending, so this
            // loading request is only answered true and is not grouped.
            if (loadingKeys.contains(posId)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = request.getPlacementId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                callback.onResult(true);
            } else {
                ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> mKeys;
                // ConcurrentHashMap holds no null values, so a null here means the group was
                // removed between containsKey and get; a fresh map then replaces it.
                if (pendingAds.containsKey(posId)) {
                    mKeys = pendingAds.get(posId);
                    if (null == mKeys) {
                        mKeys = new ConcurrentHashMap<>();
                        pendingAds.put(posId, mKeys);
                    }
                } else {
                    mKeys = new ConcurrentHashMap<>();
                    pendingAds.put(posId, mKeys);
                }

                // An empty group has no master yet, so this request becomes master with an empty
                // follower list; loading requests arriving while a master exists get true and are
                // not added as followers.
                if (mKeys.isEmpty()) {
                    //第一个请求登记到 map 并回调 false，
                    //之后的请求放进 map，等第一个请求结束后再通知
                    mKeys.put(requestKey, new CopyOnWriteArrayList<>());

                    // Example: loading A for ID p becomes master and gets false; non-loading B for
                    // p joins as follower and gets true; when A loads or fails, B.pauseAd() runs
                    // and p leaves pendingAds, so the next loading request starts a new group.
                    RequestKey.getRequest(requestKey).addListener(new RequestListener2(request) {
                        @Override
                        public void onAdFailed(String error) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            String message = request.getPlacementId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            List<RequestKey> associates = findPendingList(request);
                            // findPendingList gives null only when the group is gone or empty,
                            // leaving nothing to pause or remove.
                            if (associates == null) return;
                            for (RequestKey key : associates) {
                                RequestKey.getRequest(key).pauseAd();
                            }
                            pendingAds.remove(request.getPlacementId());
                        }

                        @Override
                        public void onAdLoaded() {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            String message = request.getPlacementId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            List<RequestKey> associates = findPendingList(request);
                            if (associates == null) return;
                            for (RequestKey key : associates) {
                                RequestKey.getRequest(key).pauseAd();
                            }
                            pendingAds.remove(request.getPlacementId());
                        }
                    });
                    callback.onResult(false);
                } else {

                    callback.onResult(true);
                }
            }
        } else { // 结束加载中
            boolean checkPendingAds = true;
            if (pendingAds.containsKey(posId)) {
                ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> mKeys = pendingAds.get(posId);
                if (null != mKeys && !mKeys.isEmpty()) {
                    Set<RequestKey> set = mKeys.keySet();
                    Iterator<RequestKey> iterator = set.iterator();
                    // A group only ever holds its master key, since a key is added only to an
                    // empty map, so the first key found is that master.
                    if (iterator.hasNext()) {
                        checkPendingAds = false;
                        RequestKey masterKey = iterator.next();
                        CopyOnWriteArrayList<RequestKey> slaveKeys = mKeys.get(masterKey);
                        if (null == slaveKeys) {
                            slaveKeys = new CopyOnWriteArrayList<>();
                            mKeys.put(masterKey, slaveKeys);
                        }
                        slaveKeys.add(requestKey);
                        //有值则总是当作拉取过程中
                        callback.onResult(true);
                    }
                }
            }

            // With no group the request tracks itself: the listener removes the ID from
            // loadingKeys when this request loads or fails, after which loading requests for the
            // ID can form a group again.
            if (checkPendingAds) {
                RequestKey.getRequest(requestKey).addListener(new RequestListener2(request) {
                    @Override
                    public void onAdFailed(String error) {
                        loadingKeys.remove(posId);
                    }

                    @Override
                    public void onAdLoaded() {
                        loadingKeys.remove(posId);
                    }
                });

                loadingKeys.add(posId);
                callback.onResult(false);
            }
        }
    }

    /**
     * Returns the follower list of the first master that has one, or null when the ID is null, has
     * no group, or the group is empty.
     */
    private List<RequestKey> findPendingList(AdManager request) {
        String posId = request.getPlacementId();
        if (posId == null) {
            return null;
        }
        if (pendingAds.containsKey(posId)) {
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> mKeys = pendingAds.get(posId);
            if (null != mKeys && !mKeys.isEmpty()) {
                Set<RequestKey> set = mKeys.keySet();
                for (RequestKey masterKey : set) {
                    CopyOnWriteArrayList<RequestKey> slaveKeys = mKeys.get(masterKey);
                    if (null != slaveKeys) {
                        return slaveKeys;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Identity in pendingAds comes from the wrapped request, so setRequest must run before the key
     * is stored or compared.
     */
    public static class RequestKey {
        private AdManager request;

        private RequestKey() {
        }

        public static AdManager setRequest(RequestKey key, AdManager request) {
            key.request = request;
            return request;
        }

        public static AdManager getRequest(RequestKey key) {
            return key.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof RequestKey)) {
                return false;
            } else {
                RequestKey key = (RequestKey) obj;
                return request.equals(key.request);
            }
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Listener base that keeps the request it was made for; loadAd subclasses it, overriding only
     * the load and failure callbacks.
     */
    public static class RequestListener2 extends AdListenerAdapter {
        public final AdManager request;

        public RequestListener2(AdManager request) {
            this.request = request;
        }
    }
}
