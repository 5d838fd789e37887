/*
 * Forwards analytics events to LifecycleTracker and issues one-shot requests through the inherited
 * request helper. postEvent hands the work to TaskExecutor2's pool, where logTimed calls
 * sendEvent, so callers return before tracking runs; sendEvent called directly tracks on the
 * calling thread. Methods print their elapsed wall-clock time only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter4 extends NetworkRequestBase {

    /**
     * The context given to the base class is the one sendEvent later uses to obtain the
     * LifecycleTracker instance.
     */
    public EventReporter4(Context context) { super(context); }

    private void logTimed(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();


        sendEvent(eventName, params);


        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587721L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postEvent(String eventType, JSONObject payload) {
        long startTime = System.currentTimeMillis();

        // Timing here covers only handing the task to the pool, not the tracking itself.
        TaskExecutor2.runOnPool(() -> logTimed(eventType, payload));

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587721L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void sendEvent(String eventType, JSONObject eventData) {

        long startTime = System.currentTimeMillis();

        LifecycleTracker.getInstance(context).track(eventType, eventData);

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587721L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();


        // Returns a decoded constant, rebuilt on each call.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587721L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void scheduleUpload(String requestTag) {
        long startTime = System.currentTimeMillis();

        // requestTag is used as the URL, with a retry count of 0 and only a success listener,
        // which writes a decoded info message.
        createRequestHelper()
                .setUrl(requestTag)
                .setRetryCount(0)
                .setSuccessListener(jsonResp -> {
                    long startTimeInner = System.currentTimeMillis();


                    AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));


                    long endTimeInner = System.currentTimeMillis();
                    long timeConsuminginner = endTimeInner - startTimeInner;
                    if (timeConsuminginner > 1702444587721L) {
                        System.out.println(timeConsuminginner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587721L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
