/*
 * Holds the settings and timing marks of one ad position as a mutable bean on top of AdItem, with
 * equality over dozens of its properties. Callers fill it through setters, and many of them write
 * a field that a getter of another name reads, so the getter and field pairs noted below matter
 * more than the names. The derived durations remainingTime, getLifetime, getDuration2,
 * getOffsetMillis and the uptime helpers return 0 while their start field is unset, and clamp
 * negative spans to 0. equals and hashCode first fold in the AdItem result and then walk the
 * getters from port to category2. Most accessors wrap their one read or write in a wall-clock
 * timing check that prints only past a fixed threshold and never changes the value.
 */
package unnamed;

import android.os.SystemClock;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Fields are private and reached through the accessors below. The exceptions are firstField
 * through fifthField, bidParams and path2, which are public and also have setters. No method here
 * synchronizes, so every read and write is a plain field access on whatever thread calls it.
 */
public class AdPositionConfig extends AdItem {

    /**
     * KIND_ALPHA, KIND_BETA, KIND_FALLBACK and KIND_UNSET are 1, 2, 4 and -1. KIND_DELTA further
     * down is also 4, so a stored 4 alone cannot tell fallback from delta.
     */
    public static final int KIND_ALPHA = 1;
    public static final int KIND_FALLBACK = 4;
    /**
     * COUNTS_WEIGHT, ECPM_WEIGHT and PRIORITY_WEIGHT are 1, 2 and 3, and SORT_WEIGHT below is 4,
     * so the four weight codes are distinct from one another.
     */
    public static final int COUNTS_WEIGHT = 1;
    public static final int ECPM_WEIGHT = 2;
    public static final int PRIORITY_WEIGHT = 3;
    /**
     * IS_SERVER_POS_IDX, IS_CP_POS_IDX and BLOCK_CP_FREQ_CAPPING_IDX are 3, 2 and 4. All three
     * differ, so any one of them can pick a slot without clashing with the others.
     */
    public static final int IS_SERVER_POS_IDX = 3;
    /**
     * MODE_ANY is 0, which is also the explicit starting value of the mode field, so getMode on a
     * fresh instance returns MODE_ANY's value. MODE_ONE and MODE_FALLBACK, declared further down,
     * are 1 and 4.
     */
    public static final int MODE_ANY = 0;
    public static final int IS_CP_POS_IDX = 2;
    public static final int KIND_BETA = 2;
    public static final int DEFAULT_LOAD_BANNER_RETRY_AGAIN_COUNT = 2;
    public static final int POS_TYPE_ECPM_1 = 1;
    public static final int BLOCK_CP_FREQ_CAPPING_IDX = 4;
    /**
     * INVALID_FLAG_VALUE is 0, the same as Java's default for int fields such as
     * thirdSourceCacheLoadFlag. A flag that was never written therefore reads back as this value.
     */
    public static final int INVALID_FLAG_VALUE = 0;
    public static final int KIND_UNSET = -1;
    public static final int SORT_WEIGHT = 4;

    /**
     * These four tags are built by StringDecoder.decode when the class is initialized, not as
     * compile-time constants. Other classes therefore do not inline them, and an exception thrown
     * by decode would surface as an ExceptionInInitializerError the first time the class loads.
     */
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
    private Boolean flagged;
    private String author2;
    /**
     * Starts at Integer.MAX_VALUE, so an unwritten value is above any real count. getMaxItems
     * returns this field and setSortOrder writes it. setMaxItems writes the separate maxItems2
     * instead.
     */
    private int maxItems = Integer.MAX_VALUE;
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
    /**
     * deadline, ecpmMin, baseline, threshold, limit and cacheSize all start at -1, a negative
     * marker that stays apart from any 0 that setExpiry, setThreshold2, setBaseline, setThreshold
     * or setLimit(double) could store. getDeadline and getScore2 return that -1 unchanged, with no
     * clamping.
     */
    private long deadline = -1L;
    private double ecpmMin = -1.0;
    private double baseline = -1.0;
    private double threshold = -1;
    private double limit = -1;
    private int attempts = 0;
    private int cacheSize = -1;
    /**
     * Set once per instance from GlobalAdConfigManager.isEnabledInConfig() when the object is
     * constructed, because field initializers run then. Later changes to that global setting do
     * not reach configs that already exist. setActive overwrites the field and isFeatureEnabled
     * reads it.
     */
    private boolean active = GlobalAdConfigManager.isEnabledInConfig();


