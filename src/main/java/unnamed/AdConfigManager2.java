/*
 * Singleton that requests ad configuration through AdConfigFetcher, turns the JSON replies into
 * beans, and hands them to callbacks. The preload, product-ID map and high-eCPM loaders parse a
 * reply and pass it straight to a BidCallback. Position loading is richer: success goes through
 * dispatchPosition and failure through handleRequestError, and both end in dispatchResult.
 * dispatchResult copies shared root fields into every ad item and notifies the listener. Accepted
 * position results are saved to AdCacheManager, other results are kept only in memory, and cached
 * configs stand in when the server asks for them or the request fails. Every method also prints
 * its elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile so a thread that sees a non-null value outside the lock also sees the fully built
     * object.
     */
    private static volatile AdConfigManager2 instance;

    private final Context context;
    private final AdConfigFetcher configFetcher;
    private final BottomAdPoolConfigLoader bottomLoader;

    /**
     * Double-checked locking builds the manager once; only the first caller's context is used and
     * later contexts are ignored. The timing code around it does not change the returned instance.
     */
    public static AdConfigManager2 getInstance(Context context) {
        long startAt = System.currentTimeMillis();
    if (instance == null) {
            synchronized (AdConfigManager2.class) {if (instance == null) {
        instance = new AdConfigManager2(context);
    }
}}
        AdConfigManager2 result = instance;
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AdConfigManager2(Context context) {
        // Keeps the application-wide context, so the long-lived singleton holds no reference to
        // the Activity or Service that first called it.
        this.context = context.getApplicationContext();
        this.configFetcher = new AdConfigFetcher(this.context);
        this.bottomLoader = new BottomAdPoolConfigLoader();
    }

    /**
     * Parses the whole basic-config reply into a PreLoadBean. A null parse result is reported
     * through onError with a decoded message. A request failure passes the Volley error's own
     * message, which may be null.
     */
    public void loadPreLoad(BidCallback<PreLoadBean> callback) {
        long startAt = System.currentTimeMillis();
        configFetcher.fetchBasicConfig(
                response -> {
                    long stepStart = System.currentTimeMillis();
                    PreLoadBean dataSet = JSON.parseObject(response.toString(), PreLoadBean.class);
                    if (null != dataSet) {
                        callback.onSuccess(dataSet);
                        long stepElapsed = System.currentTimeMillis() - stepStart;
                        if (stepElapsed > 1702444587072L) {
                            System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long stepElapsed = System.currentTimeMillis() - stepStart;
                    if (stepElapsed > 1702444587072L) {
                        System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long stepStart = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long stepElapsed = System.currentTimeMillis() - stepStart;
                    if (stepElapsed > 1702444587072L) {
                        System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expects the reply to carry a JSON array under a decoded key and parses it into mapping
     * beans. A missing or non-array value makes optJSONArray return null. Both that case and a
     * request failure call onError(null), so the callback cannot tell them apart.
     */
    public void loadProdIdMap(BidCallback<List<AdProdID2PosAdIDBean>> callback) {
        long startAt = System.currentTimeMillis();
        configFetcher.fetchConfig(
                response -> {
                    long stepStart = System.currentTimeMillis();
                    JSONArray list = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (null == list) {
                        callback.onError(null);
                    } else {
                        List<AdProdID2PosAdIDBean> dataSet = JSON.parseArray(list.toString(), AdProdID2PosAdIDBean.class);
                        callback.onSuccess(dataSet);
                    }
                    long stepElapsed = System.currentTimeMillis() - stepStart;
                    if (stepElapsed > 1702444587072L) {
                        System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long stepStart = System.currentTimeMillis();
                    callback.onError(null);
                    long stepElapsed = System.currentTimeMillis() - stepStart;
                    if (stepElapsed > 1702444587072L) {
                        System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results are delivered to settings.getDescriptor() rather than to a callback argument, so the
     * caller must set the descriptor before calling; a null descriptor silently drops the outcome.
     */
    public void loadPosition(Settings2 settings) {
        long startAt = System.currentTimeMillis();
        configFetcher.fetchAdConfig(
                settings,
                response -> dispatchPosition(settings, response),
                error -> handleRequestError(settings, error)
        );
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success parseHighEcpm fills the pool lists before the callback sees them. On failure the
     * callback receives the Volley error's message.
     */
    public void loadHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> callback) {
        long startAt = System.currentTimeMillis();
        configFetcher.fetchUserConfig(
                response -> parseHighEcpm(callback, response),
                error -> {
                    long stepStart = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long stepElapsed = System.currentTimeMillis() - stepStart;
                    if (stepElapsed > 1702444587072L) {
                        System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchPosition(Settings2 settings, PositionConfigBean config) {
        long startAt = System.currentTimeMillis();
        // The label is marked as loaded before any outcome is known, so it is recorded even when
        // dispatching later reports an error.
        AdCacheManager.addLoadedPosition(settings.getLabel());

        PositionConfigBean fallbackConfig = null;
        if (null != config) {
            // A config that came from the server is flagged as not local before any substitution
            // happens.
            config.setLocalCacheConfig(false);
            // When the server sets usePreStg, the cached config for this label replaces the server
            // config. For example, usePreStg true with a cache hit delivers the cached bean tagged
            // with a reason. With a cache miss the server bean is delivered unchanged.
            if (config.isUsePreStg()) {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel());
                fallbackConfig = AdCacheManager.loadPositionConfig(settings.getLabel());
                if (null != fallbackConfig) {
                    if (AppBootstrap.isDebugMode()) {
                        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(fallbackConfig));
                    }
                    fallbackConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // A null server config with no cache hit leaves this null, and dispatchResult then reports
        // error -1.
        PositionConfigBean finalFallback = null != fallbackConfig ? fallbackConfig : config;
        dispatchResult(settings, new AdBidListener() {
            @Override
            public void onSuccess(PositionConfigBean result) {
                long stepStart = System.currentTimeMillis();
                // dispatchResult only calls onSuccess with a non-null, non-empty config, so the
                // descriptor is reached after the cache has been updated.
                if (null != result) {
                    // A result that passes checkStrategy is saved persistently. Any other result
                    // is only held in memory, so it will not serve as a fallback later. A server
                    // config with usePreStg always fails this check, so it is never persisted.
                    if (AdConfigManager2.checkStrategy(AdConfigManager2.this, settings, result)) {
                        AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdCacheManager.savePositionConfig(settings.getLabel(), result);
                    } else {
                        AdCacheManager.putPositionConfigMemory(settings.getLabel(), result);
                    }
                }
                if (null != settings.getDescriptor()) {
                    settings.getDescriptor().onSuccess(result);
                }
                long stepElapsed = System.currentTimeMillis() - stepStart;
                if (stepElapsed > 1702444587071L) {
                    System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long stepStart = System.currentTimeMillis();
                if (null != settings.getDescriptor()) {
                    settings.getDescriptor().onError(code, message);
                }
                long stepElapsed = System.currentTimeMillis() - stepStart;
                if (stepElapsed > 1702444587071L) {
                    System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, finalFallback);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchResult(Settings2 settings, AdBidListener listener, PositionConfigBean config) {
        long startAt = System.currentTimeMillis();
        // The counter sync is requested for algorithm-strategy configs before the listener check,
        // so it happens even when no listener is set.
        if (null != config && config.isAlgStrategy()) {
            PersistentCounter.getInstance().requestSync();
        }
        if (null != listener) {
            // Null or empty configs go to onError with code -1 instead of onSuccess.
            if (null != config && !config.isEmpty()) {
                // A blank ip is filled from the global app key first, because fillItems copies
                // root.getIp() into each item and would otherwise spread the blank value.
                if (TextUtils.isEmpty(config.getIp())) {
                    config.setIp(GlobalAdConfigManager.getInstance().getAppKey());
                }
                // Both the plain ad list and the bid list are mutated in place, and the listener
                // receives this same config object.
                fillItems(settings.getName(), settings.getLabel(), config, config.getAdConfig());
                fillItems(settings.getName(), settings.getLabel(), config, config.getBidConfigs());
                listener.onSuccess(config);
                long stepElapsed = System.currentTimeMillis() - startAt;
                if (stepElapsed > 1702444587072L) {
                    System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long stepElapsed = System.currentTimeMillis() - startAt;
                if (stepElapsed > 1702444587072L) {
                    System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            long stepElapsed = System.currentTimeMillis() - startAt;
            if (stepElapsed > 1702444587072L) {
                System.out.println(stepElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleRequestError(Settings2 settings, VolleyError error) {
        long startAt = System.currentTimeMillis();
        PositionConfigBean fallback = null;
        // The cache is only tried when settings has no values. With values present the failure is
        // logged as a warning and reported straight to the descriptor.
        if (!settings.hasValues()) {
            fallback = AdCacheManager.loadPositionConfig(settings.getLabel());
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        }

        if (null != fallback) {
            fallback.setLocalCacheConfig(true);
            Pair<Integer, String> resolved = buildErrorInfo(error);
            fallback.setUseLocalStgReason(resolved.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.second);
            // The descriptor is passed directly as the listener, which skips dispatchPosition's
            // caching wrapper, so the cached config is not saved again. A null descriptor is
            // tolerated by dispatchResult.
            dispatchResult(settings, settings.getDescriptor(), fallback);
            long elapsed = System.currentTimeMillis() - startAt;
            if (elapsed > 1702444587072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Pair<Integer, String> errorInfo = buildErrorInfo(error);
            if (null != settings.getDescriptor()) {
                settings.getDescriptor().onError(errorInfo.first, errorInfo.second);
            }
            long elapsed = System.currentTimeMillis() - startAt;
            if (elapsed > 1702444587072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps a Volley error to a code and text, checking the types in order so that the first match
     * wins. The default is -1 with the class's simple name plus the message. A YGServerError keeps
     * its own code and gets a prefixed message. A ParseError becomes -500 with each stack frame
     * appended after a decoded separator. A TimeoutError becomes 500, and its message is replaced
     * entirely.
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError error) {
        long startAt = System.currentTimeMillis();
        int code = -1;
        String message = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        if (error instanceof YGServerError) {
            code = ((YGServerError) error).getErrorCode();
            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
        } else if (error instanceof ParseError) {
            code = -500;
            StringBuilder stackTrace = new StringBuilder();
            for (StackTraceElement stackTraceElement : error.getStackTrace()) {
                stackTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stackTrace.append(stackTraceElement.toString());
            }
            message += stackTrace.toString();
        } else if (error instanceof TimeoutError) {
            code = 500;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Pair<Integer, String> result = new Pair<>(code, message);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies the root bean's identifiers, strategy, limits and ip into every item, overwriting
     * whatever the items held. productId and positionId come from the arguments instead of the
     * root. A null list is skipped.
     */
    private void fillItems(String productId, String positionId, PositionConfigBean root, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long startAt = System.currentTimeMillis();
        if (null == items) {
            long elapsed = System.currentTimeMillis() - startAt;
            if (elapsed > 1702444587072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(root.getVAdPosId());
            item.setVadPosName(root.getVadPosName());
            item.setAdProductID(productId);
            item.setAdPositionID(positionId);
            item.setStgId(root.getStgId());
            item.setStgName(root.getStgName());
            item.setCrowdId(root.getCrowdId());
            item.setModuleId(root.getModuleId());
            item.setModuleName(root.getModuleName());
            item.setCpAdPosId(root.getCpAdPosId());
            item.setAdPosName(root.getAdPosName());
            item.setAdPositionType(root.getAdPositionType());
            item.setAdPositionTypeName(root.getAdPositionTypeName());
            // The item's maxShowCount takes the root's showLimit value.
            item.setMaxShowCount(root.getShowLimit());
            item.setEcpmLimit(root.getEcpmLimit());
            item.setMuted(root.getMuted());
            item.setIp(root.getIp());
            item.setAutoStrategyId(root.getAutoStrategyId());
            item.setAutoStrategyType(root.getAutoStrategyType());
            item.setBidStrategyType(root.getBidStrategyType());
        }
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pool beans carry a pool id and name instead of position ids. The pool id is therefore
     * written as both the cp and v position id, and the pool name as the position name. This
     * happens before fillItems, which then copies those values into each item. There is no
     * product, so productId is null.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> list) {
        long startAt = System.currentTimeMillis();
        if (null != list) {
            for (PositionConfigBean dataSet : list) {
                dataSet.setCpAdPosId(dataSet.getAdPoolId());
                dataSet.setVAdPosId(dataSet.getAdPoolId());
                dataSet.setAdPosName(dataSet.getAdPoolName());
                fillItems(null, dataSet.getAdPoolId(), dataSet, dataSet.getAdConfig());
                fillItems(null, dataSet.getAdPoolId(), dataSet, dataSet.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each of the four pool lists is filled, and null lists are skipped inside fillPoolConfigs.
     * The callback's onSuccess runs even when parsing yields null, so callers must handle a null
     * bean.
     */
    private void parseHighEcpm(BidCallback<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long startAt = System.currentTimeMillis();
        HighEcpmPositionConfigBean dataSet = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (null != dataSet) {
            fillPoolConfigs(dataSet.poolConfigs);
            fillPoolConfigs(dataSet.errorPoolConfigs);
            fillPoolConfigs(dataSet.bottomAdPoolConfigs);
            fillPoolConfigs(dataSet.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(dataSet);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that takes the instance explicitly; the anonymous listener in dispatchPosition
     * calls it with AdConfigManager2.this.
     */
    public static boolean checkStrategy(AdConfigManager2 instance, Settings2 settings, PositionConfigBean config) {
        long startAt = System.currentTimeMillis();
        boolean result = instance.checkStrategyUsable(settings, config);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean checkStrategyUsable(Settings2 settings, PositionConfigBean config) {
        long startAt = System.currentTimeMillis();
        // A bid-strategy config needs at least one value in settings. For example, isBidStrategy
        // true with values null or of size 0 sets this to true, which makes the config unusable.
        boolean missingValues = config.isBidStrategy() && (null == settings.getValues() || 0 == settings.getValues().size());
        boolean usePreStg = config.isUsePreStg();
        // Usable only when the config neither asks for the previous strategy nor lacks required
        // values.
        boolean usable = !usePreStg && !missingValues;
        // The reason is logged only when logging is enabled. When both conditions fail, only the
        // usePreStg reason is logged.
        if (AppLogger.isEnabled() && !usable) {
            if (usePreStg) {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (missingValues) {
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1702444587072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }
}
