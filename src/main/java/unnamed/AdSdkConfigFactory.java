/*
 * Builds one ad-source configuration and keeps it in a single process-wide instance, so only the
 * first request's fields are used and every later call returns that same object. The builder is
 * filled from constants in AdConfigKeys, device, channel and region helpers, the application's
 * resources and manifest meta-data, and a few fields of the LaunchConfig request. The request id
 * and device info are handed over as lambdas rather than fixed values. buildLogConfigs turns the
 * request's view-state flags into the log categories given to the builder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkConfigFactory {

    /**
     * Copies the holder's instance, so both getInstance methods return the same object.
     */
    private static final AdSdkConfigFactory INSTANCE = Holder.getInstance();
    /**
     * Null until the first buildConfig call, then set once and never cleared.
     */
    private AdSourceConfig cachedConfig;

    public static class Holder {
        private static final AdSdkConfigFactory INSTANCE = new AdSdkConfigFactory();

        private Holder() {
        }

        public static AdSdkConfigFactory getInstance() {
            return INSTANCE;
        }
    }

    private AdSdkConfigFactory() {
    }

    public static AdSdkConfigFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The request is read only when nothing is cached yet; on later calls its bid price, log tag,
     * video flag and view state are ignored.
     */
    public AdSourceConfig buildConfig(@NonNull LaunchConfig request) {
        if (cachedConfig == null) {
            AdSourceConfig.Builder builder = AdSourceConfig.newBuilder();
            // The tertiary check below runs only when this returns false, so a primary source
            // gives 0 even if the tertiary check would also pass.
            boolean isDefaultSource = DeviceInfoUtils.isPrimarySource();
            // 0 for the default source, 2 for the other source, 1 otherwise
            int sourceType = isDefaultSource ? 0 : DeviceInfoUtils.isTertiarySource() ? 2 : 1;

            // App id and app key come from the same key, so the two always hold the same value.
            String appId = AdConfigKeys.cacheKeyO;
            String appKey = AdConfigKeys.cacheKeyO;
            String sourceId = StringDecoder.decode(new byte[]{}, new byte[]{});
            String logTag = request.logTag;
            // Reads an application-level meta-data entry from the manifest.
            String tracker = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The device-info lambda passes true as its last argument exactly when the privacy
            // policy has not been agreed. The show strategy is 1 inside the target region and 0
            // otherwise.
            cachedConfig = builder.setBidPrice(request.bidPrice)
                    .setSourceType(sourceType)
                    .setTagList(AdConfigKeys.loggerTag)
                    .setSessionId(AdConfigKeys.cacheKeyN)
                    .setAppId(appId)
                    .setAppKey(appKey)
                    .setCurrency(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setPackageName(AdConfigKeys.cacheKeyAc)
                    .setChannelId(ChannelUtils.getChannel(AppHelper.getApplication()))
                    .setCallback(AdConfigKeys.cacheKeyAz)
                    .setMaxRetries(AdConfigKeys.maxRetries)
                    .setSdkVersionCode(AdConfigKeys.sdkVersionCode)
                    .setAppName(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .setRequestId(() -> ComponentManager.Companion.getInstance().getRequestProvider().getRequestId())
                    .setSdkVersionName(AdConfigKeys.sdkVersionName)
                    .setDeviceInfo(() -> DeviceInfoUtils.buildDeviceInfo(AppHelper.getApplication(), false, !PrivacyPolicyManager.getInstance().isPrivacyAgreed()))
                    .setRewardEnabled(AdConfigKeys.cacheKeyAh)
                    .setClosable(AdConfigKeys.cacheKeyAi)
                    .setDeprecatedFlag(AdConfigKeys.cacheKeyAj)
                    .setHeight(AdConfigKeys.cacheKeyAo)
                    .setActivityClass(AdConfigKeys.cacheKeyAp)
                    .setHasCache(AdConfigKeys.cacheKeyAu)
                    .setAppSecret(AdConfigKeys.cacheKeyX)
                    .setTracker(tracker)
                    .setShowFlag(AdConfigKeys.cacheKeyAv)
                    .setSourceId(sourceId)
                    .setHasVideo(request.videoFlag)
                    .setAdTitle(DebugConfig.getTitle())
                    .setInterstitial(true)
                    .setTargetActivity(MainActivity.class)
                    .setReceiverClass(AdFilterUtils.isBlocked())
                    .setShowStrategy(AdFilterUtils.isTargetRegion() ? 1 : 0)
                    .setPageIndex(0)
                    .setFallbackText(AdFilterUtils.getDefaultList())
                    .setAdListener(new AdSwitchChecker())
                    .setLogTag(logTag)
                    .setLoadTimeout(EnvironmentChecker.getDeviceName(AppHelper.getApplication()))
                    .setBidder(EnvironmentChecker.resolveBrandName())
                    .setLogConfigs(buildLogConfigs(request.viewState))
                    .build();
        }
        return cachedConfig;
    }

    /**
     * Returns a fixed pair, AD_LOAD and AD_SOURCE, when the view state is null. Otherwise each
     * true flag adds one category, in the order checked below. For example, only active and
     * hovered set gives USER_TAG then AD_SOURCE. All flags false gives an empty array, not the
     * default pair.
     */
    private LogConfigE[] buildLogConfigs(ViewState viewState) {
        if (viewState == null) {
            return new LogConfigE[] { LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE };
        }
        List<LogConfigE> configList = new ArrayList<>();
        if (viewState.getActive()) {
            configList.add(LogConfigE.USER_TAG);
        }
        if (viewState.getVisible()) {
            configList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (viewState.getLocked()) {
            configList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (viewState.getDeleted()) {
            configList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (viewState.getSelected()) {
            configList.add(LogConfigE.AD_LOAD);
        }
        if (viewState.getExpanded()) {
            configList.add(LogConfigE.HIGH_ECPM);
        }
        if (viewState.getChecked()) {
            configList.add(LogConfigE.NET_REQUEST);
        }
        if (viewState.getPinned()) {
            configList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (viewState.getFocused()) {
            configList.add(LogConfigE.WIND_CONTROL);
        }
        if (viewState.getMuted()) {
            configList.add(LogConfigE.BEHAVIOR);
        }
        if (viewState.getHovered()) {
            configList.add(LogConfigE.AD_SOURCE);
        }
        if (viewState.getArchived()) {
            configList.add(LogConfigE.PUSH);
        }
        if (viewState.getStarred()) {
            configList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // A zero-length array argument makes toArray allocate an array of the list's size.
        return configList.toArray(new LogConfigE[0]);
    }
}