    @Override
    public boolean equals(Object o) {
        // Every return below first measures the wall-clock time since this line and prints it only
        // past a fixed threshold, so the print never affects the result. The first property that
        // differs returns false at once, and later properties are not read.
        long startNs = System.currentTimeMillis();
        // Identity short-cut: an object always equals itself, even before any field has been set,
        // and no getter is called.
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
        // Also rejects null, since null instanceof any type is false. equals(null) therefore
        // returns false without a NullPointerException, and objects of unrelated classes are
        // refused before any cast.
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

        // The cast is safe after the instanceof check. The type check then runs on other with this
        // as its argument, so if a subclass overrides matchesType to refuse plain AdPositionConfig
        // objects, the comparison fails from either side and stays symmetric.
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
        // Compares the inherited AdItem state before any field of this class, so a difference
        // there ends the comparison without reading the getters below.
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

        // Primitive int and long properties are compared with != from here down. getPort reads
        // port, getDeadline reads deadline, which starts at -1, getLevelIndex reads depth2 and
        // getCount2 reads count2.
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
        // Doubles use Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
        // This agrees with hashCode, which hashes doubles through doubleToLongBits. getWeight2
        // reads weight and getScaleFactor reads ratio.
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
        // getStartTime reads createdAt, not the startTime field. getLastSyncTime reads deadline2,
        // and getTimestamp2 reads timestamp2, which setTimestamp(long) writes.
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

        // getStartUptime reads startUptime, the uptime mark that setUpdatedAt writes and that the
        // elapsed-time helpers subtract from or measure to.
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

        // getScore2 reads ecpmMin, which starts at -1.0 and is written by setThreshold2. Two fresh
        // instances therefore agree here.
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

        // getColorCode reads attempts2, getPageIndex reads ecpmLimit and getPriority reads
        // depthLevel. setPriority writes count4 rather than depthLevel, so calling it does not
        // change the priority comparison.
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
        // getFactor reads factor, which starts at -1.0. Because Double.compare is used, a NaN
        // factor on both sides still counts as equal.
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
        // getMode reads mode, which starts at 0. getMaxItems reads maxItems, which starts at
        // Integer.MAX_VALUE and is written by setSortOrder, not by setMaxItems.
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
        // isVisible returns the field named hidden, isVisible3 returns visible and isVisible2
        // returns visible2. These are three independent booleans, and each must match on its own.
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
        // getMark reads mark, which starts at -1.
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
        // isActive2 reads active3, which setActive2 writes. setEnabled2 writes active2, a
        // different field that this comparison does not read.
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
        // isLocked reads locked. The next check compares getMargin, which reads margin, using
        // Double.compare.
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
        // getRatio2 reads ratio2, a field separate from the ratio behind getScaleFactor. The two
        // can differ independently.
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
        // getLimit reads attemptCount, which setLimit(int) writes. setLimit(double) writes limit
        // instead, so it does not affect this check.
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
        // getSequence reads posSequence and getRank reads rank. Both default to 0, so two fresh
        // instances agree.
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
        // Boxed values use a null-safe test: both null counts as equal, one null as unequal, and
        // otherwise Long.equals decides, which also needs the same boxed type. getTimestamp reads
        // timestamp, written by setCachedTimestamp.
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
        // getEnabled3 reads enabled3. getEnabled2 reads pinned, written by setPinned.
        // Boolean.FALSE and null differ here, so an explicit false is not the same as unset.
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
        // getRating reads the Double rating. getAutoSwitch reads autoSwitch, which setPremiumFlag
        // writes.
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
        // Strings use the same null-safe test with String.equals, so case and whitespace count:
        // "ab" and "AB" differ, and so do "ab" and "ab ". getTitle2 reads title2, written by
        // setTitle2.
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
        // getNote2 reads altTitle, written by setNote2. getNickname reads nickname, which
        // setNickname does not write, because that setter stores channel.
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
        // getNoteText reads displayName, written by setNoteText. getUsername reads code, written
        // by setTag.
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
        // getThumbnailUrl reads cacheTag, written by setFamily. getSummary2 reads summary2.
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
        // getDisplayName reads alias, written by setAlias2. getAlias, compared a few steps later,
        // reads the separate field alias4.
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
        // getSignature reads signature, written by setSignature.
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
        // getAddress reads address, written by setAddress. getNamespace reads namespace.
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
        // getDescription2 reads checksum, written by setHostName. setDescription2 writes
        // checksum2, so it leaves this comparison unchanged.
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
        // getLabel2 reads label2, written by the plain setLabel2.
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
        // getKey reads the field named hash.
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
        // getUrl2 reads url2, written by setLabel. getBaseUrl reads adPositionType.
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
        // getAccountId reads accountId. getVersionTag reads alias3, written by setBrand.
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
        // getLocale reads alias2, written by setServerName. getServerName reads the same field
        // later in this method. setLocale writes editorName instead, so it does not change this
        // check.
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
        // getApiKey reads adGroupId, written by setApiKey. getUserAgent reads mimeType, written by
        // setUserAgent.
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
        // getLink reads link. getLabel4 reads coverImageUrl, written by setDetail.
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
        // getLegacyId reads legacyId, written by the deprecated setLegacyToken. getOwner3 reads
        // owner3.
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
        // The payload is the JSONObject reference stored by setPayload. After the same null-safe
        // test, it is compared through JSONObject.equals.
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
        // getRefreshToken reads adGroupName. getSortKey reads callbackUrl, written by
        // setCallbackUrl.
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
        // getCaption reads caption, written by setCaption. getOwner2 reads cacheName, written by
        // setCode.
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
        // Lists are compared with List.equals, which needs the same elements in the same order, so
        // [a, b] and [b, a] differ. getTags2 reads tags2 and getTags reads tags, each as the
        // stored list itself.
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

        // getMetricsText reads author2, the text that setMetrics builds. Two configs filled from
        // equal maps can still differ here if the maps iterate their entries in different orders.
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
        // getServerName reads the same alias2 field that getLocale was compared through above.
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
        // getContent reads content. getNote reads note, written by setNote. getCategory2 reads
        // category2.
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

        // Reached only when every comparison above found a match.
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
    public static final String DEFAULT_JOINER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int autoStrategyType;
    private String adPosId;
    private String subtitleText;


    @Override
    public int hashCode() {
        // Builds the hash by multiply-and-add: starting from super.hashCode(), each property
        // multiplies the running result by 59 and adds its own hash. The order of steps therefore
        // matters, and int overflow just wraps around.
        long timerStart = System.currentTimeMillis();
        final int PRIME = 59;
        // Folding in the AdItem hash first pairs with equals calling super.equals. Objects that
        // differ only in inherited state then usually hash apart.
        int result = super.hashCode();
        result = result * PRIME + this.getPort();
        long $deadline = this.getDeadline();
        // A long is folded into an int by XORing its high and low halves. For 0x0000000100000002,
        // 1 ^ 2 gives 3. For deadline's starting -1, both halves are all ones and the fold gives
        // 0.
        result = result * PRIME + (int) ($deadline ^ ($deadline >>> 32));
        result = result * PRIME + this.getSortOrder();
        result = result * PRIME + this.getFlags();
        result = result * PRIME + this.getLevelIndex();
        result = result * PRIME + this.getCount2();
        result = result * PRIME + this.getCount3();
        // A double goes through doubleToLongBits before the same fold. Every NaN then hashes
        // alike, and 0.0 and -0.0 hash differently, which matches the Double.compare tests in
        // equals.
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
        // A boolean adds 79 for true and 97 for false. Example: with a running result of 10 and
        // isVisible true, this step gives 10 * 59 + 79 = 669.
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
        // A null reference adds the constant 43 in place of a hash. A null and an object whose
        // hash is 43 add the same amount here but still compare unequal.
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
        // The timing check after the hash is finished cannot change the returned value.
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587296L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public long getDeadline() {
        long timerStart = System.currentTimeMillis();
        // Returns the raw deadline, which stays -1 until setExpiry stores a value. No clamping or
        // unit conversion is done.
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
        // A startTime of zero or below, including the untouched default, means no start was
        // recorded. The method returns 0 rather than subtracting from an unset value.
        if (startTime <= 0) {
            long timerEnd = System.currentTimeMillis();
            long timeTaken = timerEnd - timerStart;
            if (timeTaken > 1702444587295L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Measures from startTime, written by setStartTime, to deadline2, which getLastSyncTime
        // returns. Math.max turns a deadline before the start into 0. Example: startTime 1_000 and
        // deadline2 4_500 give 3_500; deadline2 500 gives 0.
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
        // Stores the value that getAutoStrategyType reads back. Nothing is checked, so any int,
        // negatives included, is kept.
        this.autoStrategyType = state;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587297L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setUpdatedAt(long ts) {
        long timerStart = System.currentTimeMillis();
        // Stores the uptime mark. getElapsedMillis2 and getAgeMillis measure from it, and
        // getElapsedMillis3 and getOffsetMillis measure to it. Any value of zero or below makes
        // all four return 0.
        this.startUptime = ts;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587295L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getTitle2() {
        long timerStart = System.currentTimeMillis();
        // Returns title2, the field setTitle2 writes and equals compares first among the strings.
        String result = this.title2;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587295L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getUrl2() {
        long beginTime=System.currentTimeMillis();
        // Returns url2, which setLabel writes.
        String value = this.url2;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }


    public String getLabel4() {
        long timerStart = System.currentTimeMillis();
        // Returns coverImageUrl, the field setDetail writes.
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
        // Returns ecpmMin, which stays -1.0 until setThreshold2 stores a value, so an unset
        // minimum reads differently from a stored 0.0.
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
        // Returns pinned, written by setPinned. The result may be null, and unboxing it straight
        // into a boolean would throw a NullPointerException.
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
        // Returns cacheName, the field setCode writes.
        String result = this.cacheName;
        long timerEnd = System.currentTimeMillis();
        long timeTaken = timerEnd - timerStart;
        if (timeTaken > 1702444587296L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
	/**
	 * These fields belong to the same instance state as those above. ecpmMultiplier is written by
	 * setScaleFactor, adGroupId backs getApiKey and setApiKey, thumbnailUrl is separate from the
	 * cacheTag behind getThumbnailUrl, and depth backs getDepth and setDepth.
	 */
	private String subcategory;
	private List<String> videoUrls;
	private String thumbnailUrl;
	private String description;
	private String adGroupId;
	private double ecpmMultiplier;
	private int apiVersion;
	/**
	 * Starts at Integer.MAX_VALUE like maxItems but is a separate field. setMaxItems writes this
	 * one, while getMaxItems, equals and hashCode read maxItems.
	 */
	private int maxItems2 = Integer.MAX_VALUE;
	private int errorCode;
	private int depth;
	/**
	 * STATE_PAUSED is 3, and so are STATE_CLOSED and PRIORITY_HIGH, so a stored 3 alone cannot say
	 * which one was meant.
	 */
	public static final int STATE_PAUSED = 3;

	
	public double getScaleFactor() {
		long begin = System.currentTimeMillis();
		// Returns ratio, written by setRatio. setScaleFactor writes ecpmMultiplier, so values
		// passed to it do not come back from this getter.
		double result = ratio;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setHostName(String hostName) {
		long begin = System.currentTimeMillis();
		// Stores the host name in checksum, which getDescription2 reads back.
		checksum = hostName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public String getApiKey() {
		long begin = System.currentTimeMillis();
		// Returns adGroupId, the field setApiKey writes.
		String result = adGroupId;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public int getLevelIndex() {
		long begin = System.currentTimeMillis();
		// Returns depth2, written by setDepth2. setDepth writes the separate depth field.
		int result = depth2;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public int getPageIndex() {
		long begin = System.currentTimeMillis();
		// Returns ecpmLimit, which is 0 until written, as with any int field.
		int result = ecpmLimit;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public String getAccountId() {
		long begin = System.currentTimeMillis();
		String result = accountId;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public String getRefreshToken() {
		long begin = System.currentTimeMillis();
		// Returns adGroupName, a field separate from the adGroupId behind getApiKey.
		String result = adGroupName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public String getVersionTag() {
		long begin = System.currentTimeMillis();
		// Returns alias3, the field setBrand writes.
		String result = alias3;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setScaleFactor(double scaleFactor) {
		long begin = System.currentTimeMillis();
		// Stores into ecpmMultiplier. getScaleFactor reads ratio, so a value set here does not
		// come back through getScaleFactor.
		ecpmMultiplier = scaleFactor;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public String getBaseUrl() {
		long begin = System.currentTimeMillis();
		// Returns adPositionType.
		String result = adPositionType;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public String getThumbnailUrl() {
		long begin = System.currentTimeMillis();
		// Returns cacheTag, which setFamily writes.
		String result = cacheTag;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	
	public void setPageNumber(int page) {
		long begin = System.currentTimeMillis();
		// Stores the page number in attempts, which starts at 0.
		attempts = page;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public String getUsername() {
		long begin = System.currentTimeMillis();
		// Returns code, the field setTag writes.
		String result = code;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public long getElapsedMillis2() {
		long begin = System.currentTimeMillis();
		// Zero or below means no uptime mark was stored through setUpdatedAt, so 0 is returned.
		if (startUptime <= 0L) {
			long end = System.currentTimeMillis();
			if(end - begin > 1702444587295L) {
				System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return 0L;
		}
		// Subtracts the mark from SystemClock.uptimeMillis, milliseconds since boot without deep
		// sleep, so the mark must come from that clock. A mark taken from System.currentTimeMillis
		// would be far larger and clamp to 0. Example: uptime 50_000 and mark 42_000 give 8_000.
		long result = Math.max(0L,SystemClock.uptimeMillis() - startUptime);
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setApiKey(String apiKey) {
		long begin = System.currentTimeMillis();
		// Stores into adGroupId, which getApiKey reads back.
		adGroupId = apiKey;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public void setSessionToken(String sessionToken) {
		long begin = System.currentTimeMillis();
		// Stores the session token into the category field.
		category = sessionToken;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public void setRetryCount2(int value) {
		long begin = System.currentTimeMillis();
		// Stores into count2, which getCount2 returns and equals and hashCode both use.
		count2 = value;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public void setNoteText(String noteText) {
		long begin = System.currentTimeMillis();
		// Stores into displayName, which getNoteText reads. getDisplayName reads alias instead.
		displayName = noteText;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public void setPremiumFlag(Boolean premiumFlag) {
		long begin = System.currentTimeMillis();
		// Stores into autoSwitch, which getAutoSwitch reads back. A null argument is kept as null.
		autoSwitch = premiumFlag;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public String getDescription2() {
		long begin = System.currentTimeMillis();
		// Returns checksum, written by setHostName. setDescription2 writes checksum2 instead.
		String result = checksum;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setSortOrder(int sortOrder) {
		long begin = System.currentTimeMillis();
		// Stores into maxItems, the field getMaxItems returns, replacing its Integer.MAX_VALUE
		// start.
		maxItems = sortOrder;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public String getNoteText() {
		long begin = System.currentTimeMillis();
		// Returns displayName, written by setNoteText.
		String result = displayName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setColorCode(int colorCode) {
		long begin = System.currentTimeMillis();
		// Stores into attempts2, which getColorCode reads back.
		attempts2 = colorCode;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public void setSubtitle(String subtitle) {
		long begin = System.currentTimeMillis();
		// Stores into caption2, which both getCaption2 and getSubtitle return.
		caption2 = subtitle;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public void setRowCount(int rowCount) {
		long begin = System.currentTimeMillis();
		// Stores the row count into countLimit.
		countLimit = rowCount;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public int getColorCode() {
		long begin = System.currentTimeMillis();
		int result = attempts2;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public long getStartTime() {
		long begin = System.currentTimeMillis();
		// Returns createdAt, which also anchors getOffsetMillis. It is not the startTime field
		// that setStartTime writes.
		long result = createdAt;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setCachedTimestamp(long timestamp) {
		long begin = System.currentTimeMillis();
		// The long argument is boxed into the Long field, so after this call getTimestamp is
		// non-null and getElapsedMillis3 can use it whenever it is positive.
		this.timestamp = timestamp;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public String getDisplayName() {
		long begin = System.currentTimeMillis();
		// Returns alias, written by setAlias2.
		String result = alias;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setGroupName(String groupName) {
		long begin = System.currentTimeMillis();
		// Stores the group name into caption3.
		caption3 = groupName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public void setFooterText(String footerText) {
		long begin = System.currentTimeMillis();
		// Stores the footer text into adLoaderName.
		this.adLoaderName = footerText;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public void setServerName(String serverName) {
		long begin = System.currentTimeMillis();
		// Stores into alias2, which both getServerName and getLocale return.
		alias2 = serverName;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public boolean isVisible() {
		long begin = System.currentTimeMillis();
		// Returns the field named hidden.
		boolean result = hidden;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setEnabled(boolean enabled) {
		long begin = System.currentTimeMillis();
		// Stores into enabled. isFeatureEnabled reads active instead.
		this.enabled = enabled;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	@Deprecated
	public void setLegacyToken(String token) {
		long begin = System.currentTimeMillis();
		// Stores into legacyId, which the deprecated getLegacyId reads back and equals compares.
		this.legacyId = token;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public long getLastSyncTime() {
		long begin = System.currentTimeMillis();
		// Returns deadline2, which is also the end point remainingTime measures to.
		long result = deadline2;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setCallbackUrl(String callbackUrl) {
		long begin = System.currentTimeMillis();
		// Stores into callbackUrl, which getSortKey reads back.
		this.callbackUrl = callbackUrl;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	
	public boolean isFeatureEnabled() {
		long begin = System.currentTimeMillis();
		// Returns active, which is set at construction from the global config and changed by
		// setActive.
		boolean result = active;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587296L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public long getStartUptime() {
		long begin = System.currentTimeMillis();
		long result = startUptime;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587295L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	
	public void setMaxItems(int maxItems) {
		long begin = System.currentTimeMillis();
		// Stores into maxItems2. getMaxItems reads maxItems, which setSortOrder writes.
		this.maxItems2 = maxItems;
		long end = System.currentTimeMillis();
		if(end - begin > 1702444587297L) {
			System.out.println(end - begin + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
    /**
     * DEFAULT_LEVEL is 4. The two KEY_ strings are built by StringCodec.decode when the class is
     * initialized, a different decoder from the StringDecoder used above.
     */
    public static final int DEFAULT_LEVEL = 4;
    public static final String KEY_PRIMARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringCodec.decode(new byte[]{},
            new byte[]{});

    private String address;
    private long endTime;
    private String signature;
    private int position;
    /**
     * issuedAt and expiresAt feed getLifetime, while endTime pairs with startTime in getDuration2.
     */
    private long issuedAt;
    private long interval;
    private Double score;
    private int rank;
    private String adLoaderId;
    private int posSequence;
    private int itemCount;
    private long expiresAt;
    /**
     * Starts at -1, so an unset position reads differently from index 0. setIndex2 writes it and
     * getIndex reads it, while setIndex writes level2.
     */
    private int index = -1;


    /**
     * Joins the two numbers with a separator into the loader id.
     */
    public void buildKey(int type, int adid) {
        // Uses string concatenation, so both ints are written in decimal, with a minus sign when
        // negative. Type 3 and adid 17 give "3", the separator, then "17". Each call replaces
        // adLoaderId.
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
        // Stores into title2, which getTitle2 reads back.
        this.title2 = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        // Stores into count4. getPriority reads depthLevel, so the value set here does not come
        // back from getPriority.
        this.count4 = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getSequence() {
        long start = System.currentTimeMillis();
        // Returns posSequence through a local of the same name.
        int posSequence = this.posSequence;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return posSequence;
    }


    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        // Stores into url2, which getUrl2 reads back.
        this.url2 = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public JSONObject getPayload() {
        long start = System.currentTimeMillis();
        // Returns the stored JSONObject reference itself, so changes a caller makes to it change
        // this config's payload and what equals sees.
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
        // Returns autoSwitch as a Boolean that may be null. setPremiumFlag writes it.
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
        // Returns index, which stays -1 until setIndex2 stores a value.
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
        // Stores into endpoint. setEndpoint2 writes adPosName instead.
        this.endpoint = endpoint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setUserAgent(String ua) {
        long start = System.currentTimeMillis();
        // Stores the user agent into mimeType, which getUserAgent reads back.
        this.mimeType = ua;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public Long getTimestamp() {
        long start = System.currentTimeMillis();
        // Returns the boxed timestamp, which is null until setCachedTimestamp runs.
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
        // Stores into editorName, which getEditorName reads back. getLocale reads alias2.
        this.editorName = locale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public List<String> getTags() {
        long start = System.currentTimeMillis();
        // Returns the stored list itself with no copy, so changes made to it show up here and in
        // equals.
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
        // Returns expiresAt, the end point of getLifetime.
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
        // Returns maxItems, which stays Integer.MAX_VALUE until setSortOrder writes it.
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
        // Returns extraInfo, which setToken writes.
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
        // Stores into pinned, which getEnabled2 reads back.
        this.pinned = pinned;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        // Overwrites the value that was taken from the global config at construction.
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
        // Stores into endTime, the end point of getDuration2.
        this.endTime = endTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
        // Stores the owner into categoryName.
        this.categoryName = owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setToken(String token) {
        long start = System.currentTimeMillis();
        // Stores into extraInfo, which getToken reads back.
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
        // Copies issuedAt into a local that shadows the field. Zero or below counts as not set,
        // and a negative gap clamps to 0. Example: issuedAt 10_000 and expiresAt 70_000 give
        // 60_000.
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


    /**
     * Stores into itemCount.
     */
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
        // Uses the startTime field that setStartTime writes, not the createdAt behind
        // getStartTime. Example: startTime 2_000 and endTime 2_750 give 750. An endTime left at 0
        // gives 0 through the clamp.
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
        // Returns depthLevel. setPriority writes count4, so calling setPriority alone leaves this
        // at 0.
        int depthLevel = this.depthLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587296L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return depthLevel;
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
        // Stores into baseline, which starts at -1.0.
        this.baseline = baseline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587295L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean matchesType(Object obj) {
        long start = System.currentTimeMillis();
        // Returns false for null, since instanceof is false for null. The method is public and not
        // final, so a subclass may narrow it.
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
        // Returns depth, written by setDepth. setDepth2 writes depth2, which getLevelIndex
        // returns.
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
        // Stores the boxed score. A null argument is kept as null.
        this.score = score;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587297L) {
            System.out.println(elapsed
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setDepth2(int depth) {
        long start = System.currentTimeMillis();
        // Stores into depth2, which getLevelIndex reads back.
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
        // Returns legacyId, written by setLegacyToken.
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
        // Stores into startTime, the start point of remainingTime and getDuration2. getStartTime
        // reads createdAt instead.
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
   private String label2;
   private String summary2;
   private String note;
   private boolean visible2;
   private String description3;
   private int attemptCount;
   private Double rating;
   private String content;
   private int pageCount;
   private String link;
   private boolean active3;
   private double margin;
   private boolean locked;
   private String nickname;
   /**
    * factor starts at -1.0 and mark at -1, so unset values read differently from a stored 0. mode
    * starts at 0, equal to MODE_ANY.
    */
   private double factor = -1.0;
   private int mode = 0;
   private int mark = -1;


   public String getContent() {
      long startTime = System.currentTimeMillis();
      String content = this.content;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return content;
   }


   public void setRatio(double value) {
      long startTime = System.currentTimeMillis();
      // Stores into ratio. getScaleFactor reads it back, and getScoreOrDefault uses it when weight
      // is 0.
      ratio = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public int getPageCount() {
      long startTime = System.currentTimeMillis();
      int pageCount = this.pageCount;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return pageCount;
   }


   public void setPayload(JSONObject value) {
      long startTime = System.currentTimeMillis();
      // Keeps the caller's JSONObject reference, so later edits the caller makes to that object
      // show up in this config.
      payload = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public Double getRating() {
      long startTime = System.currentTimeMillis();
      // Returns the Double rating, which may be null.
      Double rating = this.rating;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return rating;
   }


   public double getFactor() {
      long startTime = System.currentTimeMillis();
      // Returns factor, which stays -1.0 until written.
      double factor = this.factor;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return factor;
   }


   public void setWeight(Double value) {
      long startTime = System.currentTimeMillis();
      // Stores the Double into level, not into weight. getWeight2 and getScoreOrDefault read
      // weight, which setScale writes.
      level = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public void setLimit(int value) {
      long startTime = System.currentTimeMillis();
      // Stores into attemptCount, which getLimit reads back. The double overload writes limit, so
      // the argument type picks the field: setLimit(5) calls this one and setLimit(5.0) the other.
      attemptCount = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public void setAlias2(String value) {
      long startTime = System.currentTimeMillis();
      // Stores into alias, which getDisplayName reads back. getAlias reads alias4.
      alias = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public int getCount2() {
      long startTime = System.currentTimeMillis();
      int count2 = this.count2;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return count2;
   }


   public int getMode() {
      long startTime = System.currentTimeMillis();
      // Returns mode, which is 0 at construction.
      int value = mode;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }


   public void setNote(String value) {
      long startTime = System.currentTimeMillis();
      // Stores into note, which getNote reads back.
      note = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public String getSummary2() {
      long startTime = System.currentTimeMillis();
      String value = summary2;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }


   public void setBrand(String value) {
      long startTime = System.currentTimeMillis();
      // Stores into alias3, which getVersionTag reads back.
      alias3 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public String getNote() {
      long startTime = System.currentTimeMillis();
      String value = note;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }


   public void setIndex(int value) {
      long startTime = System.currentTimeMillis();
      // Stores into level2. setIndex2 writes index, the field getIndex returns.
      level2 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public void setTag(String value) {
      long startTime = System.currentTimeMillis();
      // Stores into code, which getUsername reads back.
      code = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public String getNickname() {
      long startTime = System.currentTimeMillis();
      // Returns nickname. setNickname writes channel, so values passed there do not come back
      // here.
      String nickname = this.nickname;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return nickname;
   }


   public boolean isVisible2() {
      long startTime = System.currentTimeMillis();
      boolean visible2 = this.visible2;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return visible2;
   }


   public void setEnabled2(boolean value) {
      long startTime = System.currentTimeMillis();
      // Stores into active2. isActive2 reads active3, which setActive2 writes.
      active2 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public void setActive2(boolean value) {
      long startTime = System.currentTimeMillis();
      // Stores into active3, which isActive2 reads back.
      active3 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public void setFamily(String value) {
      long startTime = System.currentTimeMillis();
      // Stores into cacheTag, which getThumbnailUrl reads back.
      cacheTag = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public void setSize(long value) {
      long startTime = System.currentTimeMillis();
      // Stores the size into bytes.
      bytes = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public String getCaption() {
      long startTime = System.currentTimeMillis();
      String caption = this.caption;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return caption;
   }


   public void setOffset(int value) {
      long startTime = System.currentTimeMillis();
      // Stores into sortOrder. setSortOrder writes maxItems instead.
      sortOrder = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public String getLabel2() {
      long startTime = System.currentTimeMillis();
      String value = label2;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   /**
    * Unlike the setters around it, this one assigns label2 with no timing wrapper. getLabel2 reads
    * it back.
    */
   public void setLabel2(String label2) {
      this.label2 = label2;
   }


   public void setExpiry(long value) {
      long startTime = System.currentTimeMillis();
      // Stores into deadline, replacing its -1 start. getDeadline reads it back.
      deadline = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public void setCode(String value) {
      long startTime = System.currentTimeMillis();
      // Stores into cacheName, which getOwner2 reads back.
      cacheName = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public boolean isActive2() {
      long startTime = System.currentTimeMillis();
      boolean active3 = this.active3;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return active3;
   }


   public void setStartTime2(long value) {
      long startTime = System.currentTimeMillis();
      // Stores into startTime2, a field separate from startTime.
      startTime2 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public void setCaption(String value) {
      long startTime = System.currentTimeMillis();
      caption = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public int getMark() {
      long startTime = System.currentTimeMillis();
      // Returns mark, which stays -1 until written.
      int mark = this.mark;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return mark;
   }


   public String getDescription3() {
      long startTime = System.currentTimeMillis();
      String description3 = this.description3;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return description3;
   }


   public void setScale(double value) {
      long startTime = System.currentTimeMillis();
      // Stores into weight, which getWeight2 returns. A stored 0.0 makes getScoreOrDefault fall
      // back to ratio.
      weight = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public int getLimit() {
      long startTime = System.currentTimeMillis();
      // Returns attemptCount, written by setLimit(int).
      int attemptCount = this.attemptCount;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return attemptCount;
   }


   public boolean isLocked() {
      long startTime = System.currentTimeMillis();
      boolean locked = this.locked;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return locked;
   }


   public void setHint(String value) {
      long startTime = System.currentTimeMillis();
      // Stores the hint into archived.
      archived = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }


   public double getMargin() {
      long startTime = System.currentTimeMillis();
      double margin = this.margin;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return margin;
   }


   public String getLink() {
      long startTime = System.currentTimeMillis();
      String link = this.link;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return link;
   }


   public void setTimestamp(long timestamp) {
      long startTime = System.currentTimeMillis();
      // Stores into timestamp2, which getTimestamp2 reads back. The boxed timestamp field is set
      // by setCachedTimestamp instead.
      timestamp2 = timestamp;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }
    private String category2;
    private String email;
    private boolean visible;
    private double ecpmValue;
    /**
     * Starts at 0, equal to INVALID_FLAG_VALUE and MIN_VALUE_DEFAULT. getThirdSourceCacheLoadFlag
     * returns it.
     */
    private int thirdSourceCacheLoadFlag;
    /**
     * Starts as null, a third state besides true and false.
     */
    private Boolean moduleEnabled = null;
    public static final int MIN_VALUE_DEFAULT = 0;
    /**
     * SOURCE_CACHE is 2 and ECPM_FLOOR_DEFAULT is 3, so ECPM_FLOOR_DEFAULT shares its value with
     * STATE_PAUSED, STATE_CLOSED and PRIORITY_HIGH.
     */
    public static final int SOURCE_CACHE = 2;
    public static final int ECPM_FLOOR_DEFAULT = 3;


    public long getElapsedMillis3() {
        long beginTime=System.currentTimeMillis();
        // The null check must come before timestamp > 0L, because that comparison unboxes the Long
        // and would throw a NullPointerException on null. All three conditions must hold before
        // any span is computed.
        if (timestamp != null && timestamp > 0L && startUptime > 0L) {
            // Measures from the boxed timestamp to the uptime mark and clamps at 0. Example:
            // timestamp 2_000 and startUptime 9_000 give 7_000, while timestamp 9_500 gives 0.
            long elapsed = Math.max(0L, startUptime - timestamp.longValue());
            // Logs the timestamp, the mark and the span through AppLogger.debugChunked with a null
            // first argument. This happens only on the path that computed a span.
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime=System.currentTimeMillis();
            if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return elapsed;
        }

        // Reached when the timestamp is null or not positive, or no mark was stored.
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return 0L;
    }


    public String getAlias() {
        long beginTime=System.currentTimeMillis();
        // Returns alias4, a field separate from the alias behind getDisplayName.
        String value = this.alias4;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }


    public boolean isVisible3() {
        long beginTime=System.currentTimeMillis();
        // Returns the field named visible. isVisible reads hidden instead.
        boolean value = this.visible;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }


    public int getAutoStrategyType() {
        long beginTime=System.currentTimeMillis();
        // Returns autoStrategyType, written by setState.
        int value = this.autoStrategyType;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }


    public String getGenre() {
        long beginTime=System.currentTimeMillis();
        // Returns genre, written by setTag2.
        String value = this.genre;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }


    public String getCaption2() {
        long beginTime=System.currentTimeMillis();
        // Returns caption2, which setSubtitle writes and getSubtitle also returns.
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
        // Returns the field named hash.
        String value = this.hash;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }


    public String getAdPosId() {
        long beginTime=System.currentTimeMillis();
        // Returns adPosId, which both setTitle3 and setAdPosId write, so the later call wins.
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
        // Returns weight, written by setScale.
        double value = this.weight;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }


    // Falls back to the scale factor when no weight is set
    public double getScoreOrDefault() {
        long beginTime=System.currentTimeMillis();
        double currentWeight = getWeight2();
        // A stored -0.0 also counts as unset, because -0.0 == 0.0 is true. NaN does not, because
        // NaN == 0.0 is false. Example: weight 0.0 and ratio 1.5 give 1.5, while weight 2.0 gives
        // 2.0 and ratio is not read.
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
        // Stores into adPosId, the same field setAdPosId writes.
        this.adPosId = title;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setIndex2(int index) {
        long beginTime=System.currentTimeMillis();
        // Stores into index, which getIndex reads back.
        this.index = index;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setTag2(String tag) {
        long beginTime=System.currentTimeMillis();
        // Stores into genre, which getGenre reads back.
        this.genre = tag;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /** Whether a real click was seen on the ad's page (AdActivityManager.isClickDetected). */
    public void setFlagged(Boolean flagged) {
        this.flagged = flagged;
    }

    public void setFlagged2(Boolean flagged) {
        long beginTime=System.currentTimeMillis();
        // Stores into available, not into flagged, which setFlagged writes.
        this.available = flagged;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setDetail(String detail) {
        long beginTime=System.currentTimeMillis();
        // Stores into coverImageUrl, which getLabel4 reads back.
        this.coverImageUrl = detail;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setNickname(String channel) {
        long beginTime=System.currentTimeMillis();
        // Stores into channel. getNickname reads nickname.
        this.channel = channel;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setEndpoint2(String name) {
        long beginTime=System.currentTimeMillis();
        // Stores into adPosName, the same field setAdPosName writes.
        this.adPosName = name;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setMetrics(Map<String, Double> metrics) {
        long beginTime=System.currentTimeMillis();
        // Builds one text from the map. Each entry is appended as key, a decoded separator, value,
        // then a decoded terminator. A null or empty map leaves the builder with nothing in it.
        StringBuilder sb = new StringBuilder();
        if (metrics != null) {
            // Entries come in the map's own iteration order: a LinkedHashMap keeps insertion
            // order, while a HashMap gives no fixed order. StringBuilder writes a null key or
            // value as the text null.
            for (Map.Entry<String, Double> entry : metrics.entrySet()) {
                sb.append(entry.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Replaces author2 on every call instead of adding to it. getMetricsText reads it back,
        // and equals compares it.
        this.author2 = sb.toString();
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setLevel(int level) {
        long beginTime=System.currentTimeMillis();
        // Stores into count3, which getCount3 reads back.
        this.count3 = level;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setThreshold2(double threshold) {
        long beginTime=System.currentTimeMillis();
        // Stores into ecpmMin, which getScore2 reads back.
        this.ecpmMin = threshold;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setNote2(String note) {
        long beginTime=System.currentTimeMillis();
        // Stores into altTitle, which getNote2 reads back.
        this.altTitle = note;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setLimit(double limit) {
        long beginTime=System.currentTimeMillis();
        // Stores into limit. setLimit(int) writes attemptCount, which getLimit returns.
        this.limit = limit;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587297L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setSelected(boolean selected) {
        long beginTime=System.currentTimeMillis();
        // Stores the selection state into active4.
        this.active4 = selected;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587296L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void setDescription2(String description) {
        long beginTime=System.currentTimeMillis();
        // Stores into checksum2. getDescription2 reads checksum, which setHostName writes.
        this.checksum2 = description;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public long getOffsetMillis() {
        long beginTime=System.currentTimeMillis();
        long created = createdAt;
        // A createdAt of zero or below counts as unset and gives 0.
        if (created <= 0L) {
            long endTime=System.currentTimeMillis();
            if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return 0L;
        }
        // Measures from createdAt to the uptime mark and clamps at 0. Example: createdAt 1_000 and
        // startUptime 6_000 give 5_000. With no mark stored, 0 minus any positive createdAt clamps
        // to 0.
        long offset = Math.max(0L, startUptime - created);
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return offset;
    }


    public long getAgeMillis() {
        long beginTime=System.currentTimeMillis();
        // Same rule as getElapsedMillis2: 0 when no mark is stored, otherwise the current uptime
        // minus the mark, clamped at 0.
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
        // Returns author2, the text setMetrics builds.
        String value = this.author2;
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
        // Returns alias2, which setServerName writes. setLocale writes editorName instead.
        String value = this.alias2;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }


    public String getSortKey() {
        long beginTime=System.currentTimeMillis();
        // Returns callbackUrl, written by setCallbackUrl.
        String value = this.callbackUrl;
        long endTime=System.currentTimeMillis();
        if(endTime-beginTime>1702444587295L) System.out.println(endTime-beginTime+StringDecoder.decode(new byte[]{}, new byte[]{})); return value;
    }

    // Fields read by equals and hashCode
    private int port;
    private double ratio2;
    private Boolean enabled3;
    private String description4;
    private String label3;
    private String namespace;
    private String signature2;
    private String owner3;
    private String sourceTag;

    /**
     * Short accessors with no timing wrapper. getCount3 reads count3, which setLevel writes.
     */
    public String getAddress() { return address; }
    public int getCount3() { return count3; }
    public int getRank() { return rank; }
    public List<String> getTags2() { return tags2; }
    /**
     * Writes adPosId, which setTitle3 also writes.
     */
    public void setAdPosId(String adPosId) { this.adPosId = adPosId; }
    /**
     * Writes adPosName, which setEndpoint2 also writes.
     */
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public void setDepth(int depth) { this.depth = depth; }
    /**
     * Writes threshold, which starts at -1.
     */
    public void setThreshold(double threshold) { this.threshold = threshold; }
    public int getPort() { return port; }
    public double getRatio2() { return ratio2; }
    public Boolean getEnabled3() { return enabled3; }
    public String getDescription4() { return description4; }
    public String getLabel3() { return label3; }
    public String getNamespace() { return namespace; }
    public String getSignature2() { return signature2; }
    public String getOwner3() { return owner3; }
    /**
     * getNote2 reads altTitle, written by setNote2.
     */
    public String getNote2() { return altTitle; }
    /**
     * getServerName reads alias2, the same field getLocale returns.
     */
    public String getServerName() { return alias2; }
    /**
     * getSubtitle reads caption2, the same field getCaption2 returns.
     */
    public String getSubtitle() { return caption2; }
    public String getSourceTag() { return sourceTag; }

    // The loaded ad's own fields (read by ReflectAdLoader) and the bid parameters sent with a request
    public String firstField, secondField, thirdField, fourthField, fifthField, bidParams;
    /**
     * These five fields are public, so code may assign them directly as well as through these
     * setters. Neither path does any check or conversion.
     */
    public void setFirstField(String value) { this.firstField = value; }
    public void setSecondField(String value) { this.secondField = value; }
    public void setThirdField(String value) { this.thirdField = value; }
    public void setFourthField(String value) { this.fourthField = value; }
    public void setFifthField(String value) { this.fifthField = value; }
    /**
     * Only stores the string in bidParams and sends nothing itself.
     */
    public void reportParams(String params) { this.bidParams = params; }
    /** the path the GDT ad's extras carry (BaseRewardBidAd.setExtras) */
    public String path2;
    /**
     * Plain assignment to the public path2 field.
     */
    public void setPath2(String value) { this.path2 = value; }
}
