package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdItem extends TimedStore {

    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FIRST = 1;
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private double baseline = -1;
    private double limit = -1;
    private int attempts = 0;

    private int autoStrategyType;
    private String genre;
    private String channel;
    private boolean active2;
    private String extraInfo;

    private int ecpmLimit;


    private String alias4;
    private String bodyText;
    private String adPosId;
    private String adPosAlias;
    private String adPositionType;
    private String description2;
    private Boolean available;
    private String category2;
    private String host;
    private String hint;
    private String archived;
    private boolean active = AdConfigManager3.isEnabledInConfig();
    private int priority;
    private String adLoaderName;
    private long startTime;
    private Double level;
    private String accountId;
    private String category;
    private String dateText;
    private String hash;
    private int level2;
    private int count2;
    private long createdAt;
    private long startUptime;
    private int countLimit;
    private List<String> tags;
    private boolean debugMode;
    private List<String> tags2;
    private String categoryName;
    private String remark;
    private String region;
    private JSONObject payload;
    private String code;
    private boolean hidden;
    private String note;
    private String url2;
    private long deadline2;

    public int getFlags() {
        long t = System.currentTimeMillis();
        int result = countLimit;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getCategory() {
        long t = System.currentTimeMillis();
        String result = adLoaderName;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getAuthor2() {
        long t = System.currentTimeMillis();
        String result = host;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getSummary3() {
        long t = System.currentTimeMillis();
        String result = archived;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setSource(String source) {
        long t = System.currentTimeMillis();
        bodyText = source;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Boolean getEnabled() {
        long t = System.currentTimeMillis();
        Boolean result = available;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getPriority() {
        long t = System.currentTimeMillis();
        int result = priority;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setAlias(String alias) {
        long t = System.currentTimeMillis();
        accountId = alias;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getText() {
        long t = System.currentTimeMillis();
        String result = adPosId;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public List<String> getTags() {
        long t = System.currentTimeMillis();
        List<String> result = tags;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getCount4() {
        long t = System.currentTimeMillis();
        int result = count2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getMessage() {
        long t = System.currentTimeMillis();
        String result = adPosAlias;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setDeadline(long deadline) {
        long t = System.currentTimeMillis();
        deadline2 = deadline;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getDuration() {
        long t = System.currentTimeMillis();
        long result = startTime;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setAttachments(List<String> attachments) {
        long t = System.currentTimeMillis();
        tags2 = attachments;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getDescription5() {
        long t = System.currentTimeMillis();
        String result = channel;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getLevel() {
        long t = System.currentTimeMillis();
        int result = level2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setMessage(String message) {
        long t = System.currentTimeMillis();
        adPosAlias = message;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getRegion() {
        long t = System.currentTimeMillis();
        String result = region;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setRetryCount(int retryCount) {
        long t = System.currentTimeMillis();
        ecpmLimit = retryCount;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Time elapsed since startUptime on the uptime clock; 0 while startUptime is unset.
    public long getElapsedMillis() {
        long t = System.currentTimeMillis();
        if (startUptime <= 0) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1702444587295L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long elapsed = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return elapsed;
    }

    public void setHost(String host) {
        long t = System.currentTimeMillis();
        category2 = host;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Double getScore() {
        long t = System.currentTimeMillis();
        Double result = level;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getTitle3() {
        long t = System.currentTimeMillis();
        String result = category;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getOwner() {
        long t = System.currentTimeMillis();
        String result = description2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setTags(List<String> list) {
        long t = System.currentTimeMillis();
        tags = list;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isActive() {
        long t = System.currentTimeMillis();
        boolean result = active2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setVersion(String version) {
        long t = System.currentTimeMillis();
        hint = version;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setKey(String key) {
        long t = System.currentTimeMillis();
        alias4 = key;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSignature() {
        long t = System.currentTimeMillis();
        String result = extraInfo;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setPriority(int priority) {
        long t = System.currentTimeMillis();
        this.priority = priority;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPath2(String path2) {
        long t = System.currentTimeMillis();
        hash = path2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getHash() {
        long t = System.currentTimeMillis();
        String result = dateText;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public double getRatio() {
        long t = System.currentTimeMillis();
        double result = limit;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isAvailable() {
        long t = System.currentTimeMillis();
        if (AdConfigManager3.isEnabledInConfig()) {
            boolean result = active;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1702444587296L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public void setHidden(boolean hidden) {
        long t = System.currentTimeMillis();
        debugMode = hidden;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLocked(boolean locked) {
        long t = System.currentTimeMillis();
        this.hidden = locked;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
