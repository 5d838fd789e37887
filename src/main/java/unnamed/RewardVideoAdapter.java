/*
 * Adapts a com.qq.e reward video ad to the base bidding ad class. onPrepareLoad builds the
 * RewardVideoAD with an anonymous listener and starts the load. The SDK's callbacks then move
 * state into this adapter and the base class, and pass events on to adListener. adLoaded, adShown
 * and the base loaded flag track the path from load to show. showAd, isAdReady, bid notification
 * and the JSON lookup all act on the SDK object that onPrepareLoad stores, so they need that call
 * to have run first. The static helpers each read or write one field, and the listener reaches the
 * adapter's state only through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 优量汇 激励视频 适配器
 */
public class RewardVideoAdapter extends BaseRewardBidAd {

    /**
     * SDK ad object assigned in onPrepareLoad and null before that. The null checks in showAd,
     * notifyBidResult, isAdReady and showBidAd cover that window.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Set to true by the first onADLoad, and nothing shown here resets it, so later onADLoad calls
     * return early. onError also reads it to decide whether a failure came after the load or
     * during it.
     */
    private boolean adLoaded = false;
    /**
     * Set once by showAd just before it asks the SDK to show. After that, further showAd calls
     * return at once and isAdReady reports false.
     */
    private boolean adShown = false;
    /**
     * Key under which showAd registers eventKeys with AdActivityManager. onADShow and the
     * post-load branch of onError remove the rule under this same key.
     */
    private String positionKey;
    /**
     * Four decoded strings, fixed at construction. showAd passes this list to
     * AdActivityManager.putRule under positionKey.
     */
    private ArrayList<String> eventKeys;

