package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Its own sandbox (as AdFacadeTest): loads report events, which keep this test's Application in singletons.
@Config(instrumentedPackages = "localserver")
@RunWith(RobolectricTestRunner.class)
public class AdPoolTest {

    /** A Baidu feed ad (adType 3) loaded on the stand-in, built by the platform's loader factory. */
    private static AdLoader loaded(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        item.setAdId("1001");
        item.setEcpmPrice(ecpm);
        AdLoader loader = new BaiduLoaderFactory().createLoader(RuntimeEnvironment.getApplication(),
                new AdSdkInitializer(), item, new AdListenerAdapter(), null, "baidu");
        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isLoaded());
        return loader;
    }

    /**
     * Loaded ads go to the plain pool as AdActionFactory's default action stores them (the controller's
     * scene key is only set once a controller has loaded its config, so the key is given here); the pool
     * hands out the highest price first, at one price the newer of these feed ads (the comparator's order
     * for ads that are neither bidding, banner nor interstitial), and skips one whose time in the pool is
     * over (the expiry is the loader's own: nothing in the app sets one).
     */
    @Test
    public void loadedAdsArePickedByPriceThenAgeAndAnExpiredOneIsSkipped() {
        LoaderCacheApi pool = AdSlotCache.getRecordFactory();
        AdLoader cheap = loaded(10);
        AdLoader older = loaded(30);
        AdLoader newer = loaded(30);
        newer.expireMinutes = 5;
        for (AdLoader loader : new AdLoader[]{cheap, older, newer}) {
            pool.storeLoader("6006", loader);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        assertSame(newer, pool.getLoader("6006"));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        assertSame(older, pool.getLoader("6006"));
    }

    /**
     * A loading request whose chain holds a cheaper ad than the one another request left in the pool
     * takes the pooled ad; its own ad goes back to the pool whole, to be shown later.
     */
    @Test
    public void aPooledDearerAdReplacesTheChainsAdWhichStaysUsable() {
        AdRequestController slot = new AdRequestController(RuntimeEnvironment.getApplication(), new Label("9009"), new ViewState2());
        slot.initLoad();
        RequestConfig config = new RequestConfig();
        config.setHandle(slot);
        ChainedAdLoader chain = new ChainedAdLoader(config);
        AdLoader own = loaded(10);
        chain.linkLoader(own);
        AdLoader pooled = loaded(30);
        pooled.controller = new AdRequestController(RuntimeEnvironment.getApplication(), new Label("9009"), new ViewState2());
        AdSlotCache.getEventFactory().putLoader(AdRequestController.getAdUnitId(slot), pooled);
        assertTrue(chain.isBidTimeoutReached(own));
        assertSame(pooled, chain.headLoader);
        assertFalse(own.isClosed());
    }

    /** A chain whose last ad links back to its first is cut after the last ad, keeping both. */
    @Test
    public void aChainLinkedBackToItsHeadIsCutAfterItsTail() {
        RequestConfig config = new RequestConfig();
        config.setHandle(new AdRequestController(RuntimeEnvironment.getApplication(), new Label("9009"), new ViewState2()));
        ChainedAdLoader chain = new ChainedAdLoader(config);
        AdLoader head = loaded(30), tail = loaded(20);
        chain.linkLoader(head);
        chain.linkLoader(tail);
        tail.setNextLoader(head);
        assertTrue(chain.hasNoCycle());
        assertNull(tail.getNextLoader());
        assertEquals(2, chain.countLoaders());
    }

    /** Loaders of one priority kept in a sorted set are each found there. */
    @Test
    public void loadersOfOnePriorityAreEachFoundInASortedSet() {
        java.util.TreeSet<PrioritizedAdLoader> set = new java.util.TreeSet<>();
        List<PrioritizedAdLoader> loaders = Arrays.asList(new PrioritizedAdLoader(loaded(10)),
                new PrioritizedAdLoader(loaded(10)), new PrioritizedAdLoader(loaded(10)));
        set.addAll(loaders);
        for (PrioritizedAdLoader loader : loaders) {
            assertTrue(set.contains(loader));
        }
    }

    /** Two requests that take from one chain of loaded ads each get an ad of their own. */
    @Test
    public void twoRequestsOnOneChainTakeDifferentAds() {
        AdLoader head = loaded(30);
        head.setNextLoader(loaded(20));
        assertNotSame(head.pollCached(), head.pollCached());
    }

    /**
     * The last node of a chain that finds no ad of its own takes the best loaded candidate another node
     * of the chain holds; that candidate leaves the other node, so it is not handed out a second time.
     */
    @Test
    public void aCandidateBorrowedFromAnotherNodeLeavesIt() throws Exception {
        AdRequestController slot = new AdRequestController(RuntimeEnvironment.getApplication(), new Label("9009"), new ViewState2());
        slot.initLoad();
        RequestConfig config = new RequestConfig();
        config.setHandle(slot);
        config.setRetry(new RequestConfig.Retry());
        TimedAdLoader donor = new TimedAdLoader(config);
        TimedAdLoader last = new TimedAdLoader(config);
        donor.setNext(last);
        java.lang.reflect.Field chain = AdRequestController.class.getDeclaredField("loaderChain");
        chain.setAccessible(true);
        chain.set(slot, donor);
        AdLoader borrowed = loaded(30);
        donor.candidates.add(borrowed);
        last.scheduleLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(borrowed, last.headLoader);
        assertTrue(donor.candidates.isEmpty());
    }

    /** Ecpm records of several platforms sort by platform, and within one code id the latest comes first. */
    @Test
    public void ecpmRecordsOfSeveralPlatformsSortLatestFirstWithinACodeId() {
        EcpmResult.AdEcpm older = ecpm("a", 1), other = ecpm("b", 5), newer = ecpm("a", 2);
        List<EcpmResult.AdEcpm> list = new ArrayList<>(Arrays.asList(older, other, newer));
        Collections.sort(list);
        assertEquals(Arrays.asList(newer, older, other), list);
    }

    /** An observer deleted from a chain node's observable leaves the list of its observers. */
    @Test
    public void aDeletedObserverIsNoLongerListed() {
        SynchronizedObservable observable = new SynchronizedObservable();
        java.util.Observer kept = (o, arg) -> { }, deleted = (o, arg) -> { };
        observable.addObserver(kept);
        observable.addObserver(deleted);
        observable.deleteObserver(deleted);
        assertEquals(Collections.singletonList(kept), observable.getObservers());
    }

    private static EcpmResult.AdEcpm ecpm(String platform, long execTime) {
        EcpmResult.AdEcpm e = new EcpmResult.AdEcpm();
        e.adPlatform = platform;
        e.codeId = "1";
        e.execTime = execTime;
        return e;
    }

    /** A copied request config keeps the size and equals its original. */
    @Test
    public void aCopiedRequestConfigEqualsItsOriginal() {
        RequestConfig config = new RequestConfig();
        config.setSize(3);
        assertEquals(config, config.copy());
    }

    /** A loader that has finished frees its place in its platform's channel, so the next loader there can start. */
    @Test
    public void aFinishedLoaderFreesItsChannelForTheNext() {
        AdLoader first = loaded(30), next = loaded(20);
        AdLoadDispatcher dispatcher = new AdLoadDispatcher(null);
        AdAdapter channel = dispatcher.getChannel(first);
        assertTrue(channel.tryAdd(first));
        dispatcher.load(first, false);
        assertTrue(channel.tryAdd(next));
    }
}
