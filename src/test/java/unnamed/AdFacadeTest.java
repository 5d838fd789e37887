package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// Its own sandbox: an ad load reports events, which makes singletons (PrivacyPolicyManager) keep
// this test's Application; tests sharing the sandbox after it would see that stale Application.
// The crash handler is the JVM's own: the one this sandbox's start installed is stopped after the test.
@Config(instrumentedPackages = "localserver")
@RunWith(RobolectricTestRunner.class)
public class AdFacadeTest {

    private final List<String> calls = new ArrayList<>();

    @After
    public void stopCrashReporter() {
        CrashReporter.getInstance().stop();
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A placement loads through AdManager -> AdManager3 -> AdRequestController: the position config is
     * asked for, the kept config answers when the request cannot be made (its host is a hidden string),
     * the loader chain is built from it, and its result reaches the facade's listener. No platform is
     * registered (their names are hidden, so AdPlatformManager.registerConfig refuses them), so the
     * chain is empty and the result is the position's failure.
     */
    @Test
    public void placementLoadsThroughTheChainAndTheFacadeHearsTheResult() throws Exception {
        AdCacheManager.savePositionConfig("1001", JSON.parseObject(
                "{\"bidConfigs\":[],\"adConfig\":[{\"adId\":\"7001\",\"adPlatform\":\"\",\"adType\":2,\"ecpmPrice\":10,\"priorityS\":1}]}",
                PositionConfigBean.class));
        // the platform manager as GlobalAdConfigManager.initialize creates it (nothing at the start calls that yet)
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication(), new Label("1001"), new ViewState2(), null);
        manager.addListener(new AdListenerAdapter() {
            public void onAdLoaded() { calls.add("loaded"); }
            public void onAdFailed(String message) { calls.add("failed " + message); }
        });
        manager.loadAd();
        idle();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("failed") && calls.get(0).contains("1001"));
        assertEquals("1001", manager.getPlacementId());
    }

    /**
     * The public facade by placement, as the host ad service registered at the start hands it out: a
     * placement that AdPlacementCache holds back for a new user (this device's user group, within its
     * days and launch count) reports an error at once, with no load; another placement goes on to
     * load through AdManager and hears the failure of its config request.
     */
    @Test
    public void serviceFacadeHoldsBackAPlacementForANewUserAndLoadsAnother() throws Exception {
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        PrivacyPolicyManager.getInstance();
        // the consent that lets the device id be read; its key is hidden (""), as are the keys that
        // the managers above read as strings from the same store, so it is set after they have read
        SettingsStore.getInstance().setFlagTrue();
        // the device id's setting name is hidden too
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "", "a1b2c3d4e5f60007");
        // the rule's separators are hidden strings (""), so its groups and limits are one digit each
        AdPlacementCache.getInstance().updatePlacements(
                "[{\"userGroup\":\"67\",\"adPlacement\":\"2002\",\"dayAndTimes\":\"39\"}]");
        AdService service = com.syvetor.basis.componentprovider.ComponentManager.getInstance().getAdService();
        for (String placement : new String[]{"2002", "2003"}) {
            AdPlacementConfig config = new AdPlacementConfig();
            config.setContext(RuntimeEnvironment.getApplication());
            config.setPositionId(placement);
            AdWrapperBase ad = service.loadAd(config, new RequestCallback() {
                public void onLoaded() { calls.add(placement + " loaded"); }
                public void onError(String message) { calls.add(placement + " error " + message); }
            });
            ad.prepare();
            ad.load();
            idle();
        }
        assertEquals("2002 error ", calls.get(0));
        assertEquals(2, calls.size());
        // 2003 went on to AdManager: its position config could not be asked for (the host is hidden)
        // and none is kept, so the chain's failure is what it hears
        assertTrue(calls.get(1).startsWith("2003 error ") && calls.get(1).length() > "2003 error ".length());
    }

    /** An ad's error that comes without page info is reported with no page count. */
    @Test
    public void errorWithoutPageInfoIsReportedWithNoCount() {
        AdPlacementConfig config = new AdPlacementConfig();
        config.setContext(RuntimeEnvironment.getApplication());
        config.setPositionId("5005");
        config.setCallback(new RequestCallback() {
            public void onReport(CacheInfo info) { calls.add("report " + info.getCount()); }
        });
        new AdWrapper.AdListenerAdapter(config, new AdWrapper(config)).onError(null);
        assertEquals(java.util.Collections.singletonList("report 0"), calls);
    }

    /** A load failure that comes without page info, on a timed position, is recorded and reported. */
    @Test
    public void loadFailureWithoutPageInfoIsRecorded() {
        AdSourceConfig config = AppBootstrap.getConfig();
        boolean preload = config.preload;
        config.preload = true;
        try {
            AdRequestController controller = new AdRequestController(RuntimeEnvironment.getApplication(), new Label("5005"));
            PositionController position = new PositionController("5005");
            position.recordRequest(controller, "5005", "key");
            position.onAdLoaded(controller, null, null);
        } finally {
            config.preload = preload;
        }
    }

    /**
     * AdLoadManager loads a placement and one to compare with it: once the first has loaded and its
     * load was reported, the failure of the compared one does not report the load again.
     */
    @Test
    public void comparedPlacementFailingAfterTheFirstLoadedDoesNotReportTheLoadAgain() throws Exception {
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        AdLoadManager manager = new AdLoadManager();
        manager.setCallback(new AdLoadManager.AdCallback() {
            public void onAdLoaded() { calls.add("loaded"); }
            public void onAdDismissed() { }
            public void onAdExpired() { calls.add("expired"); }
            public void onAdPresented() { }
            public void onAdResolved(boolean isPrice) { }
            public void onAdSkipped() { calls.add("skipped"); }
        });
        manager.load(RuntimeEnvironment.getApplication(), "5005", "5006",
                new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
        callbackOf(manager, "primaryAd").onLoaded();
        callbackOf(manager, "secondaryAd").onError("no fill");
        assertEquals(java.util.Collections.singletonList("loaded"), calls);
    }

    /** The compared placement's ad, once shown and closed, reports its close to the manager's callback. */
    @Test
    public void comparedPlacementsAdClosedIsReportedDismissed() throws Exception {
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        AdLoadManager manager = new AdLoadManager();
        manager.setCallback(new AdLoadManager.AdCallback() {
            public void onAdLoaded() { }
            public void onAdDismissed() { calls.add("dismissed"); }
            public void onAdExpired() { }
            public void onAdPresented() { }
            public void onAdResolved(boolean isPrice) { }
            public void onAdSkipped() { }
        });
        manager.load(RuntimeEnvironment.getApplication(), "5005", "5006",
                new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
        callbackOf(manager, "secondaryAd").onClosed();
        assertEquals(java.util.Collections.singletonList("dismissed"), calls);
    }

    /** The callback the ad service was given for the manager's ad. */
    private static RequestCallback callbackOf(AdLoadManager manager, String field) throws Exception {
        java.lang.reflect.Field ad = AdLoadManager.class.getDeclaredField(field);
        ad.setAccessible(true);
        return ((AdWrapperBase) ad.get(manager)).getConfig().getCallback();
    }

    /** AdManager3 lets one request per placement run: a fallback load asked while another runs waits. */
    @Test
    public void secondRequestForALoadingPlacementDoesNotLoadAgain() throws Exception {
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        AdManager first = new AdManager(RuntimeEnvironment.getApplication(), new Label("3003"), new ViewState2(), null);
        AdManager second = new AdManager(RuntimeEnvironment.getApplication(), new Label("3003"), new ViewState2(), null);
        first.addListener(new AdListenerAdapter() {
            public void onAdFailed(String message) { calls.add("first failed"); }
        });
        second.addListener(new AdListenerAdapter() {
            public void onAdFailed(String message) { calls.add("second failed"); }
        });
        first.loadAd();
        second.loadAdWithFallback();
        idle();
        assertEquals(java.util.Collections.singletonList("first failed"), calls);
    }

    /**
     * A web page's feed ad (FeedAdManager over the registered ad service): its state goes back to the
     * page through the page's queue, a failed load as status 2 and a click the page reports as status 3
     * (every key of the page's JSON is a hidden string, "").
     */
    @Test
    public void pageFeedAdReportsItsFailureAndThePagesClickBackToThePage() throws Exception {
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FeedAdManager feed = new FeedAdManager(new com.syvetor.basis.widget.FeedAdContainerView(activity), activity);
        org.json.JSONObject page = new org.json.JSONObject().put("", "4004");
        feed.createAd(page, calls::add);
        idle();
        assertTrue(feed.handleClick(page));
        assertEquals(java.util.Arrays.asList("{\"\":2}", "{\"\":3}"), calls);
    }

    /**
     * A position's config as the server gives it when it has no bidding items (no bidConfigs) builds its
     * chain: an auto-strategy position gets its strategy node without any platform registered. A kept
     * config of a bid-strategy position with bidding items only (no adConfig) builds what its items give
     * (none here: no platform is registered).
     */
    @Test
    public void positionWithoutOneOfItsConfigListsBuildsItsChain() {
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        LoaderChainBuilder.LoadRequest request = new LoaderChainBuilder.LoadRequest();
        request.context = RuntimeEnvironment.getApplication();
        request.adSpaceId = "5005";
        request.strategyConfig = new AdRequestController(RuntimeEnvironment.getApplication(), new Label("5005"));
        request.positionConfig = JSON.parseObject(
                "{\"autoStrategy\":true,\"adConfig\":[{\"adId\":\"7001\",\"adType\":3,\"priorityS\":1}]}",
                PositionConfigBean.class);
        request.trackingConfig = new Label("5005");
        assertTrue(LoaderChainBuilder.loadPosition(request) instanceof PositionAdController);
        request.positionConfig = JSON.parseObject(
                "{\"bidStrategy\":true,\"bidConfigs\":[{\"adId\":\"7002\",\"adType\":3}]}",
                PositionConfigBean.class);
        request.positionConfig.setConfigFromCache(true);
        assertNull(LoaderChainBuilder.loadPosition(request));
    }

    /**
     * A request handed a loaded ad by another request for the same ad (setCurrentLoader) asks for its
     * position's config; when the config comes, the chain is built on that ad and its load is reported.
     */
    @Test
    public void requestHandedALoadedAdUsesItOnceItsConfigComes() throws Exception {
        AdPlatformManager.getInstance(AppBootstrap.getConfig());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        item.setAdId("1001");
        com.talratra.guang.adcore.ad.loader.AdLoader loader = new BaiduLoaderFactory().createLoader(
                RuntimeEnvironment.getApplication(), new AdSdkInitializer(), item, new AdListenerAdapter(), null, "baidu");
        loader.loadAd();
        idle();
        AdRequestController controller = new AdRequestController(RuntimeEnvironment.getApplication(), new Label("6006"));
        controller.addListener(new AdListenerAdapter() {
            public void onAdLoaded() { calls.add("loaded"); }
        });
        controller.setCurrentLoader(loader);
        idle();
        new AdRequestController.ConfigCallback(controller, "6006").onSuccess(JSON.parseObject(
                "{\"adConfig\":[{\"adId\":\"1001\",\"adType\":3,\"priorityS\":1}]}", PositionConfigBean.class));
        idle();
        assertTrue(AdRequestController.getLoaderChain(controller) != null);
        assertTrue(calls.contains("loaded"));
    }
}
