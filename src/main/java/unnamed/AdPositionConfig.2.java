package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends TimedStore {

    public static final int MODE_ONE = 1;
    public static final int MODE_FALLBACK = 4;

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int STATE_CLOSED = 3;
    public static final int PRIORITY_HIGH = 3;
    public static final int DEFAULT_WEIGHT = 0;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_INFO = 2;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_ZERO = 0;
    public static final int NO_VALUE = -1;
    public static final int KIND_DELTA = 4;

    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_JOINER = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String title2;
    private String accountEmail;
    private int count4;
    private String adPosName;
    private long deadline = -1;
    private Long timestamp;
    private int sortOrder;
    private String category;
    private String code;
    private List<String> tags;
    private Double level;
    private String url2;
    private int count2;
    private JSONObject payload;
    private String categoryName;
    private double ecpmMin = -1;
    private long createdAt;
    private int ecpmLimit;
    private String coverImageUrl;
    private String description2;
    private int autoStrategyType;
    private String genre;
    private String adPositionType;
    private Boolean available;
    private String author2;
    private int maxItems;
    private String adPosId;
    private String caption;
    private String bodyText;
    private double baseline = -1;
    private String alias;
    private String region;
    private String host;
    private String contactEmail;
    private List<String> tags2;
    private long startTime;
    private String extraInfo;
    private String altTitle;
    private String endpoint;
    private String mimeType;
    private double threshold = -1;
    private boolean enabled;
    private String adPosAlias;
    private Boolean autoSwitch;
    private String alias2;
    private int level2;
    private int depth2;
    private long timestamp2;
    private String accountId;
    private String hint;
    private String checksum;
    private String alias3;
    private double limit = -1;
    private int attempts = 0;
    private long deadline2;
    private int attempts2;
    private String displayName;
    private double weight;
    private String adLoaderName;
    private long startTime2;
    private String alias4;
    private String checksum2;
    private String hash;
    private int priority;
    private String dateText;
    private boolean active2;
    private String archived;
    private String cacheName;
    private String cacheTag;
    private int fontSize;
    private String edition;
    private int countLimit;
    private Boolean pinned;
    private String caption2;
    private long bytes;
    private int count3;
    private int depthLevel;
    private long startUptime;
    private boolean active4;
    private String caption3;
    private String callbackUrl;
    private String channel;
    private String subtitleText;
    private int cacheSize = -1;
    private boolean active = AdConfigManager3.isEnabledInConfig();
    private double ratio;
    private String crowdTag;

    @Override
    public int hashCode() {
        long timerStart = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getPort();
        long $deadline = this.getDeadline();
        result = result * PRIME + (int) ($deadline ^ ($deadline >>> 32));
        result = result * PRIME + this.getSortOrder();
        result = result * PRIME + this.getFlags();
        result = result * PRIME + this.getLevelIndex();
        result = result * PRIME + this.getCount2();
        result = result * PRIME + this.getCount3();
        long $weight2 = Double.doubleToLongBits(this.getWeight2());
        result = result * PRIME + (int) ($weight2 ^ ($weight2 >>> 32));
        long $ratio = Double.doubleToLongBits(this.getScaleFactor());
        result = result * PRIME + (int) ($ratio ^ ($ratio >>> 32));
        long $duration = this.getDuration();
        result = result * PRIME + (int) ($duration ^ ($duration >>> 32));
        long $startTime = this.getStartTime();
        result = result * PRIME + (int) ($startTime ^ ($startTime >>> 32));
        long $lastSyncTime = this.getLastSyncTime();
        result = result * PRIME + (int) ($lastSyncTime ^ ($lastSyncTime >>> 32));
        long $timestamp2 = this.getTimestamp2();
        result = result * PRIME + (int) ($timestamp2 ^ ($timestamp2 >>> 32));
        long $expiresAt = this.getExpiresAt();
        result = result * PRIME + (int) ($expiresAt ^ ($expiresAt >>> 32));
        long $startUptime = this.getStartUptime();
        result = result * PRIME + (int) ($startUptime ^ ($startUptime >>> 32));
        long $score2 = Double.doubleToLongBits(this.getScore2());
        result = result * PRIME + (int) ($score2 ^ ($score2 >>> 32));
        long $ecpmThreshold = Double.doubleToLongBits(this.getEcpmThreshold());
        result = result * PRIME + (int) ($ecpmThreshold ^ ($ecpmThreshold >>> 32));
        result = result * PRIME + this.getColorCode();
        result = result * PRIME + this.getPageIndex();
        result = result * PRIME + this.getPriority();
        long $lastLoadTime = this.getLastLoadTime();
        result = result * PRIME + (int) ($lastLoadTime ^ ($lastLoadTime >>> 32));
        long $factor = Double.doubleToLongBits(this.getFactor());
        result = result * PRIME + (int) ($factor ^ ($factor >>> 32));
        long $ratio2 = Double.doubleToLongBits(this.getRatio());
        result = result * PRIME + (int) ($ratio2 ^ ($ratio2 >>> 32));
        result = result * PRIME + this.getMode();
        result = result * PRIME + this.getMaxItems();
        result = result * PRIME + (isVisible() ? 79 : 97);
        result = result * PRIME + (isVisible3() ? 79 : 97);
        result = result * PRIME + (isVisible2() ? 79 : 97);
        result = result * PRIME + this.getMark();
        result = result * PRIME + this.getCount4();
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + (isActive2() ? 79 : 97);
        result = result * PRIME + this.getPageCount();
        result = result * PRIME + (isAvailable() ? 79 : 97);
        result = result * PRIME + (isActive() ? 79 : 97);
        result = result * PRIME + (isLocked() ? 79 : 97);
        result = result * PRIME + this.getLevel();
        long $margin = Double.doubleToLongBits(this.getMargin());
        result = result * PRIME + (int) ($margin ^ ($margin >>> 32));
        long $ratio3 = Double.doubleToLongBits(this.getRatio2());
        result = result * PRIME + (int) ($ratio3 ^ ($ratio3 >>> 32));
        result = result * PRIME + this.getWeight();
        result = result * PRIME + this.getLimit();
        result = result * PRIME + this.getStgLevel();
        result = result * PRIME + this.getSequence();
        result = result * PRIME + this.getRank();
        Object $timestamp = this.getTimestamp();
        result = result * PRIME + ($timestamp == null ? 43 : $timestamp.hashCode());
        Object $score = this.getScore();
        result = result * PRIME + ($score == null ? 43 : $score.hashCode());
        Object $enabled3 = this.getEnabled3();
        result = result * PRIME + ($enabled3 == null ? 43 : $enabled3.hashCode());
        Object $enabled2 = this.getEnabled2();
        result = result * PRIME + ($enabled2 == null ? 43 : $enabled2.hashCode());
        Object $enabled = this.getEnabled();
        result = result * PRIME + ($enabled == null ? 43 : $enabled.hashCode());
        Object $rating = this.getRating();
        result = result * PRIME + ($rating == null ? 43 : $rating.hashCode());
        Object $autoSwitch = this.getAutoSwitch();
        result = result * PRIME + ($autoSwitch == null ? 43 : $autoSwitch.hashCode());
        Object $title2 = this.getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        Object $message = this.getMessage();
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        Object $description4 = this.getDescription4();
        result = result * PRIME + ($description4 == null ? 43 : $description4.hashCode());
        Object $signature2 = this.getSignature2();
        result = result * PRIME + ($signature2 == null ? 43 : $signature2.hashCode());
        Object $note2 = this.getNote2();
        result = result * PRIME + ($note2 == null ? 43 : $note2.hashCode());
        Object $nickname = this.getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        Object $label3 = this.getLabel3();
        result = result * PRIME + ($label3 == null ? 43 : $label3.hashCode());
        Object $crowdId = this.getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        Object $hash = this.getHash();
        result = result * PRIME + ($hash == null ? 43 : $hash.hashCode());
        Object $noteText = this.getNoteText();
        result = result * PRIME + ($noteText == null ? 43 : $noteText.hashCode());
        Object $username = this.getUsername();
        result = result * PRIME + ($username == null ? 43 : $username.hashCode());
        Object $thumbnailUrl = this.getThumbnailUrl();
        result = result * PRIME + ($thumbnailUrl == null ? 43 : $thumbnailUrl.hashCode());
        Object $summary2 = this.getSummary2();
        result = result * PRIME + ($summary2 == null ? 43 : $summary2.hashCode());
        Object $displayName = this.getDisplayName();
        result = result * PRIME + ($displayName == null ? 43 : $displayName.hashCode());
        Object $cpAdPosName = this.getCpAdPosName();
        result = result * PRIME + ($cpAdPosName == null ? 43 : $cpAdPosName.hashCode());
        Object $signature = this.getSignature();
        result = result * PRIME + ($signature == null ? 43 : $signature.hashCode());
        Object $alias = this.getAlias();
        result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
        Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        Object $namespace = this.getNamespace();
        result = result * PRIME + ($namespace == null ? 43 : $namespace.hashCode());
        Object $description2 = this.getDescription2();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());
        Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        Object $label2 = this.getLabel2();
        result = result * PRIME + ($label2 == null ? 43 : $label2.hashCode());
        Object $posGroupName = this.getPosGroupName();
        result = result * PRIME + ($posGroupName == null ? 43 : $posGroupName.hashCode());
        Object $key = this.getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        Object $url2 = this.getUrl2();
        result = result * PRIME + ($url2 == null ? 43 : $url2.hashCode());
        Object $baseUrl = this.getBaseUrl();
        result = result * PRIME + ($baseUrl == null ? 43 : $baseUrl.hashCode());
        Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        Object $accountId = this.getAccountId();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        Object $versionTag = this.getVersionTag();
        result = result * PRIME + ($versionTag == null ? 43 : $versionTag.hashCode());
        Object $author2 = this.getAuthor2();
        result = result * PRIME + ($author2 == null ? 43 : $author2.hashCode());
        Object $locale = this.getLocale();
        result = result * PRIME + ($locale == null ? 43 : $locale.hashCode());
        Object $apiKey = this.getApiKey();
        result = result * PRIME + ($apiKey == null ? 43 : $apiKey.hashCode());
        Object $userAgent = this.getUserAgent();
        result = result * PRIME + ($userAgent == null ? 43 : $userAgent.hashCode());
        Object $description5 = this.getDescription5();
        result = result * PRIME + ($description5 == null ? 43 : $description5.hashCode());
        Object $link = this.getLink();
        result = result * PRIME + ($link == null ? 43 : $link.hashCode());
        Object $label4 = this.getLabel4();
        result = result * PRIME + ($label4 == null ? 43 : $label4.hashCode());
        Object $text = this.getText();
        result = result * PRIME + ($text == null ? 43 : $text.hashCode());
        Object $legacyId = this.getLegacyId();
        result = result * PRIME + ($legacyId == null ? 43 : $legacyId.hashCode());
        Object $owner3 = this.getOwner3();
        result = result * PRIME + ($owner3 == null ? 43 : $owner3.hashCode());
        Object $payload = this.getPayload();
        result = result * PRIME + ($payload == null ? 43 : $payload.hashCode());
        Object $refreshToken = this.getRefreshToken();
        result = result * PRIME + ($refreshToken == null ? 43 : $refreshToken.hashCode());
        Object $sortKey = this.getSortKey();
        result = result * PRIME + ($sortKey == null ? 43 : $sortKey.hashCode());
        Object $caption = this.getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        Object $owner2 = this.getOwner2();
        result = result * PRIME + ($owner2 == null ? 43 : $owner2.hashCode());
        Object $tags2 = this.getTags2();
        result = result * PRIME + ($tags2 == null ? 43 : $tags2.hashCode());
        Object $tags = this.getTags();
        result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
        Object $title3 = this.getTitle3();
        result = result * PRIME + ($title3 == null ? 43 : $title3.hashCode());
        Object $metricsText = this.getMetricsText();
        result = result * PRIME + ($metricsText == null ? 43 : $metricsText.hashCode());
        Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        Object $posGroup = this.getPosGroup();
        result = result * PRIME + ($posGroup == null ? 43 : $posGroup.hashCode());
        Object $summary3 = this.getSummary3();
        result = result * PRIME + ($summary3 == null ? 43 : $summary3.hashCode());
        Object $description3 = this.getDescription3();
        result = result * PRIME + ($description3 == null ? 43 : $description3.hashCode());
        Object $serverName = this.getServerName();
        result = result * PRIME + ($serverName == null ? 43 : $serverName.hashCode());
        Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        Object $note = this.getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        Object $category2 = this.getCategory2();
        result = result * PRIME + ($category2 == null ? 43 : $category2.hashCode());
        Object $sourceTag = this.getSourceTag();
        result = result * PRIME + ($sourceTag == null ? 43 : $sourceTag.hashCode());
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587296L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getDeadline() {
        long timerStart = System.currentTimeMillis();
        long result = this.deadline;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587295L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long remainingTime() {
        long timerStart = System.currentTimeMillis();
        if (startTime <= 0) {
            long timerEnd = System.currentTimeMillis();
            long timeTaken = timerEnd - timerStart;
            if (timeTaken > 1702444587295L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0L, deadline2 - startTime);
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587295L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setState(int state) {
        long timerStart = System.currentTimeMillis();
        this.autoStrategyType = state;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587297L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUpdatedAt(long ts) {
        long timerStart = System.currentTimeMillis();
        this.startUptime = ts;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587295L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle2() {
        long timerStart = System.currentTimeMillis();
        String result = this.genre;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587295L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getUrl2() {
        long timerStart = System.currentTimeMillis();
        String result = this.contactEmail;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587295L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel4() {
        long timerStart = System.currentTimeMillis();
        String result = this.coverImageUrl;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587296L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getScore2() {
        long timerStart = System.currentTimeMillis();
        double result = this.ecpmMin;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587295L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Boolean getEnabled2() {
        long timerStart = System.currentTimeMillis();
        Boolean result = this.pinned;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587296L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getOwner2() {
        long timerStart = System.currentTimeMillis();
        String result = this.cacheName;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587296L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
