/*
 * Lets requests that share a key share one ad load instead of each loading separately. A single
 * shared instance maps each key to a list of waiters. enqueue makes the first waiter for a key the
 * loader and attaches a listener to its request; later waiters only join the list. When that load
 * ends, the listener detaches the other waiters, gives each the finished loader or fails its
 * callback, and then drops the key.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestCoordinator {

    /**
     * Waiters are kept in arrival order per key, and the first one added is the loader.
     */
    private final Map<String, CopyOnWriteArrayList<Waiter>> requestsByKey = new ConcurrentHashMap<>();

    /**
     * Removes the first waiter whose request equals this one and returns what remains. For
     * example, [A loading, B, C] with A gives [B, C]. The lookup uses the request's own custom
     * slot id, so it finds a list only if that id was the key given to enqueue. Returns null for a
     * null id, an unknown key or an empty list.
     */
    private List<Waiter> takeWaiters(AdRequestController request){
        String customSlotId = request.getCustomSlotId();
        if(customSlotId == null){
            return null;
        }else{
            if(requestsByKey.containsKey(customSlotId)){
                List<Waiter> waiters = requestsByKey.get(customSlotId);
                if(waiters != null && !waiters.isEmpty()){
                    Waiter waiter = new Waiter();
                    Waiter.setRequest(waiter,request);
                    waiters.remove(waiter);
                    return waiters;
                }else{
                    return null;
                }
            }else{
                return null;
            }
        }
    }
    /**
     * Returns true only when the request joined a non-empty list behind another load. Returns
     * false for an empty key, when the request became the loader, or when it matches the same
     * request or the loader.
     */
    public boolean enqueue(String requestKey, AdRequestController request) {
        if (TextUtils.isEmpty(requestKey)) {
            return false;
        }

        CopyOnWriteArrayList<Waiter> list;
        if (requestsByKey.containsKey(requestKey)) {
            list = requestsByKey.get(requestKey);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                requestsByKey.put(requestKey, list);
            }
        } else {
            list = new CopyOnWriteArrayList<>();
            requestsByKey.put(requestKey, list);
        }

        Waiter waiter = new Waiter();
        Waiter.setRequest(waiter,request);

        // The first waiter for a key starts the load; later waiters receive its result.
        if (list.isEmpty()) {
            Waiter.setLoading(waiter,true);
            // Only the loader's request gets this listener, so its outcome decides every follower
            // under the key.
            request.addListener(new ForwardingListener(request) {
                @Override
                public void onAdLoaded() {
                    List<Waiter> list = detachWaiters(AdRequestCoordinator.this, request);
                    if (list == null) {
                        return;
                    }
                    // The loader's own waiter was already removed, so the share count rises once
                    // per follower. Two followers raise it by two, and each follower's request is
                    // given the same loader.
                    AdLoader loader = request.getAvailableLoader();
                    if (loader != null) {
                        loader.markUsed();
                        for (Waiter waiter : list) {
                            loader.incrementShareCount();
                            Waiter.getRequest(waiter).setCurrentLoader(loader);
                        }
                        getRequests(AdRequestCoordinator.this).remove(request.getCustomSlotId());
                    } else {
                        // A success with no available loader goes through the failure path, so
                        // followers still get a result.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    List<Waiter> list = detachWaiters(AdRequestCoordinator.this, request);
                    if (list == null) {
                        return;
                    }
                    for (Waiter waiter : list) {
                        AdRequestController aimRequest = Waiter.getRequest(waiter);
                        aimRequest.getCallback().onAdFailed(message);
                    }
                    getRequests(AdRequestCoordinator.this).remove(request.getCustomSlotId());
                }
            });
            request.resumeLoading();
            list.add(waiter);
            return false;
        } else {
            // contains and indexOf compare through Waiter.equals, which compares requests. The
            // match can therefore be a different waiter object whose request is equal.
            if (list.contains(waiter)) {
                Waiter waiter1 = list.get(list.indexOf(waiter));
                if (Waiter.getRequest(waiter1) == request) {
                    return false;
                }
                // An equal request that matches the loading waiter is not queued as its own
                // follower.
                if (Waiter.isLoading(waiter1)) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
            list.add(waiter);
            return true;
        }
    }

    /**
     * Pairs a queued request with a flag that marks the one waiter per key doing the load.
     * Equality and hash follow the wrapped request, so a temporary Waiter can find an existing
     * entry.
     */
    public static class Waiter {

        private AdRequestController request;

        private boolean loading;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Waiter)) {
                return false;
            }

            Waiter waiter = (Waiter) obj;
            return request.equals(waiter.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }

        public static boolean isLoading(Waiter waiter){
            return waiter.loading;
        }
        public static boolean setLoading(Waiter waiter, boolean loading){
            return waiter.loading = loading;
        }
        private Waiter(){}

        public static AdRequestController getRequest(Waiter waiter) {
            return waiter.request;
        }

        public static AdRequestController setRequest(Waiter waiter, AdRequestController request) {
            return waiter.request = request;
        }
    }

    public static class ForwardingListener extends AdListenerAdapter {

        public final AdRequestController request;

        public ForwardingListener(AdRequestController request) {
            this.request = request;
        }
    }


    /**
     * Fails every follower under the request's key with one message and removes the key, even when
     * no followers remain. The request's own waiter is removed, not notified.
     */
    public void notifyFailed(AdRequestController request) {
        String requestKey = request != null ? request.getCustomSlotId() : null;
        if (requestKey != null) {
            List<Waiter> list = takeWaiters(request);
            if(list != null){
                for (Waiter waiter : list) {
                    AdRequestController aimRequest = Waiter.getRequest(waiter);
                    aimRequest.getCallback().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            requestsByKey.remove(requestKey);
        }

    }

    /**
     * Returns false only when the request has a slot id and its available loader is unfinished and
     * either loading or loaded. A null request, null id, missing loader or finished loader all
     * return true.
     */
    public boolean isLoadable(AdRequestController request) {
        String requestKey = request != null ? request.getCustomSlotId() : null;
        if (requestKey == null) {
            return true;
        }
        AdLoader adLoader = request.getAvailableLoader();
        if (adLoader != null && !adLoader.isLoadFinished()) {
            if (adLoader.isLoading()) {
                return false;
            }
            if (adLoader.isLoaded()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the live map, which the listener uses to drop a key once its group is served.
     */
    public static Map getRequests(AdRequestCoordinator coordinator) {
        return coordinator.requestsByKey;
    }

    public static AdRequestCoordinator getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is built when this holder class is first initialized, which the JVM does once
     * and thread-safely on the first getInstance call.
     */
    public static class InstanceHolder {

        private static final AdRequestCoordinator instance = new AdRequestCoordinator();

        private InstanceHolder() {
        }

        public static AdRequestCoordinator getInstance() {
            return instance;
        }

    }

    public static List detachWaiters(AdRequestCoordinator coordinator, AdRequestController request){
        return coordinator.takeWaiters(request);
    }

}