    /**
     * Hands every argument to the base constructor first, so codeId, positionCode, logTag and the
     * other base fields used below are set before this adapter builds its own state.
     */
    public RewardVideoAdapter(Context context, AdRequestBase requestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState2 loadContext, String adCode) {
        super(context, requestConfig, positionConfigItem, listener, loadContext, adCode);
        // The key joins a decoded prefix, the position type from the config item and this
        // instance's hashCode. Two adapters for the same position type therefore get different
        // keys whenever their hash codes differ.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        this.eventKeys = new ArrayList<>();
        // Exactly four entries are added, always in this order. The list is built once and reused
        // by every showAd call.
        this.eventKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.eventKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.eventKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.eventKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Every method prints its elapsed time when it exceeds the threshold.
    public static AdListener getLoadListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only this single field read lies between the two clock readings, so elapsed covers just
        // that read.
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener field as getLoadListener. onADShow checks getShowCallback for
     * null and then calls through this getter; the check protects the call only because both
     * getters read one field.
     */
    public static AdListener getShowListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the base logTag. All the log-tag getters here return that same field; they differ
     * only in which callback uses them, and this one feeds onError's log line.
     */
    public static String getLoadErrorLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the base logTag for onADClose's log line.
     */
    public static String getCloseLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener. onADClick calls onAdClicked through this getter after getClickCallback
     * has passed its null check.
     */
    public static AdListener getClickListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adLoaded. onADLoad uses it to drop repeated load callbacks, and onError uses it to
     * choose between its failure branches.
     */
    public static boolean isAdLoaded(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loaded = adapter.adLoaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns adListener and serves as the null check in onADClose. The two close calls that
     * follow go through getCloseTracker and getClosedListener, which read the same field.
     */
    public static AdListener getCloseCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionKey, the key that onADShow and onError pass to AdActivityManager.removeRule.
     */
    public static String getPositionKey(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = adapter.positionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns the base logTag for onADExpose's log line.
     */
    public static String getExposeLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCachedLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to the base handleLoadFailure with no other work. onError calls it only in its
     * load-failure branch, after reportLoadError has stored the combined message.
     */
    public static void retryLoad(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base positionId, which onADExpose puts in its log line along with codeId.
     */
    public static String getExposeInfo(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String info = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns the base logTag for onADLoad's log line.
     */
    public static String getLoadLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener, used as the null check before onAdShowed in onADShow.
     */
    public static AdListener getShowCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the base codeId. The same id is passed to createRewardAd in onPrepareLoad, so the
     * show log names the placement that was loaded.
     */
    public static String getShowPlacementId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static AdListener getClosedListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the base logTag for onADShow's log line.
     */
    public static String getShowLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener. onADClose calls onBeforeClose through it before it sets the click flag
     * and calls onAdClosed.
     */
    public static AdListener getCloseTracker(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the message through the base setErrorMessage. It is used in the post-load branch of
     * onError, before reportFailure runs.
     */
    public static void reportShowError(RewardVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId for the failure log line in onError.
     */
    public static String getErrorPlacementId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns codeId for the exposure log line in onADExpose.
     */
    public static String getExposePlacementId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the stored SDK ad. onADLoad calls it three times; each call finds the field set,
     * because loadAD is only called after onPrepareLoad has assigned it.
     */
    public static RewardVideoAD getRewardVideoAD(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAD ad = adapter.rewardVideoAD;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener, used as the null check before onVideoFinish in onVideoComplete.
     */
    public static AdListener getCompleteListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId for the load log line in onADLoad.
     */
    public static String getLoadPlacementId(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the base adReportHelper. onADClose records the click-detected flag on it.
     */
    public static AdPositionConfig getCloseStats(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = adapter.adReportHelper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Returns the base logTag for onADClick's log line.
     */
    public static String getClickLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the base logTag for the second onReward log line, which prints the value taken from
     * the reward map.
     */
    public static String getRewardLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCompleteLogTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes adLoaded and returns the value it was given. onADLoad passes true and ignores the
     * result.
     */
    public static boolean setAdLoaded(RewardVideoAdapter adapter, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.adLoaded = loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Stores the message through setErrorMessage in the load-failure branch of onError, before
     * retryLoad hands off to handleLoadFailure.
     */
    public static void reportLoadError(RewardVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the base class's loaded flag, not adLoaded. onADLoad sets both, and code outside this
     * adapter can read the base flag.
     */
    public static boolean setRewardReady(RewardVideoAdapter adapter, boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loaded = ready;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Returns positionId for the show log line in onADShow.
     */
    public static String getShowInfo(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String info = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns adListener. onReward calls onRewardFinish through it after getRewardCallback has
     * passed its null check.
     */
    public static AdListener getRewardListener(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRewardTag(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adReportHelper. onADShow stores the duplicate-click result on it with setFlagged2.
     */
    public static AdPositionConfig getShowStats(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = adapter.adReportHelper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Returns positionId for the load log line in onADLoad.
     */
    public static String getLoadInfo(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String info = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public static AdListener getCompleteCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adReportHelper. onADShow stores the removeRule result on it as the premium flag.
     */
    public static AdPositionConfig getShowRecord(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = adapter.adReportHelper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Returns adReportHelper. onADShow reads getOwner3 from it as the second argument to
     * isDuplicateClick.
     */
    public static AdPositionConfig getShowReport(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = adapter.adReportHelper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public static String getErrorInfo(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String info = adapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns adReportHelper. onADClick records the click-detected flag on it.
     */
    public static AdPositionConfig getErrorStats(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig stats = adapter.adReportHelper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Returns adListener, used only as the null check in onReward.
     */
    public static AdListener getRewardCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, used as the null check that decides whether onADLoad calls
     * handleLoadSuccess.
     */
    public static AdListener getLoadCallback(RewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void onPrepareLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK object is built with the host context, codeId, the listener below and
        // positionCode. It is stored in the field before loadAD runs, so any callback that calls
        // getRewardVideoAD finds it set.
        this.rewardVideoAD = createRewardAd(hostContext, codeId, new RewardVideoADListener() {
            @Override
            public void onReward(Map<String, Object> stringObjectMap) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugChunked(getRewardTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads one entry from the SDK's reward map under a decoded key. The value is only
                // logged, and a missing key logs null.
                Object wrappedValue = stringObjectMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.debugChunked(getRewardLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + wrappedValue);
                // The reward callback is passed on only when a listener exists; otherwise the
                // reward is just logged.
                if (getRewardCallback(RewardVideoAdapter.this) != null) {
                    getRewardListener(RewardVideoAdapter.this).onRewardFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugChunked(getShowLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowInfo(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowPlacementId(RewardVideoAdapter.this));
                // removeRule unregisters the rule that showAd put under positionKey. Its boolean
                // result is kept on the report helper as the premium flag.
                boolean isOld = AdActivityManager.getInstance().removeRule(getPositionKey(RewardVideoAdapter.this));
                getShowRecord(RewardVideoAdapter.this).setPremiumFlag(isOld);
                // Asks AdActivityManager about a duplicate click, using a decoded key and the
                // report helper's getOwner3 value. The answer is stored with setFlagged2 before
                // any listener is called.
                boolean isDuplicated = AdActivityManager.getInstance().isDuplicateClick(StringDecoder.decode(new byte[]{}, new byte[]{}), getShowReport(RewardVideoAdapter.this).getOwner3());
                getShowStats(RewardVideoAdapter.this).setFlagged2(isDuplicated);
                // Both flags are recorded even when no listener is set; only onAdShowed depends on
                // the null check.
                if (getShowCallback(RewardVideoAdapter.this) != null) {
                    getShowListener(RewardVideoAdapter.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long currentTimeMillis = System.currentTimeMillis();
                // The exposure callback only logs, with positionId and codeId in the message.
                AppLogger.debugChunked(getExposeLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExposeInfo(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExposePlacementId(RewardVideoAdapter.this));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugChunked(getClickLogTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCallback(RewardVideoAdapter.this) != null) {
                    // The click-detected state is read and stored on the report helper only when a
                    // listener exists. It is set before onAdClicked runs, so the listener can
                    // already read it.
                    boolean alreadyClickedInCp = AdActivityManager.getInstance().isClickDetected();
                    getErrorStats(RewardVideoAdapter.this).setFlagged(alreadyClickedInCp);
                    getClickListener(RewardVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugChunked(getCloseLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallback(RewardVideoAdapter.this) != null) {
                    // Order on close: onBeforeClose, then the click-detected flag on the report
                    // helper, then onAdClosed. With no listener, none of the three happens.
                    getCloseTracker(RewardVideoAdapter.this).onBeforeClose();
                    boolean alreadyClickedInCp = AdActivityManager.getInstance().isClickDetected();
                    getCloseStats(RewardVideoAdapter.this).setFlagged(alreadyClickedInCp);
                    getClosedListener(RewardVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugChunked(getLoadLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadInfo(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadPlacementId(RewardVideoAdapter.this));
                // Repeated load callbacks stop here, so onBidPrice, setExtras and
                // handleLoadSuccess run once per adapter. For example, a second onADLoad finds
                // adLoaded true and returns after logging.
                if (isAdLoaded(RewardVideoAdapter.this)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586774L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // adLoaded is set before the bid price is reported, so a load callback that
                // arrives while this one is still running also returns early.
                setAdLoaded(RewardVideoAdapter.this, true);
                // Passes the SDK's eCPM and eCPM level to the base onBidPrice; both are read from
                // the loaded SDK object.
                RewardVideoAdapter.this.onBidPrice(getRewardVideoAD(RewardVideoAdapter.this).getECPM(), getRewardVideoAD(RewardVideoAdapter.this).getECPMLevel());

                // Hands the SDK's extra info map to the base setExtras before the load is
                // reported.
                RewardVideoAdapter.this.setExtras(getRewardVideoAD(RewardVideoAdapter.this).getExtraInfo());
                setRewardReady(RewardVideoAdapter.this, true);
                // Both ready flags are set even with no listener; only handleLoadSuccess depends
                // on the listener being present.
                if (getLoadCallback(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.this.handleLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // With a null adError the log line ends in an empty string and nothing else
                // happens, so neither failure path runs.
                AppLogger.debugChunked(getLoadErrorLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorInfo(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorPlacementId(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // The message joins the error code, a decoded separator and the SDK message;
                    // both branches below store it.
                    String errorMsg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                    // After a load, such as a failure once playback has started, the rule from
                    // showAd is removed, the message is stored and reportFailure gets the raw code
                    // and text. Before a load, a tracking record is sent with an empty string, 0
                    // and 3, the message is stored, and the base failure handling runs.
                    if (isAdLoaded(RewardVideoAdapter.this)) {
                        AdActivityManager.getInstance().removeRule(getPositionKey(RewardVideoAdapter.this));
                        reportShowError(RewardVideoAdapter.this, errorMsg);
                        reportFailure(adError.getErrorCode(), adError.getErrorMsg());
                    } else {
                        reportTracking("", 0, 3);
                        reportLoadError(RewardVideoAdapter.this, errorMsg);
                        retryLoad(RewardVideoAdapter.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.debugChunked(getCompleteLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompleteListener(RewardVideoAdapter.this) != null) {
                    // onVideoFinish is passed on only when a listener exists; either way the
                    // completion is logged.
                    getCompleteCallback(RewardVideoAdapter.this).onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // The cache callback only logs; readiness comes from onADLoad alone.
                AppLogger.debugChunked(getCachedLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, positionCode);
        // Loading starts only after the listener and SDK object are in place. Results arrive later
        // through onADLoad or onError, not from this call.
        this.rewardVideoAD.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBidResult(String adType, int winPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAD != null) {
            AppLogger.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdSource() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adType +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
            );
            rewardVideoAD.sendLossNotification(winPrice, 1, adType);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whatever the adapter's state.
     */
    public boolean isRetryable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adShown) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444586775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                // adShown is set before the SDK call, so a second showAd returns at the first
                // check whatever showAD then does.
                this.adShown = true;
                // The rule is registered before showing, so the removeRule in onADShow, or in the
                // post-load branch of onError, finds it under the same key.
                AdActivityManager.getInstance().putRule(positionKey, this.eventKeys);
                rewardVideoAD.showAD();
            } else {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = getAdJsonObject();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Starts from adLoaded and returns false once this adapter or the SDK has shown the ad.
     * Example: loaded and not shown gives true; after showAd it gives false; before onADLoad it
     * gives false whatever the other checks say.
     */
    public boolean isAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean res = adLoaded;
        if (adShown) {
            res = false;
        } else if (rewardVideoAD != null && rewardVideoAD.hasShown()) {
            res = false;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void showBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAD != null) {
            rewardVideoAD.sendWinNotification(showPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canReport() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取广告配置信息
     */
    public JSONObject getAdJsonObject() throws Throwable {
        // Needs rewardVideoAD to be set, because the first lookup starts from it and from its
        // class hierarchy.
        long currentTimeMillis = System.currentTimeMillis();
        // Walks a chain of private SDK fields by reflection down to the ad's JSON data
        Object outer = ReflectUtils2.getFieldValue(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each step reads a field named by a decoded string from the object found by the step
        // before. The declaring class is chosen per step: its own class here and in the next step,
        // and its superclass in the last step.
        Object middle = ReflectUtils2.getFieldValue(outer, outer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectUtils2.getFieldValue(middle, middle.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtils2.getFieldValue(inner, inner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject. A null field value gives a null result, and a
        // value of any other type throws ClassCastException to the caller.
        JSONObject jsonObject = (JSONObject) adData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

}
