package unnamed;

import android.os.SystemClock;
import java.util.Map;

public class AdPositionConfig extends TimedStore {

    private String alias2;
    private String adPosId;
    private String url2;
    private String alias4;
    private String category2;

    private double ratio;
    private Boolean available;
    private String altTitle;
    private String crowdTag;
    private String author2;
    private String caption2;
    private int autoStrategyType;
    private long timestamp2;
    private String email;
    private String extraInfo;
    private String hash;
    private String genre;
    private String editorName;

    private double ecpmMin = -1;
    private boolean active3;
    private boolean visible;
    private int count3;

    private String callbackUrl;
    private String checksum2;
    private double limit = -1;
    private boolean active4;
    private Boolean pinned;
    private int index = -1;
    private String coverImageUrl;
    private double ecpmValue;
    private String caption3;
    private double weight;
    private int thirdSourceCacheLoadFlag;
    private long startUptime;
    private String adPosName;

    private String channel;
    private Long timestamp;
    private long createdAt;
    private Boolean moduleEnabled = null;
    private String categoryName;

    // Configuration and strategy constants
    public static final int FLAG_ZERO = 0;
    public static final int KIND_DELTA = 4;
    public static final int NO_VALUE = -1;
    public static final int MIN_VALUE_DEFAULT = 0;
    public static final int DEFAULT_WEIGHT = 0;
    public static final int SOURCE_CACHE = 2;
    public static final int ECPM_FLOOR_DEFAULT = 3;
    private long bytes;
    private int depthLevel;
    @Deprecated
    private String legacyId;

    public long getElapsedMillis3() {
        long beginTime=System.currentTimeMillis();
        if (timestamp != null && timestamp > 0L && startUptime > 0L) {
            long elapsed = Math.max(0L, startUptime - timestamp.longValue());
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime=System.currentTimeMillis();
            if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return elapsed;
        }

        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return 0L;
    }

    public String getAlias() {
        long beginTime=System.currentTimeMillis();
        String value = this.alias4;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public boolean isVisible3() {
        long beginTime=System.currentTimeMillis();
        boolean value = this.visible;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public int getAutoStrategyType() {
        long beginTime=System.currentTimeMillis();
        int value = this.autoStrategyType;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getGenre() {
        long beginTime=System.currentTimeMillis();
        String value = this.genre;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getCaption2() {
        long beginTime=System.currentTimeMillis();
        String value = this.caption2;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public long getTimestamp2() {
        long beginTime=System.currentTimeMillis();
        long value = this.timestamp2;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getKey() {
        long beginTime=System.currentTimeMillis();
        String value = this.hash;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getAdPosId() {
        long beginTime=System.currentTimeMillis();
        String value = this.adPosId;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public int getThirdSourceCacheLoadFlag() {
        long beginTime=System.currentTimeMillis();
        int value = this.thirdSourceCacheLoadFlag;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public double getWeight2() {
        long beginTime=System.currentTimeMillis();
        double value = this.weight;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    // Falls back to the scale factor when no weight is set
    public double getScoreOrDefault() {
        long beginTime=System.currentTimeMillis();
        double currentWeight = getWeight2();
        if (currentWeight == 0.0) {
            double scale = getScaleFactor();
            long endTime=System.currentTimeMillis();
            if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return scale;
        }
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return currentWeight;
    }

    public void setTitle3(String title) {
        long beginTime=System.currentTimeMillis();
        this.adPosId = title;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setIndex2(int index) {
        long beginTime=System.currentTimeMillis();
        this.index = index;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTag2(String tag) {
        long beginTime=System.currentTimeMillis();
        this.genre = tag;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setFlagged2(Boolean flagged) {
        long beginTime=System.currentTimeMillis();
        this.available = flagged;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDetail(String detail) {
        long beginTime=System.currentTimeMillis();
        this.coverImageUrl = detail;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setNickname(String channel) {
        long beginTime=System.currentTimeMillis();
        this.channel = channel;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEndpoint2(String name) {
        long beginTime=System.currentTimeMillis();
        this.adPosName = name;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setMetrics(Map<String, Double> metrics) {
        long beginTime=System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (metrics != null) {
            for (Map.Entry<String, Double> entry : metrics.entrySet()) {
                sb.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.author2 = sb.toString();
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLevel(int level) {
        long beginTime=System.currentTimeMillis();
        this.count3 = level;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setThreshold2(double threshold) {
        long beginTime=System.currentTimeMillis();
        this.ecpmMin = threshold;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setNote2(String note) {
        long beginTime=System.currentTimeMillis();
        this.altTitle = note;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLimit(double limit) {
        long beginTime=System.currentTimeMillis();
        this.limit = limit;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSelected(boolean selected) {
        long beginTime=System.currentTimeMillis();
        this.active4 = selected;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDescription2(String description) {
        long beginTime=System.currentTimeMillis();
        this.checksum2 = description;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getOffsetMillis() {
        long beginTime=System.currentTimeMillis();
        long created = createdAt;
        if (created <= 0L) {
            long endTime=System.currentTimeMillis();
            if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return 0L;
        }
        long offset = Math.max(0L, startUptime - created);
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return offset;
    }

    public long getAgeMillis() {
        long beginTime=System.currentTimeMillis();
        if (startUptime <= 0L) {
            long endTime=System.currentTimeMillis();
            if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return 0L;
        }
        long age = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return age;
    }

    public String getEditorName() {
        long beginTime=System.currentTimeMillis();
        String value = this.editorName;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getCrowdTag() {
        long beginTime=System.currentTimeMillis();
        String value = this.crowdTag;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getMetricsText() {
        long beginTime=System.currentTimeMillis();
        String value = this.author2;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getUrl2() {
        long beginTime=System.currentTimeMillis();
        String value = this.url2;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getCategory2() {
        long beginTime=System.currentTimeMillis();
        String value = this.category2;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getLocale() {
        long beginTime=System.currentTimeMillis();
        String value = this.alias2;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    public String getSortKey() {
        long beginTime=System.currentTimeMillis();
        String value = this.callbackUrl;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }
}
