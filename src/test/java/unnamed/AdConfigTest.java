/*
 * Tests of the ad config managers when their network requests fail, run under Robolectric. A
 * position load falls back to its stored config, or else reports error -1. A failed global config
 * fetch posts one applied config on the EventBus. A failed strategy request is queued again only
 * after its retry interval. An ad answer without data fails the waiting callback. Answers arrive
 * through the main looper, so each wait sleeps and idles that looper up to 200 times, about five
 * seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    /**
     * Returns the PositionConfigBean passed to onSuccess or the Integer code passed to onError,
     * whichever comes first, or null if neither comes within the wait.
     */
    private static Object loadPosition(String position) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        Settings2 settings = Settings2.builder().withName("product").withLabel(position).withMode(Settings2.MODE_ACTIVE)
                .withDescriptor(new AdBidListener() {
                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        answer.set(config);
                    }

                    @Override
                    public void onError(int code, String message) {
                        answer.set(code);
                    }
                }).build();
        AdConfigManager2.getInstance(RuntimeEnvironment.getApplication()).loadPosition(settings);
        // 200 turns of 25 ms bound the wait to about five seconds; idling on each turn runs the
        // callbacks posted to the main looper, which Robolectric holds until the looper is idled.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void whenTheServerIsDownAPositionIsServedFromItsStoredConfigElseFails() throws Exception {
        // Every test that sets server.address clears it in its finally block, so later tests in
        // the same JVM do not see it.
        System.setProperty("server.address", "http://127.0.0.1:9/");
        try {
            AdCacheManager.savePositionConfig("stored", JSON.parseObject(
                    "{\"adConfig\":[{\"adId\":\"a1\",\"adPlatform\":\"B\",\"adType\":2}]}", PositionConfigBean.class));
            PositionConfigBean stored = (PositionConfigBean) loadPosition("stored");
            assertTrue(stored.isLocalCacheConfig());
            assertEquals("a1", stored.getAdConfig().get(0).getAdId());
            // The item's position id comes back as "stored", the label the load was given, though
            // the saved JSON has no such field.
            assertEquals("stored", stored.getAdConfig().get(0).getAdPositionID());
            // A label with no stored config ends in onError; the boxed -1 equals the Integer code
            // that the callback stored.
            assertEquals(-1, loadPosition("never-stored"));
        } finally {
            System.clearProperty("server.address");
        }
    }

    /** Hears the global config that GlobalAdConfigManager applies. */
    public static class AppliedConfigs {
        /**
         * Filled by onApplied for each BidInfoChecker posted while this object is registered.
         */
        final List<BidInfoChecker> heard = new ArrayList<>();

        @Subscribe
        public void onApplied(BidInfoChecker applied) {
            heard.add(applied);
        }
    }

    /**
     * The global config request fails (its URL is built on a hidden host name) and ends in its error listener, which
     * applies the stored config. (Its store keeps the config and its save time under one hidden key, so none is read.)
     */
    @Test
    public void aFailedGlobalConfigFetchEndsInItsErrorListener() throws Exception {
        System.setProperty("server.address", "http://127.0.0.1:9/");
        AppliedConfigs applied = new AppliedConfigs();
        EventBus.getDefault().register(applied);
        try {
            GlobalAdConfigManager.getInstance().fetchRemoteConfig();
            for (int i = 0; i < 200 && applied.heard.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one applied config must be heard, so the failure path applies it once, not
            // on each retry.
            assertEquals(1, applied.heard.size());
        } finally {
            EventBus.getDefault().unregister(applied);
            System.clearProperty("server.address");
        }
    }

    /**
     * A failed strategy config request is asked again only once its retry interval has passed, not on every
     * ad check after it. (Its URL is built on a hidden host name, so every request fails.)
     */
    @Test
    public void aFailedStrategyRequestIsRetriedAfterTheRetryIntervalNotOnEveryAdCheck() throws Exception {
        AtomicInteger queued = new AtomicInteger();
        AtomicInteger finished = new AtomicInteger();
        // Counts queue and finish events on the shared Volley queue, so the test can see how many
        // requests the manager made.
        RequestQueue.RequestEventListener counter = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.incrementAndGet();
        };
        RequestQueue queue = VolleyHelper.getSharedQueue(RuntimeEnvironment.getApplication());
        queue.addRequestEventListener(counter);
        try {
            GlobalAdConfigManager manager = GlobalAdConfigManager.getInstance();
            manager.requestConfig();
            // Each of the three ad checks waits until every queued request has finished; queued
            // staying at 1 shows no check re-queued the failed request.
            for (int check = 0; check < 3; check++) {
                awaitFinished(queued, finished);
                manager.isAdAllowed("p");
            }
            assertEquals(1, queued.get());
            // Advancing the main looper's clock by five minutes and one second passes any retry
            // interval up to five minutes, so the next check may ask again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
            manager.isAdAllowed("p");
            assertEquals(2, queued.get());
            // Lets the second request finish before the listener is removed, so its events are not
            // left pending on the shared queue.
            awaitFinished(queued, finished);
        } finally {
            // The queue is shared, so the counter is removed to keep later tests' requests out of
            // it.
            queue.removeRequestEventListener(counter);
        }
    }

    private static void awaitFinished(AtomicInteger queued, AtomicInteger finished) throws InterruptedException {
        // Stops once finished catches up with queued, or after about five seconds.
        for (int i = 0; i < 200 && finished.get() < queued.get(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An ad answer without its data element fails the callers waiting for the ad, as a config answer without one does. */
    @Test
    public void anAdAnswerWithoutItsDataFailsTheWaitingCallers() throws Exception {
        System.setProperty("server.address", "http://127.0.0.1:9/");
        try {
            List<String> heard = new ArrayList<>();
            AdConfigManager manager = AdConfigManager.getInstance();
            manager.loadAd(new BidCallback<AdInfo>() {
                public void onSuccess(AdInfo result) { heard.add("success"); }
                public void onError(String message) { heard.add("error"); }
            });
            // Calls the private handleAdResponse directly with an empty JSONObject, an answer with
            // no data element, without making a request.
            java.lang.reflect.Method answer = AdConfigManager.class.getDeclaredMethod("handleAdResponse", org.json.JSONObject.class);
            answer.setAccessible(true);
            answer.invoke(manager, new org.json.JSONObject());
            // The only entry is one "error", so the waiting callback failed and never succeeded.
            assertEquals(java.util.Collections.singletonList("error"), heard);
        } finally {
            System.clearProperty("server.address");
        }
    }
}
