/*
 * Writes debug-only diagnostic log lines about ad events, ad loaders, ad positions, error codes
 * and SDK configuration through AppLogger. Each message is built from decoded text pieces joined
 * with the caller's values. Every public method first asks AppBootstrap.isDebugMode() and returns
 * without logging when it is false, so callers can invoke these methods unconditionally. Each
 * method also times itself with System.currentTimeMillis() and prints the elapsed milliseconds to
 * standard output only when they exceed a fixed threshold. reportOnce keeps the static reportedIds
 * set so that each cache key label is logged once while the set is kept, and logStateReport also
 * schedules two delayed checks on the main thread.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告SDK调试日志输出
 * 仅在调试模式下输出各类日志信息
 */
public class AdLogger {

    // 记录已经输出过的广告，避免重复输出
    public static HashSet<String> reportedIds;

    /**
     * 记录广告事件
     * @param eventName 事件名称
     */
    public static void logEvent(String eventName) {
        // The start time feeds the check in the finally block. Because that block runs on the
        // early debug-mode return as well, the timing check happens on every call, whether or not
        // anything is logged.
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }
            // The event name is placed between two decoded fragments. A null name is concatenated
            // as the text "null" rather than throwing.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            // The comparison is in milliseconds against the fixed constant. Standard output is
            // written only when the measured time is larger than it; otherwise the method produces
            // no console output of its own.
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录SDK启动事件
     */
    public static void logStart() {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }
            // Logs a single fixed decoded message with no caller data, so every call in debug mode
            // produces an identical line.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录广告加载事件
     * @param eventName 事件名称
     * @param adLoader 广告加载器
     */
    public static void logAdLoad(String eventName, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Both null checks guard the append. A null loader, or a loader without an ad id,
            // still logs the event part of the message instead of throwing, just without the id
            // suffix.
            if (adLoader != null && adLoader.getAdId() != null) {
                message += StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId();
            }
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据状态输出普通或错误日志
     * @param isConnected 状态标志
     */
    public static void logConnectivity(boolean isConnected) {
        // This method has no try/finally. The timing check is therefore written twice: once before
        // the early return and once after logging. If AppLogger throws, the trailing check is
        // skipped.
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            // This branch compares against a constant one smaller than the one used by the other
            // timing checks in this class.
            if (elapsed > 1702444587346L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Error level is used only when both conditions hold. For example, isConnected=false with
        // isRevoked()=false logs an error, while isConnected=false with isRevoked()=true falls to
        // the info branch, as does any call with isConnected=true.
        if (!isConnected && !PrivacyPolicyManager.getInstance().isRevoked()) {
            AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告结果
     * @param adResult 广告结果信息
     * @param extraInfo 额外信息
     */
    public static void logAdResult(AdResultInfo adResult, String extraInfo) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }

            // 记录额外信息
            if (!TextUtils.isEmpty(extraInfo)) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo);
            }

            // 记录详细结果
            if (adResult != null) {
                // All four fields are joined by string conversion, so a null message, sourceUrl or
                // extra appears as "null" in the line. A null adResult skips the line entirely,
                // and one call can produce zero, one or two log lines.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adResult.statusCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adResult.message
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adResult.sourceUrl
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adResult.extra;
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录SDK事件
     * @param eventCode 事件码
     * @param eventInfo 事件信息
     */
    public static void logSdkEvent(int eventCode, String eventInfo) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }

            // 部分事件码附加额外说明
            String suffix;
            // Only two event codes get a suffix. For 183002, the middle fragment is chosen by
            // whether the global config's getAutoClose() equals 1. For example, an autoClose value
            // of 0 selects the second fragment. 183004 always gets one fixed fragment, and every
            // other code gets "".
            if (eventCode == 183002) {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (AppBootstrap.getConfig().getAutoClose() == 1
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (eventCode == 183004) {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                suffix = "";
            }

            // The code and event info are logged before the suffix. A null eventInfo prints as
            // "null".
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + eventCode
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + eventInfo
                            + suffix);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录广告位事件
     * @param adPositionId 广告位ID
     * @param eventName 事件名称
     */
    public static void logPositionEvent(String adPositionId, String eventName) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{});

            // The position config is looked up by the same id that was logged. When no config is
            // cached, the strategy id segment is omitted, but the event name is still appended.
            PositionConfigBean adConfig = AdCacheManager.getPositionConfig(adPositionId);
            if (adConfig != null) {
                message += StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getStgId();
            }

            message += StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName;

            // 针对不同类型的事件添加标记
            if (eventName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                message += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (eventName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || eventName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || eventName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                message += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (eventName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || eventName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                message += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (eventName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                message += StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录事件名称
     * @param possibleEventName 事件名称
     */
    public static void logEventName(String possibleEventName) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + possibleEventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 对广告请求进行日志输出，但每个广告只输出一次
     * @param adRequest 广告请求
     */
    public static void reportOnce(AdRequestBase adRequest) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }

            // 初始化已输出集合
            if (reportedIds == null) {
                reportedIds = new HashSet<>();
            }

            if (adRequest == null) {
                return;
            }

            // 检查是否已输出
            if (reportedIds.contains(adRequest.getCacheKeyLabel())) {
                return;
            }

            // The label is recorded before the message is built and logged. If a later step
            // throws, the label still counts as reported and will not be logged on a retry.
            reportedIds.add(adRequest.getCacheKeyLabel());

            // When version info exists for the label, its target name is logged. Otherwise the
            // request's own ad source is used, and the message always has a name segment.
            AdVersionRegistry.AdVersionInfo info = AdVersionRegistry.loadVersionInfo(adRequest.getCacheKeyLabel());

            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adRequest.getCacheKeyLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ((info != null) ? info.getTargetName() : adRequest.getAdSource());

            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录操作成功或失败
     * @param operationName 操作名称
     * @param isSuccess 是否成功
     */
    public static void logSuccessOrFailure(String operationName, boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }

            // Both branches use the same message shape around operationName; only the log level
            // differs.
            if (isSuccess) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + operationName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + operationName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录布尔标志
     * @param flag 标志值
     */
    public static void logFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }

            // Only the success case reads the memory cache size from AppBootstrap. The failure
            // case logs a fixed error line without touching the cache.
            if (flag) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getMemoryCache().getSize());
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录错误码
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     * @param isError 为true时按错误输出
     * @param isHandled 为true时按普通日志输出
     */
    public static void logErrorCode(int errorCode, String errorMessage, boolean isError, boolean isHandled) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }

            String description;

            // 根据错误码添加额外描述
            if (5 == errorCode) {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (6 == errorCode) {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (7 == errorCode) {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (10 == errorCode) {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (10029 == errorCode) {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (10030 == errorCode) {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                description = "";
            }

            // isError takes precedence over isHandled, and isHandled only matters when isError is
            // false. For example, (true, true) logs an error, (false, true) logs info, and (false,
            // false) also logs an error. All three branches build the same message.
            if (isError) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + description + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isHandled) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + description + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + description + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录SDK状态和配置信息
     * @param sdkConfig SDK配置
     */
    public static void logStateReport(AdSourceConfig sdkConfig) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }

            // A null config returns before anything is logged or scheduled, so neither delayed
            // check below is posted.
            if (sdkConfig == null) {
                return;
            }

            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 记录配置信息
            String configInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ((sdkConfig.getAutoClose() == 1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + (sdkConfig.isDebugMode() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Info level is used only when autoClose is 1 and the config's own debug flag is off.
            // The other three combinations log an error with an extra fragment appended. For
            // example, autoClose=1 with debug on is logged as an error.
            if (sdkConfig.getAutoClose() == 1 && !sdkConfig.isDebugMode()) {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), configInfo);
            } else {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        configInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 记录SDK信息
            String sdkInfo = AppBootstrap.getSdkInfo();
            // The load timeout and SDK info are logged together. When sdkInfo equals the decoded
            // comparison fragment, nothing is appended; any other value, including null, gets the
            // extra fragment.
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkConfig.getLoadTimeout()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkInfo
                            + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkInfo) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));

            // 记录自动播放配置
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (sdkConfig.isAutoPlay() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

            // 比较两种方式获取的设备ID
            String deviceId = AppBootstrap.getDeviceId(AppBootstrap.getApplication());
            // equals is called on deviceId, so deviceId must be non-null. A null or different
            // androidId makes the comparison false and takes the error branch; matching ids log
            // the id once at info level.
            String androidId = DeviceInfo3.getAndroidId(AppBootstrap.getApplication());
            if (!deviceId.equals(androidId)) {
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            }

            // 定时检查
            ThreadUtils2.postMainDelayed(() -> {
                // Runs on the main thread 5000 ms after scheduling. It does not recheck debug
                // mode, and it logs an error only if consent item 0 has not been agreed. Each call
                // of logStateReport schedules another such check.
                long taskStartTime = System.currentTimeMillis();
                try {
                    if (!ConsentManager.isItemAgreed(0)) {
                        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } finally {
                    long taskElapsed = System.currentTimeMillis() - taskStartTime;
                    if (taskElapsed > 1702444587347L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, 5000L);

            // The second check is posted for 60000 ms later. When it runs, it logs an error if the
            // preloader is not preloading at that moment. Like the first check, it is scheduled
            // again on each call.
            ThreadUtils2.postMainDelayed(() -> {
                long taskStartTime = System.currentTimeMillis();
                try {
                    if (!AdPreLoader.getInstance().isPreloading()) {
                        AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } finally {
                    long taskElapsed = System.currentTimeMillis() - taskStartTime;
                    if (taskElapsed > 1702444587347L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, 60000L);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录广告位信息
     * @param slotId 广告位ID
     * @param slotInfo 广告位信息
     */
    public static void logSlotInfo(String slotId, PageInfo slotInfo) {
        long startTime = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isDebugMode()) {
                return;
            }
            // A null slotInfo leaves only the slot id part of the message. A non-null one appends
            // its pages and title, and either of those prints as "null" if unset.
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ((slotInfo != null) ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + slotInfo.getPages() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotInfo.getTitle()) : "");
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
