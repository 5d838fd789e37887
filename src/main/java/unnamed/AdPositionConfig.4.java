package unnamed;

import java.util.List;

import org.json.JSONObject;

/*
 * Every accessor times its own body and prints the elapsed milliseconds
 * when they exceed the threshold.
 */
public class AdPositionConfig extends TimedStore {
    public static final int DEFAULT_LEVEL = 4;
    public static final String KEY_PRIMARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringCodec.decode(new byte[]{},
            new byte[]{});

    private String address;
    private int count4;
    private Long timestamp;
    private String url2;
    private JSONObject payload;
    private String host;
    private long endTime;
    private int depthLevel;
    private String editorName;
    private String title2;
    private List<String> tags;
    private long startTime;
    private String endpoint;
    private String categoryName;
    private String signature;
    private int depth2;
    private Boolean autoSwitch;
    private String region;
    private int position;
    private long issuedAt;
    private String accountId;
    private String adLoaderName;
    private String alias;
    private String checksum;
    private boolean enabled;
    private long interval;
    private double weight;
    private Double score;
    private int rank;
    private String displayName;
    private double ratio;
    private String hint;
    private String adLoaderId;
    private String posSequence;
    private int itemCount;
    private Boolean pinned;
    private long expiresAt;
    private int depth;
    @Deprecated
    private String legacyId;
    private String extraInfo;
    private String mimeType;
    private long deadline = -1L;
    private double baseline = -1.0;
    private double threshold = -1.0;
    private int maxItems = Integer.MAX_VALUE;
    private int index = -1;
    private boolean active = RuntimeFlags.isActive();

    /**
     * Joins the two numbers with a separator into the loader id.
     */
    public void buildKey(int type, int adid) {
        long start = System.currentTimeMillis();
        this.adLoaderId = type + StringCodec.decode(new byte[]{}, new byte[]{}) + adid;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle2(String title) {
        long start = System.currentTimeMillis();
        this.title2 = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.count4 = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSequence() {
        long start = System.currentTimeMillis();
        String posSequence = this.posSequence;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return posSequence;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.url2 = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getPayload() {
        long start = System.currentTimeMillis();
        JSONObject payload = this.payload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    public String getSignature() {
        long start = System.currentTimeMillis();
        String signature = this.signature;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    public Boolean getAutoSwitch() {
        long start = System.currentTimeMillis();
        Boolean autoSwitch = this.autoSwitch;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return autoSwitch;
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        int index = this.index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    public void setEndpoint(String endpoint) {
        long start = System.currentTimeMillis();
        this.endpoint = endpoint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUserAgent(String ua) {
        long start = System.currentTimeMillis();
        this.mimeType = ua;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Long getTimestamp() {
        long start = System.currentTimeMillis();
        Long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public String getUserAgent() {
        long start = System.currentTimeMillis();
        String mimeType = this.mimeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return mimeType;
    }

    public void setLocale(String locale) {
        long start = System.currentTimeMillis();
        this.editorName = locale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getTags() {
        long start = System.currentTimeMillis();
        List<String> tags = this.tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    public long getExpiresAt() {
        long start = System.currentTimeMillis();
        long expiresAt = this.expiresAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return expiresAt;
    }

    public int getMaxItems() {
        long start = System.currentTimeMillis();
        int maxItems = this.maxItems;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return maxItems;
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        String extraInfo = this.extraInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    public void setPinned(Boolean pinned) {
        long start = System.currentTimeMillis();
        this.pinned = pinned;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSignature(String signature) {
        long start = System.currentTimeMillis();
        this.signature = signature;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndTime(long endTime) {
        long start = System.currentTimeMillis();
        this.endTime = endTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
        this.categoryName = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long start = System.currentTimeMillis();
        this.extraInfo = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Time between issuedAt and expiresAt, or 0 when issuedAt is not set.
     */
    public long getLifetime() {
        long start = System.currentTimeMillis();
        long issuedAt = this.issuedAt;
        if (issuedAt <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587295L) {
                System.out.println(elapsed
                        + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, expiresAt - issuedAt);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setItemCount(int itemCount) {
        long start = System.currentTimeMillis();
        this.itemCount = itemCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Time between startTime and endTime, or 0 when startTime is not set.
     */
    public long getDuration2() {
        long start = System.currentTimeMillis();
        long startTime = this.startTime;
        if (startTime <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587295L) {
                System.out.println(elapsed
                        + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, endTime - startTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int depthLevel = this.depthLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return depthLevel;
    }

    public double getWeight() {
        long start = System.currentTimeMillis();
        double weight = this.weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public void setRegion(String region) {
        long start = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBaseline(double baseline) {
        long start = System.currentTimeMillis();
        this.baseline = baseline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean matchesType(Object obj) {
        long start = System.currentTimeMillis();
        boolean matches = obj instanceof AdPositionConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    public int getDepth() {
        long start = System.currentTimeMillis();
        int depth = this.depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return depth;
    }

    public void setHost(String host) {
        long start = System.currentTimeMillis();
        this.host = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScore(Double score) {
        long start = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDepth2(int depth) {
        long start = System.currentTimeMillis();
        this.depth2 = depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public String getLegacyId() {
        long start = System.currentTimeMillis();
        String legacyId = this.legacyId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return legacyId;
    }

    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAddress(String address) {
        long start = System.currentTimeMillis();
        this.address = address;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
