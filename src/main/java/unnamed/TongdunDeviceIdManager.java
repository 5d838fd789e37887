/*
 * Obtains a device id from the FMAgent SDK and answers callers who may ask before it exists. init
 * configures the SDK with a result callback and a direct read; their ids are kept as the primary
 * and secondary results and handed to dispatchResult, which answers all waiting callbacks once on
 * the main thread. requestDeviceId answers at once from an id in memory, from a stored id under a
 * week old, or when the stored wait is zero; otherwise it queues the caller and answers after that
 * wait with whatever id is known. resultDelivered keeps the two paths from answering one request
 * twice.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备信息管理类
 *
 */
public class TongdunDeviceIdManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * FAILED_STATUS is the status handed to EventLogger2.logAll every time callbacks are answered,
     * whatever the id.
     */
    public static final int FAILED_STATUS = -1;
    public static final int DEFAULT_STATUS = 0;
    public static final int SUCCESS_STATUS = 1;
    /**
     * The SDK callback's id, tagged 0, and below it the id read directly through FMAgent.onEvent,
     * tagged 1; readCachedId prefers the first.
     */
    public static Pair<String,Integer> primaryResult ;
    public static Pair<String,Integer> secondaryResult ;
    /**
     * Start of the id wait on the elapsed-time clock; init resets it, and every elapsed duration
     * logged here is measured from it.
     */
    public static long startTimeMillis= SystemClock.elapsedRealtime();

    public static void recordElapsed(long elapsed){
        long c=System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+ elapsed);
        MmkvStore.saveLongValue(elapsed);
        long cost = System.currentTimeMillis() - c;
        if (cost > 1702444587426L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Answers the best id held in memory: the callback id if present, else the direct id, else an
     * empty string; each hit also logs the pair's tag and the time since start. It reads no stored
     * id, unlike requestDeviceId.
     */
    private static String readCachedId() {
        long c=System.currentTimeMillis();
        if (TongdunDeviceIdManager.primaryResult != null) {
            EventLogger2.logAll(true, TongdunDeviceIdManager.primaryResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            String first = TongdunDeviceIdManager.primaryResult.first;
            long cost = System.currentTimeMillis() - c;
            if (cost > 1702444587426L) {
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (TongdunDeviceIdManager.secondaryResult != null) {
            EventLogger2.logAll(true, TongdunDeviceIdManager.secondaryResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            String first = TongdunDeviceIdManager.secondaryResult.first;
            long cost = System.currentTimeMillis() - c;
            if (cost > 1702444587426L) {
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        long cost = System.currentTimeMillis() - c;
        if (cost > 1702444587426L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the id last handed to callbacks, which stays null until some request is answered,
     * even if the SDK already has an id.
     */
    public static String getDeviceId(){
        long c=System.currentTimeMillis();
        String deviceId = currentDeviceId;
        long cost = System.currentTimeMillis() - c;
        if (cost > 1702444587426L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    public static void publishResult(String deviceId, int sourceType, long startTimeMillis) {
        long c=System.currentTimeMillis();
        dispatchResult(deviceId, sourceType, startTimeMillis);
        long cost = System.currentTimeMillis() - c;
        if (cost > 1702444587426L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void init(Context context) {
        long c=System.currentTimeMillis();
        String msg2= StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger.info(TAG,msg2);
        startTimeMillis=SystemClock.elapsedRealtime();
        // The SDK runs in production mode with its installed-package list and sensor collection
        // turned off, and is given a callback that receives the id.
        TDOption report = new FMAgent.Builder()
                .production(true) // set this true when the app is running in production environment
                .disableInstallPackageList()
                .disableSensor()
                .callback(new FMCallback() {
                    @Override
                    public void onEvent(String deviceId) {
                        long cc=System.currentTimeMillis();
                        String msg= StringDecoder.decode(new byte[]{}, new byte[]{})+ (SystemClock.elapsedRealtime() - startTimeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{})+ deviceId;
                        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),msg);
                        // The callback's id becomes the primary result and is offered to waiting
                        // callbacks on the main thread with source type 0.
                        primaryResult = new Pair<>(deviceId,0);
                        publishResult(deviceId, 0, startTimeMillis);
                        // An empty id is never written to the store.
                        if(!TextUtils.isEmpty(deviceId)){
                                MmkvStore.saveStoredString(deviceId);
                        }
                        // The id is handed to ApiClient3.postJson with no listeners, so nothing
                        // here observes that request's outcome.
                        ApiClient3 apiClient = new ApiClient3(context);
                        apiClient.postJson(deviceId, null, null);
                        long cost = System.currentTimeMillis() - cc;
                        if (cost > 1702444587425L) {
                            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();

        TaskRunner.removeCallbacks(() -> {
            long cc=System.currentTimeMillis();
            try {
                // A failing init is only logged; the direct read below still follows.
                FMAgent.init(context, report);
            } catch (Exception e) {
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            String deviceId = FMAgent.onEvent(context);
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            // The directly read id becomes the secondary result, tagged 1, and goes through
            // dispatchResult just as the callback's id does.
            secondaryResult = new Pair<>(deviceId,1);
            dispatchResult(deviceId, 1, startTimeMillis);
            long cost = System.currentTimeMillis() - cc;
            if (cost > 1702444587426L) {
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - c;
        if (cost > 1702444587426L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callbacks waiting for an id; requestDeviceId adds to it, and the first main-thread delivery,
     * from dispatchResult or the wait's timeout, answers and clears them all.
     */
    private static final List<DeviceIdCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Whether the current request is answered; set by whichever path delivers first and checked by
     * the others, so pending callbacks are called once per request.
     */
    private static final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * Makes the logLongEvent in dispatchResult fire only for the first result after the class
     * loads.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);
    private static String currentDeviceId;

    public static boolean isResultDelivered() {
        long c=System.currentTimeMillis();
        boolean delivered = resultDelivered.get();
        long cost = System.currentTimeMillis() - c;
        if (cost > 1702444587426L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delivered;
    }


    public static void requestDeviceId(final DeviceIdCallback callback) {
        long c=System.currentTimeMillis();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+callback);
        // Each request starts unanswered, so a new call reopens delivery even after an earlier
        // request was answered.
        resultDelivered.set(false);
        // A null callback needs no answer: the request is marked answered and nothing is queued.
        if (callback == null) {
            resultDelivered.set(true);
            long cost = System.currentTimeMillis() - c;
            if (cost > 1702444587426L) {
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String cached = readCachedId();
        // With no id in memory, the stored id is used only when the stored timestamp is under a
        // week old: oneWeek is 3600000 ms × 24 × 7 = 604800000 ms, so a timestamp from eight days
        // ago means no stored id.
        if(TextUtils.isEmpty(cached)){
            long timeSaved = MmkvStore.getTimestamp();
            long oneWeek=3600000L*24*7;
            if(System.currentTimeMillis()-timeSaved<oneWeek){
                cached = MmkvStore.getStoredString();
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+cached);
            }else {
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The wait before answering comes from the store; zero means answer at once even without
        // an id.
        long delay = MmkvStore.getLongValue();
        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
        // Immediate answer when an id is known or no wait is set; with delay 0 and no id, the
        // caller gets whatever cached holds right now.
        if (!TextUtils.isEmpty(cached) || delay==0) {
            resultDelivered.set(true);
            currentDeviceId = cached;
            callback.onResult(cached);
            EventLogger2.logAll(!TextUtils.isEmpty(cached), FAILED_STATUS, SystemClock.elapsedRealtime() - startTimeMillis);
            AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached);
        } else {
            // Otherwise the caller waits: it joins the pending list and a background task fires
            // after delay ms; if an SDK result arrives first, dispatchResult answers it and the
            // timeout finds the request already answered.
            pendingCallbacks.add(callback);
            TaskRunner.postBackgroundDelayed(() -> {
                long cc=System.currentTimeMillis();
                // The timeout acts only if nothing was delivered and someone is still waiting; it
                // moves to the main thread so it is ordered with dispatchResult's posts.
                if (!resultDelivered.get() && pendingCallbacks.size() >= 1) {
                    TaskRunner.postToMainThread(() -> {
                        long ccc=System.currentTimeMillis();
                        // The request is marked answered before any callback runs, and every
                        // waiter gets the best in-memory id, which is empty if the SDK has not
                        // answered by now.
                        resultDelivered.set(true);
                        String result = readCachedId();
                        currentDeviceId = result;
                        for (DeviceIdCallback pending : pendingCallbacks) {
                            pending.onResult(result);
                        }
                        AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                        pendingCallbacks.clear();
                        EventLogger2.logAll(!TextUtils.isEmpty(result), FAILED_STATUS, SystemClock.elapsedRealtime() - startTimeMillis);
                        long cost = System.currentTimeMillis() - ccc;
                        if (cost > 1702444587426L) {
                            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    long cost = System.currentTimeMillis() - cc;
                    if (cost > 1702444587426L) {
                        System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }else {
                    long cost = System.currentTimeMillis() - cc;
                    if (cost > 1702444587426L) {
                        System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, delay);
        }
        long cost = System.currentTimeMillis() - c;
        if (cost > 1702444587426L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The startTimeMillis parameter shadows the static field; callers pass the field's current
     * value, so logged durations still count from init.
     */
    private static void dispatchResult(String deviceId, int sourceType, long startTimeMillis) {
        long c=System.currentTimeMillis();
        // Runs on the main thread, so its check of the flag and the pending list is ordered with
        // the timeout's delivery.
        TaskRunner.postToMainThread(() -> {
            long cc=System.currentTimeMillis();
            // Delivers only a non-empty id, only to a non-empty list, and only while the request
            // is open; an empty SDK answer leaves the waiters to the timeout.
            if (!TextUtils.isEmpty(deviceId) && pendingCallbacks.size() > 0 && !resultDelivered.get()) {
                resultDelivered.set(true);
                currentDeviceId = deviceId;
                for (DeviceIdCallback callback : pendingCallbacks) {
                    callback.onResult(deviceId);
                }
                pendingCallbacks.clear();
                EventLogger2.logAll(!TextUtils.isEmpty(deviceId), FAILED_STATUS, SystemClock.elapsedRealtime() - startTimeMillis);
                AppLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType );
            }
            // Apart from delivery, the first result dispatched logs its elapsed time and source
            // type once.
            if (!initStarted.get()) {
                initStarted.set(true);
                EventLogger2.logLongEvent(false, SystemClock.elapsedRealtime() - startTimeMillis, sourceType);
            }
            long cost = System.currentTimeMillis() - cc;
            if (cost > 1702444587426L) {
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long cost = System.currentTimeMillis() - c;
        if (cost > 1702444587426L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on the main thread for queued requests, or on requestDeviceId's calling thread for an
     * immediate answer.
     */
    public interface DeviceIdCallback {
        void onResult(String deviceId);
    }

}
