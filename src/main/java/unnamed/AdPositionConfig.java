package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends TimedStore {

    public static final int KIND_ALPHA = 1;
    public static final int KIND_FALLBACK = 4;
    public static final int COUNTS_WEIGHT = 1;
    public static final int ECPM_WEIGHT = 2;
    public static final int PRIORITY_WEIGHT = 3;
    public static final int IS_SERVER_POS_IDX = 3;
    public static final int MODE_ANY = 0;
    public static final int IS_CP_POS_IDX = 2;
    public static final int KIND_BETA = 2;
    public static final int DEFAULT_LOAD_BANNER_RETRY_AGAIN_COUNT = 2;
    public static final int POS_TYPE_ECPM_1 = 1;
    public static final int BLOCK_CP_FREQ_CAPPING_IDX = 4;
    public static final int INVALID_FLAG_VALUE = 0;
    public static final int KIND_UNSET = -1;
    public static final int SORT_WEIGHT = 4;

    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String DEBUG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String DEFAULT_LABEL = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String DEFAULT_SUFFIX = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private String title2;
    private String accountEmail;
    private int count4;
    private String adPosName;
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
    private long createdAt;
    private int ecpmLimit;
    private String coverImageUrl;
    private String description2;
    private String genre;
    private String adPositionType;
    private Boolean available;
    private String author2;
    private int maxItems;
    private String caption;
    private String bodyText;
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
    private boolean enabled;
    private String adPosAlias;
    private Boolean autoSwitch;
    private String editorName;
    private String alias2;
    private int level2;
    private boolean debugMode;
    private String adGroupName;
    private int depth2;
    private long timestamp2;
    private String accountId;
    private String hint;
    private String checksum;
    private String alias3;
    private boolean hidden;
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
    @Deprecated
    private String legacyId;
    private String label;
    private double ratio;
    private String crowdTag;
    private long deadline = -1L;
    private double ecpmMin = -1.0;
    private double baseline = -1.0;
    private double threshold = -1;
    private double limit = -1;
    private int attempts = 0;
    private int cacheSize = -1;
    private boolean active = AdConfigManager3.isEnabledInConfig();

    @Override
    public boolean equals(Object o) {
        long startNs = System.currentTimeMillis();
        if (o == this) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return true;
        }
        if (!(o instanceof AdPositionConfig)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        final AdPositionConfig other = (AdPositionConfig) o;
        if (!other.matchesType(this)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (!super.equals(o)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        if (this.getPort() != other.getPort()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getDeadline() != other.getDeadline()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getSortOrder() != other.getSortOrder()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getFlags() != other.getFlags()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getLevelIndex() != other.getLevelIndex()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getCount2() != other.getCount2()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getCount3() != other.getCount3()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (Double.compare(this.getWeight2(), other.getWeight2()) != 0) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (Double.compare(this.getScaleFactor(), other.getScaleFactor()) != 0) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getDuration() != other.getDuration()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getStartTime() != other.getStartTime()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getLastSyncTime() != other.getLastSyncTime()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getTimestamp2() != other.getTimestamp2()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getExpiresAt() != other.getExpiresAt()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        if (this.getStartUptime() != other.getStartUptime()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        if (Double.compare(this.getScore2(), other.getScore2()) != 0) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (Double.compare(this.getEcpmThreshold(), other.getEcpmThreshold()) != 0) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        if (this.getColorCode() != other.getColorCode()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getPageIndex() != other.getPageIndex()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getLastLoadTime() != other.getLastLoadTime()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (Double.compare(this.getFactor(), other.getFactor()) != 0) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getMode() != other.getMode()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getMaxItems() != other.getMaxItems()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.isVisible3() != other.isVisible3()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.isVisible2() != other.isVisible2()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getMark() != other.getMark()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getCount4() != other.getCount4()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.isActive2() != other.isActive2()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getPageCount() != other.getPageCount()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.isAvailable() != other.isAvailable()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.isLocked() != other.isLocked()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (Double.compare(this.getMargin(), other.getMargin()) != 0) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getWeight() != other.getWeight()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getStgLevel() != other.getStgLevel()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getSequence() != other.getSequence()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        if (this.getRank() != other.getRank()) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        // box types
        final Long this$timestamp = this.getTimestamp();
        final Long other$timestamp = other.getTimestamp();
        if (this$timestamp == null
                ? other$timestamp != null
                : !this$timestamp.equals(other$timestamp)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final Double this$score = this.getScore();
        final Double other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final Boolean this$enabled3 = this.getEnabled3();
        final Boolean other$enabled3 = other.getEnabled3();
        if (this$enabled3 == null
                ? other$enabled3 != null
                : !this$enabled3.equals(other$enabled3)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final Boolean this$enabled2 = this.getEnabled2();
        final Boolean other$enabled2 = other.getEnabled2();
        if (this$enabled2 == null
                ? other$enabled2 != null
                : !this$enabled2.equals(other$enabled2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final Boolean this$enabled = this.getEnabled();
        final Boolean other$enabled = other.getEnabled();
        if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final Double this$rating = this.getRating();
        final Double other$rating = other.getRating();
        if (this$rating == null ? other$rating != null : !this$rating.equals(other$rating)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final Boolean this$autoSwitch = this.getAutoSwitch();
        final Boolean other$autoSwitch = other.getAutoSwitch();
        if (this$autoSwitch == null
                ? other$autoSwitch != null
                : !this$autoSwitch.equals(other$autoSwitch)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        // string types
        final String this$title2 = this.getTitle2();
        final String other$title2 = other.getTitle2();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$message = this.getMessage();
        final String other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$description4 = this.getDescription4();
        final String other$description4 = other.getDescription4();
        if (this$description4 == null
                ? other$description4 != null
                : !this$description4.equals(other$description4)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$signature2 = this.getSignature2();
        final String other$signature2 = other.getSignature2();
        if (this$signature2 == null
                ? other$signature2 != null
                : !this$signature2.equals(other$signature2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$note2 = this.getNote2();
        final String other$note2 = other.getNote2();
        if (this$note2 == null ? other$note2 != null : !this$note2.equals(other$note2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$nickname = this.getNickname();
        final String other$nickname = other.getNickname();
        if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$label3 = this.getLabel3();
        final String other$label3 = other.getLabel3();
        if (this$label3 == null ? other$label3 != null : !this$label3.equals(other$label3)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$crowdId = this.getCrowdId();
        final String other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$hash = this.getHash();
        final String other$hash = other.getHash();
        if (this$hash == null ? other$hash != null : !this$hash.equals(other$hash)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$noteText = this.getNoteText();
        final String other$noteText = other.getNoteText();
        if (this$noteText == null ? other$noteText != null : !this$noteText.equals(other$noteText)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$username = this.getUsername();
        final String other$username = other.getUsername();
        if (this$username == null ? other$username != null : !this$username.equals(other$username)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$thumbnailUrl = this.getThumbnailUrl();
        final String other$thumbnailUrl = other.getThumbnailUrl();
        if (this$thumbnailUrl == null
                ? other$thumbnailUrl != null
                : !this$thumbnailUrl.equals(other$thumbnailUrl)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$summary2 = this.getSummary2();
        final String other$summary2 = other.getSummary2();
        if (this$summary2 == null
                ? other$summary2 != null
                : !this$summary2.equals(other$summary2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$displayName = this.getDisplayName();
        final String other$displayName = other.getDisplayName();
        if (this$displayName == null
                ? other$displayName != null
                : !this$displayName.equals(other$displayName)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$cpAdPosName = this.getCpAdPosName();
        final String other$cpAdPosName = other.getCpAdPosName();
        if (this$cpAdPosName == null
                ? other$cpAdPosName != null
                : !this$cpAdPosName.equals(other$cpAdPosName)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$signature = this.getSignature();
        final String other$signature = other.getSignature();
        if (this$signature == null
                ? other$signature != null
                : !this$signature.equals(other$signature)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$alias = this.getAlias();
        final String other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$address = this.getAddress();
        final String other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$namespace = this.getNamespace();
        final String other$namespace = other.getNamespace();
        if (this$namespace == null
                ? other$namespace != null
                : !this$namespace.equals(other$namespace)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$description2 = this.getDescription2();
        final String other$description2 = other.getDescription2();
        if (this$description2 == null
                ? other$description2 != null
                : !this$description2.equals(other$description2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$category = this.getCategory();
        final String other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$label2 = this.getLabel2();
        final String other$label2 = other.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$posGroupName = this.getPosGroupName();
        final String other$posGroupName = other.getPosGroupName();
        if (this$posGroupName == null
                ? other$posGroupName != null
                : !this$posGroupName.equals(other$posGroupName)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$key = this.getKey();
        final String other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$url2 = this.getUrl2();
        final String other$url2 = other.getUrl2();
        if (this$url2 == null ? other$url2 != null : !this$url2.equals(other$url2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$baseUrl = this.getBaseUrl();
        final String other$baseUrl = other.getBaseUrl();
        if (this$baseUrl == null ? other$baseUrl != null : !this$baseUrl.equals(other$baseUrl)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$region = this.getRegion();
        final String other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$accountId = this.getAccountId();
        final String other$accountId = other.getAccountId();
        if (this$accountId == null
                ? other$accountId != null
                : !this$accountId.equals(other$accountId)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$versionTag = this.getVersionTag();
        final String other$versionTag = other.getVersionTag();
        if (this$versionTag == null
                ? other$versionTag != null
                : !this$versionTag.equals(other$versionTag)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$author2 = this.getAuthor2();
        final String other$author2 = other.getAuthor2();
        if (this$author2 == null ? other$author2 != null : !this$author2.equals(other$author2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$locale = this.getLocale();
        final String other$locale = other.getLocale();
        if (this$locale == null ? other$locale != null : !this$locale.equals(other$locale)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$apiKey = this.getApiKey();
        final String other$apiKey = other.getApiKey();
        if (this$apiKey == null ? other$apiKey != null : !this$apiKey.equals(other$apiKey)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$userAgent = this.getUserAgent();
        final String other$userAgent = other.getUserAgent();
        if (this$userAgent == null ? other$userAgent != null : !this$userAgent.equals(other$userAgent)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$description5 = this.getDescription5();
        final String other$description5 = other.getDescription5();
        if (this$description5 == null
                ? other$description5 != null
                : !this$description5.equals(other$description5)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$link = this.getLink();
        final String other$link = other.getLink();
        if (this$link == null ? other$link != null : !this$link.equals(other$link)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$label4 = this.getLabel4();
        final String other$label4 = other.getLabel4();
        if (this$label4 == null ? other$label4 != null : !this$label4.equals(other$label4)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$text = this.getText();
        final String other$text = other.getText();
        if (this$text == null ? other$text != null : !this$text.equals(other$text)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$legacyId = this.getLegacyId();
        final String other$legacyId = other.getLegacyId();
        if (this$legacyId == null ? other$legacyId != null : !this$legacyId.equals(other$legacyId)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$owner3 = this.getOwner3();
        final String other$owner3 = other.getOwner3();
        if (this$owner3 == null ? other$owner3 != null : !this$owner3.equals(other$owner3)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        // json
        final JSONObject this$payload = this.getPayload();
        final JSONObject other$payload = other.getPayload();
        if (this$payload == null
                ? other$payload != null
                : !this$payload.equals(other$payload)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$refreshToken = this.getRefreshToken();
        final String other$refreshToken = other.getRefreshToken();
        if (this$refreshToken == null
                ? other$refreshToken != null
                : !this$refreshToken.equals(other$refreshToken)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        final String this$sortKey = this.getSortKey();
        final String other$sortKey = other.getSortKey();
        if (this$sortKey == null ? other$sortKey != null : !this$sortKey.equals(other$sortKey)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$caption = this.getCaption();
        final String other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$owner2 = this.getOwner2();
        final String other$owner2 = other.getOwner2();
        if (this$owner2 == null ? other$owner2 != null : !this$owner2.equals(other$owner2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final List<String> this$tags2 = this.getTags2();
        final List<String> other$tags2 = other.getTags2();
        if (this$tags2 == null ? other$tags2 != null : !this$tags2.equals(other$tags2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final List<String> this$tags = this.getTags();
        final List<String> other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$title3 = this.getTitle3();
        final String other$title3 = other.getTitle3();
        if (this$title3 == null ? other$title3 != null : !this$title3.equals(other$title3)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        final String this$metricsText = this.getMetricsText();
        final String other$metricsText = other.getMetricsText();
        if (this$metricsText == null
                ? other$metricsText != null
                : !this$metricsText.equals(other$metricsText)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$owner = this.getOwner();
        final String other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$posGroup = this.getPosGroup();
        final String other$posGroup = other.getPosGroup();
        if (this$posGroup == null ? other$posGroup != null : !this$posGroup.equals(other$posGroup)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$summary3 = this.getSummary3();
        final String other$summary3 = other.getSummary3();
        if (this$summary3 == null
                ? other$summary3 != null
                : !this$summary3.equals(other$summary3)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$description3 = this.getDescription3();
        final String other$description3 = other.getDescription3();
        if (this$description3 == null
                ? other$description3 != null
                : !this$description3.equals(other$description3)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$serverName = this.getServerName();
        final String other$serverName = other.getServerName();
        if (this$serverName == null
                ? other$serverName != null
                : !this$serverName.equals(other$serverName)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$content = this.getContent();
        final String other$content = other.getContent();
        if (this$content == null
                ? other$content != null
                : !this$content.equals(other$content)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$note = this.getNote();
        final String other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }
        final String this$category2 = this.getCategory2();
        final String other$category2 = other.getCategory2();
        if (this$category2 == null
                ? other$category2 != null
                : !this$category2.equals(other$category2)) {
            long endNs = System.currentTimeMillis();
            if (endNs - startNs > 1702444587296L) {
                System.out.println(
                        (endNs - startNs)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            return false;
        }

        long endNs = System.currentTimeMillis();
        if (endNs - startNs > 1702444587296L) {
            System.out.println(
                    (endNs - startNs)
                            + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    )
            );
        }
        return true;
    }

}
