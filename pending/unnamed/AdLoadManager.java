package unnamed;
import android.content.Context;
import android.os.SystemClock;

/**
 * 广告加载管理器
 */
public class AdLoadManager {

    private String vAdPosId;
    public String adSourceName;
    private long requestStartTime;
    private Context context;
    private AdLoaderNode loaderChain;
    private String adPositionTypeName;

    private static final int BATCH_SIZE2 = 0x40;
    private static final int FLAG_ACTIVE = 0x1;
    private static final int FLAG_RESET = 0x100;
    private static final int FLAG_RETRY = 0x800;
    private static final int FLAG_CLICKED = 0x80;
    private static final int FLAG_BIDDING = 0x20;
    private static final int FLAG_PENDING = 0x4;
    private static final int MAX_LOAD_ATTEMPTS = 0x10;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    //广告请求结果回调：接收状态码与消息，输出日志并上报统计事件
    public static class ConfigCallback implements AdBidListener {
        private final String tag;
        private final AdLoadManager owner;

        ConfigCallback(String tag, AdLoadManager owner) {
            this.tag = tag;
            this.owner = owner;
        }

        @Override
        public void onLog(int responseCode, String rawLog) {
            long callStartTime = System.currentTimeMillis();

            if (owner == null || owner.isBusy()) {
                long callEndTime = System.currentTimeMillis();
                long duration = callEndTime - callStartTime;
                if (duration > 1702444587309L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdLoadManager.getCallback(owner) != null) {
                AdLoadManager.getCallback(owner).onLog(responseCode, rawLog);
            }

            // 获取请求开始时间
            long requestStart = owner.getOrCreateEntry(tag).getTimestamp();

            // 判断异常状态并输出日志
            if (responseCode == -2) {
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager.getAdPositionTypeName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseCode + " " + rawLog + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(null, AdLoadManager.getAdPositionTypeName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseCode + " " + rawLog);
            }

            long requestEnd = SystemClock.uptimeMillis();
            long elapsed = requestEnd - requestStart;
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager.getAdPositionTypeName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);

            AdPositionConfig config = new AdPositionConfig();
            config.setCacheSize(owner.hashCode());
            config.setTag(tag);
            config.setAdPositionTypeName(AdLoadManager.getAdPositionTypeName(owner));
            config.setStartTime(requestStart);

            if (owner.isInterstitial()) {
                config.setEndTime(AdLoadManager.getStartTime(owner));
            } else {
                config.setEndTime(SystemClock.uptimeMillis());
            }

            // 按当前状态设置标记
            if (owner.isAvailable()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isInterstitial()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFailedFlag()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBanner()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFeed()) {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            config.setViewCount(responseCode);
            config.setCpAdPosName(rawLog);
            config.setPositionId(owner.getPositionId());

            if (AdLoadManager.getPositionConfig(owner) != null) {
                config.setPayload(AdLoadManager.getPositionConfig(owner).getExtras());
            }

            // 上报统计事件
            EventReporter6.reportEvent(config);
            EventTracker2.getInstance(AdLoadManager.getContext(owner)).reportAdSlot(3, AdLoadManager.getAdPositionTypeName(owner), "", "", rawLog);

            ThreadUtils2.postToMainThread(() -> owner.reportMessage(rawLog));

            long callEndTime = System.currentTimeMillis();
            long duration = callEndTime - callStartTime;
            if (duration > 1702444587309L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
