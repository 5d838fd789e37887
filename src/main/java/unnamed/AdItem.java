/*
 * Holds the configuration and runtime state of one ad position and its loaded ad as plain private
 * fields behind accessors. It also offers a static copier from PositionConfigBean into a new
 * AdPositionConfig, and a toString that joins 108 getter results with decoded separators. Many
 * setters and getters in the first half use names that do not match the field they touch, so trace
 * each value by method body: setVersion writes hint, which getCrowdId returns. Those accessors
 * also read System.currentTimeMillis before and after their work and print the difference only
 * past a fixed constant. Two flags take their first value from GlobalAdConfigManager at
 * construction, and isAvailable asks it again on each call.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import org.json.JSONObject;

/**
 * Extends TimedStore. Every field declared here is private, so other classes reach this state only
 * through the accessors below, and a field can be changed by a setter whose name suggests a
 * different one.
 */
public class AdItem extends TimedStore {
    /**
     * These int constants repeat the values -1 to 4 under many names; ONE_ALPHA, ONE_BETA,
     * ONE_GAMMA and ONE_DELTA are all 1. A stored int therefore cannot show which of these
     * constants a caller used, and swapping one same-valued name for another changes nothing at
     * runtime.
     */
    public static final int ONE_ALPHA = 1;
    public static final int FOUR_ALPHA = 4;
    public static final int ONE_BETA = 1;
    public static final int ONE_GAMMA = 1;
    public static final int TWO_ALPHA = 2;
    public static final int THREE_ALPHA = 3;
    public static final int ONE_DELTA = 1;
    public static final int THREE_BETA = 3;
    public static final int ZERO_ALPHA = 0;
    public static final int TWO_BETA = 2;
    public static final int THREE_GAMMA = 3;
    public static final int TWO_GAMMA = 2;
    public static final int FOUR_BETA = 4;
    public static final int TWO_DELTA = 2;
    public static final int ONE_EPSILON = 1;
    public static final int FOUR_GAMMA = 4;
    public static final int TWO_EPSILON = 2;
    public static final int ZERO_BETA = 0;
    public static final int MINUS_ONE = -1;
    public static final int FOUR_DELTA = 4;
    public static final int THREE_DELTA = 3;
    public static final int ZERO_GAMMA = 0;
    /**
     * Each TEXT_ constant is computed once by StringDecoder.decode from two byte arrays when the
     * class is initialised. Its value depends entirely on that decoder, and it is fixed for the
     * life of the class afterwards.
     */
    public static final String TEXT_ALPHA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_BETA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_GAMMA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_DELTA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_EPSILON = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_ZETA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_ETA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_THETA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_IOTA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_KAPPA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_LAMBDA = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_MU = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_NU = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_XI = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String TEXT_OMICRON = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    /**
     * The fields from here to the first method hold per-position state. Several of them are
     * written or read by accessors whose names point at other fields, so check the accessor bodies
     * before relying on any one field.
     */
    private String note;
    private String accountEmail;
    private int countLimit;
    private String alias;
    private Long timestamp;
    private int sortOrder;
    private String alias2;
    private String alias3;
    private List<String> tags;
    private Double level;
    private String alias4;
    private int maxItems;
    private JSONObject payload;
    private String caption;
    private long createdAt;
    private int attemptCount;
    private String caption2;
    private String description2;
    private String caption3;
    private int priority;
    private String code;
    private String adPositionType;
    private Boolean autoSwitch;
    private String summary;
    private int count2;
    private String displayName;
    private String altTitle;
    private String bodyText;
    private String title;
    private String title2;
    private String category;
    private String contactEmail;
    private List<String> tags2;
    private long startTime;
    private String category2;
    private String moduleId;
    private String endpoint;
    private String categoryName;
    /**
     * Taken from GlobalAdConfigManager.isEnabledInConfig() when the object is built, and never
     * reassigned in this class. isAvailable returns this value only while a fresh call also
     * reports enabled, so an item built while the config was disabled stays unavailable even after
     * the config turns on.
     */
    private boolean active = GlobalAdConfigManager.isEnabledInConfig();
    private String configKey;
    private int depth;
    private String stgId;
    private Boolean pinned;
    private int errorCode;
    private String cacheName;
    private String cacheTag;
    private String localStgReason;
    private int count3;
    private int count4;
    private boolean hidden;
    private String checksum;
    private String adGroupName;
    private int depth2;
    private long bytes;
    private String checksum2;
    private String hint;
    private String checksum3;
    private String hash;
    private String archived;
    private long timestamp2;
    private double ratio;
    private Double ecpmBase;
    private int pageNumber;
    private String host;
    private double ecpmValue;
    private String channel;
    private String dataSource;
    private long startTime2;
    private String extraInfo;
    private String stgName;
    private String contentName;
    private int fontSize;
    private String accountId;
    private boolean algStrategy;
    private String adPosId;
    private String adPositionId;
    private String adPosAlias;
    private String posSequence;
    private int strategyType;
    private String edition;
    private int retryCount;
    private Boolean available;
    private String adGroupId;
    private long deadline2;
    private int position;
    private boolean configFromCache;
    private double weight;
    private int depthLevel;
    private long startUptime;
    private boolean enabled;
    private String moduleName;
    private String adLoaderId;
    private String adLoaderName;
    @Deprecated
    private String legacyId;
    private String editorName;
    private double ecpmMultiplier;
    private String crowdId;
    /**
     * Starts at -1 instead of Java's default 0. setDeadline writes deadline2, not this field, so
     * this one keeps -1 unless assigned elsewhere in the class.
     */
    private long deadline = -1;
    /**
     * ecpmMin, baseline, threshold2 and threshold all start at -1.0. getEcpmThreshold returns
     * baseline, and setPredictEcpmRatio overwrites threshold2.
     */
    private double ecpmMin = -1;
    private double baseline = -1;
    private double threshold2 = -1;
    private double threshold = -1;
    private int attempts = 0;
    /**
     * Starts at Integer.MAX_VALUE. The argument of setRetryCount is stored here, not in
     * retryCount.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * Starts at -1 and is replaced by setCacheSize, which stores its argument without checking its
     * range.
     */
    private int cacheSize = -1;
    private int index = -1;
    /**
     * Null until setAutoSwitch runs, so getAutoSwitch can return null. Unboxing that result into a
     * primitive boolean would then throw a NullPointerException.
     */
    private Boolean moduleEnabled = null;
    /**
     * A second construction-time snapshot of the same config call as active. It is held separately
     * and is not consulted by isAvailable.
     */
    private boolean runtimeFlag = GlobalAdConfigManager.isEnabledInConfig();


    /**
     * Copies values from a PositionConfigBean into a fresh AdPositionConfig through that class's
     * setters and returns it; this object is not involved. Setter names on the target do not all
     * match the bean getters: getStgId goes to setMessage and getCrowdId to setSignature. The
     * mapping is fixed here, so a change to either class must keep it in step. A null bean throws
     * a NullPointerException at the first getter call.
     */
    public static AdPositionConfig fromBean(PositionConfigBean positionConfigBean)
    {
        // Start of the wall-clock measurement that spans all the copying below.
        long y = System.currentTimeMillis();
        AdPositionConfig adItem = new AdPositionConfig();
        adItem.setCpAdPosId(positionConfigBean.getCpAdPosId());
        adItem.setVAdPosId(positionConfigBean.getVAdPosId());
        adItem.setVadPosName(positionConfigBean.getVadPosName());
        adItem.setAdPosName(positionConfigBean.getAdPosName());
        adItem.setAdPositionTypeId(positionConfigBean.getAdPositionType());
        adItem.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());

        // The strategy id and name, crowd id, and module id and name go, in that order, to
        // setMessage, setDescription2, setSignature, setNote2 and setGroupName.
        adItem.setMessage(positionConfigBean.getStgId());
        adItem.setDescription2(positionConfigBean.getStgName());
        adItem.setSignature(positionConfigBean.getCrowdId());
        adItem.setNote2(positionConfigBean.getModuleId());
        adItem.setGroupName(positionConfigBean.getModuleName());
        // The bean's ecpm limit goes to setMaxItems and its show limit to setPageNumber.
        adItem.setMaxItems(positionConfigBean.getEcpmLimit());
        adItem.setPageNumber(positionConfigBean.getShowLimit());

        // The config-from-cache flag, the local-strategy reason and the algorithm-strategy flag
        // pass to setActive2, setHost and setEnabled2.
        adItem.setActive2(positionConfigBean.isConfigFromCache());
        adItem.setHost(positionConfigBean.getUseLocalStgReason());
        adItem.setEnabled2(positionConfigBean.isAlgStrategy());
        // The prediction ecpm map and the prediction id are handed over as the bean returns them;
        // the map reference is passed directly to setMetrics.
        adItem.setMetrics(positionConfigBean.getPredictEcpmMap());
        adItem.setPredictId(positionConfigBean.getPredictId());
        // getAutoStrategyType is called twice, and the same value is given to both setDepth and
        // setIndex2. Both targets therefore change whenever the bean's strategy type changes.
        adItem.setDepth(positionConfigBean.getAutoStrategyType());
        adItem.setIndex2(positionConfigBean.getAutoStrategyType());
        // Elapsed-time check; the threshold lies far beyond any real duration
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The new object is returned even when some bean getters returned null; no value is
        // checked on the way through.
        return adItem;
    }


    /**
     * Stores the key exactly as given. Null or empty values are accepted without any check.
     */
    public void setConfigKey(String configKey)
    {
        long y = System.currentTimeMillis();
        this.configKey = configKey;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Despite the ratio name, the value is kept unchanged in threshold2, which starts at -1.0. No
     * scaling or division happens here.
     */
    public void setPredictEcpmRatio(double predictEcpm)
    {

        long y = System.currentTimeMillis();
        this.threshold2 = predictEcpm;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores the value in the double field weight. getWeight returns the int errorCode, so it does
     * not give this value back.
     */
    public void setEcpmValue(double ecpmValue)
    {

        long y = System.currentTimeMillis();
        this.weight = ecpmValue;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns baseline, which starts at -1.0. A caller sees -1.0 until baseline is written.
     */
    public double getEcpmThreshold()
    {
        long y = System.currentTimeMillis();
        double ecpmThreshold = baseline;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return ecpmThreshold;
    }


    /**
     * Writes moduleEnabled, the same field getAutoSwitch reads; the field named autoSwitch is left
     * untouched. Passing null stores null, and getAutoSwitch then returns null.
     */
    public void setAutoSwitch(Boolean autoSwitch)
    {
        long y = System.currentTimeMillis();
        this.moduleEnabled = autoSwitch;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns depth, which keeps Java's default 0 until it is assigned.
     */
    public int getStgLevel()
    {
        long y = System.currentTimeMillis();
        int localDepth = depth;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localDepth;
    }


    /**
     * Builds posSequence by string concatenation: i, then a decoded separator, then levelSize. For
     * i = 2 and levelSize = 5 the result is "2", the separator, then "5". Negative inputs keep
     * their minus sign, and no range check is made.
     */
    public void setPosIndexRange(int i, int levelSize)
    {
        long y = System.currentTimeMillis();

        this.posSequence = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelSize;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 2)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns startTime2 as stored, which is 0 until assigned. No clock is read for the result
     * itself.
     */
    public long getLastLoadTime()
    {
        long y = System.currentTimeMillis();
        long stamp = startTime2;

        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stamp;
    }


    /**
     * String overload that stores into adPositionType. The int overload further down sets
     * adPositionTypeId instead, so which field changes depends on the static type of the argument.
     */
    public void setAdPositionType(String adPositionType)
    {
        long y = System.currentTimeMillis();
        this.adPositionType = adPositionType;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns hint, which setVersion writes. The local variable shadows the field of the same
     * name, so the value returned is the one read on entry.
     */
    public String getCrowdId()
    {
        long y = System.currentTimeMillis();
        String hint = this.hint;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 2)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hint;
    }


    /**
     * Returns bodyText, the field setSource writes. setCpAdPosName stores into accountEmail, so
     * calling it does not change what this getter returns.
     */
    public String getCpAdPosName()
    {
        long y = System.currentTimeMillis();
        String cpAdPosName = this.bodyText;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpAdPosName;
    }


    /**
     * Stores the name in contactEmail. getUnitName reads unitName, so it does not return this
     * value.
     */
    public void setAdUnitName(String name)
    {
        long y = System.currentTimeMillis();
        this.contactEmail = name;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores into accountEmail, not into the bodyText field that getCpAdPosName returns.
     */
    public void setCpAdPosName(String cpAdPosName)
    {
        long y = System.currentTimeMillis();
        this.accountEmail = cpAdPosName;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores into description2, which getOwner returns.
     */
    public void setPredictId(String predictId)
    {
        long y = System.currentTimeMillis();
        this.description2 = predictId;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns edition, which setPredictTag writes.
     */
    public String getPosGroup()
    {
        long a = System.currentTimeMillis();
        String tmp = this.edition;
        long b = System.currentTimeMillis() - a;
        if (b > 1702444587294L + 2)
        {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }


    /**
     * Stores the size as given, replacing the initial -1. Zero and negative values are kept as
     * they are.
     */
    public void setCacheSize(int cacheSize)
    {
        long y = System.currentTimeMillis();
        this.cacheSize = cacheSize;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns moduleEnabled, the field setAutoSwitch writes; it may be null.
     */
    public Boolean getAutoSwitch()
    {
        long y = System.currentTimeMillis();
        Boolean autoSwitch = moduleEnabled;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return autoSwitch;
    }


    /**
     * Returns endpoint as stored; it may be null.
     */
    public String getPosGroupName()
    {
        long a = System.currentTimeMillis();
        String tmp = this.endpoint;
        long b = System.currentTimeMillis() - a;
        if (b > 1702444587294L + 2)
        {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }


    /**
     * Returns sortOrder, 0 by default.
     */
    public int getSortOrder()
    {
        long a = System.currentTimeMillis();
        int tmp = sortOrder;
        long b = System.currentTimeMillis() - a;
        if (b > 1702444587294L + 1)
        {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }


    /**
     * Gives the milliseconds since startUptime on SystemClock.uptimeMillis, the boot-based clock
     * that stops during deep sleep. This is an age, not a time remaining. For example, a
     * startUptime of 10000 and a current uptime of 12500 give 2500. Any startUptime at or below 0
     * returns 0, and a start later than the current reading is clamped to 0 by Math.max.
     * getElapsedMillis computes the same value.
     */
    public long getCacheTimeout()
    {
        long y = System.currentTimeMillis();
        // Zero or negative means no start has been recorded, so the method returns 0 rather than a
        // time measured from boot.
        if (startUptime <= 0)
        {
            long ty = System.currentTimeMillis() - y;
            if (ty > 1702444587294L + 1)
            {
                System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        long val = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }


    /**
     * Returns the int errorCode, which setPosWeight writes. getErrorCode returns the same field,
     * so both report one value.
     */
    public int getWeight()
    {
        long y = System.currentTimeMillis();
        int localErrorCode = errorCode;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 2)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return localErrorCode;
    }


    /**
     * Stores the count in depthLevel.
     */
    public void setViewCount(int viewCount)
    {
        long y = System.currentTimeMillis();
        this.depthLevel = viewCount;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores into edition, which getPosGroup returns.
     */
    public void setPredictTag(String predictTag)
    {
        long y = System.currentTimeMillis();
        this.edition = predictTag;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores into errorCode. This also changes what getWeight, getErrorCode and toString report.
     */
    public void setPosWeight(int posWeight)
    {
        long y = System.currentTimeMillis();
        this.errorCode = posWeight;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores the name as given; the field name and the setter name match here.
     */
    public void setAdGroupName(String adGroupName)
    {
        long y = System.currentTimeMillis();
        this.adGroupName = adGroupName;
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 3)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three more int constants with the values 1 to 3. They overlap with the TYPE_ and LEVEL_
     * values further down.
     */
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FIRST = 1;
    /**
     * Decoded once at class initialisation, like the TEXT_ constants.
     */
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts at -1.0 and is returned by getRatio.
     */
    private double limit = -1;

    private int autoStrategyType;
    private String genre;
    private boolean active2;
    private String dateText;
    private int level2;
    /**
     * Taken from DebugConfig.isEnabled() when the object is built. setHidden overwrites it later,
     * and isDebugMode reads it.
     */
    private boolean debugMode = DebugConfig.isEnabled();
    private String remark;
    private String region;
    private String url2;


    /**
     * Returns countLimit, 0 by default. This timing check compares against a slightly different
     * constant from the accessors above.
     */
    public int getFlags() {
        long t = System.currentTimeMillis();
        int result = countLimit;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns adLoaderName as stored.
     */
    public String getCategory() {
        long t = System.currentTimeMillis();
        String result = adLoaderName;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns the host field. setHost writes category2, so it does not change this result.
     */
    public String getAuthor2() {
        long t = System.currentTimeMillis();
        String result = host;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns the String field archived.
     */
    public String getSummary3() {
        long t = System.currentTimeMillis();
        String result = archived;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Writes bodyText, which getCpAdPosName returns. getSource reads the separate field source, so
     * it is not affected.
     */
    public void setSource(String source) {
        long t = System.currentTimeMillis();
        bodyText = source;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns the Boolean available, which can be null. Callers that unbox it must handle null.
     */
    public Boolean getEnabled() {
        long t = System.currentTimeMillis();
        Boolean result = available;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Reads priority, the same field setPriority writes.
     */
    public int getPriority() {
        long t = System.currentTimeMillis();
        int result = priority;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Stores into accountId. The field named alias is not changed.
     */
    public void setAlias(String alias) {
        long t = System.currentTimeMillis();
        accountId = alias;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns adPosId as stored.
     */
    public String getText() {
        long t = System.currentTimeMillis();
        String result = adPosId;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns the held list reference itself, not a copy. Changes a caller makes to the list are
     * visible through this item, and null is returned if no list was set.
     */
    public List<String> getTags() {
        long t = System.currentTimeMillis();
        List<String> result = tags;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns count2, not count4.
     */
    public int getCount4() {
        long t = System.currentTimeMillis();
        int result = count2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Reads adPosAlias, the field setMessage writes, so the two form a matching pair.
     */
    public String getMessage() {
        long t = System.currentTimeMillis();
        String result = adPosAlias;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Stores into deadline2. The deadline field that starts at -1 stays as it is.
     */
    public void setDeadline(long deadline) {
        long t = System.currentTimeMillis();
        deadline2 = deadline;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns the stored startTime value; no interval is computed.
     */
    public long getDuration() {
        long t = System.currentTimeMillis();
        long result = startTime;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Stores the caller's list in tags2 without copying it. getTags reads tags, so it does not
     * return this list.
     */
    public void setAttachments(List<String> attachments) {
        long t = System.currentTimeMillis();
        tags2 = attachments;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns channel as stored.
     */
    public String getDescription5() {
        long t = System.currentTimeMillis();
        String result = channel;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns level2, the value toString prints under this getter.
     */
    public int getLevel() {
        long t = System.currentTimeMillis();
        int result = level2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Stores into adPosAlias, which getMessage returns.
     */
    public void setMessage(String message) {
        long t = System.currentTimeMillis();
        adPosAlias = message;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns region as stored.
     */
    public String getRegion() {
        long t = System.currentTimeMillis();
        String result = region;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * The argument replaces ecpmLimit, which starts at Integer.MAX_VALUE. getRetryCount reads the
     * separate retryCount field.
     */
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
        // Math.max keeps the result at 0 or above when startUptime is ahead of the current uptime
        // reading.
        long elapsed = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return elapsed;
    }


    /**
     * Stores into category2. getAuthor2 returns the host field, which this method does not touch.
     */
    public void setHost(String host) {
        long t = System.currentTimeMillis();
        category2 = host;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns the Double level, which may be null.
     */
    public Double getScore() {
        long t = System.currentTimeMillis();
        Double result = level;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns category as stored.
     */
    public String getTitle3() {
        long t = System.currentTimeMillis();
        String result = category;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns description2, which setPredictId writes.
     */
    public String getOwner() {
        long t = System.currentTimeMillis();
        String result = description2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Keeps the caller's list reference, so later changes to that list show through getTags. Null
     * is stored as null.
     */
    public void setTags(List<String> list) {
        long t = System.currentTimeMillis();
        tags = list;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns active2, a plain field with Java's default false. It is separate from the
     * config-based active flag that isAvailable uses.
     */
    public boolean isActive() {
        long t = System.currentTimeMillis();
        boolean result = active2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Stores into hint, which getCrowdId returns.
     */
    public void setVersion(String version) {
        long t = System.currentTimeMillis();
        hint = version;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Stores into alias4.
     */
    public void setKey(String key) {
        long t = System.currentTimeMillis();
        alias4 = key;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns extraInfo, the same field getExtraInfo returns.
     */
    public String getSignature() {
        long t = System.currentTimeMillis();
        String result = extraInfo;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Writes priority, the field getPriority reads.
     */
    public void setPriority(int priority) {
        long t = System.currentTimeMillis();
        this.priority = priority;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Stores into hash. getHash returns dateText instead.
     */
    public void setPath2(String path2) {
        long t = System.currentTimeMillis();
        hash = path2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns dateText, not the hash field.
     */
    public String getHash() {
        long t = System.currentTimeMillis();
        String result = dateText;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587295L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Returns limit, which starts at -1.0.
     */
    public double getRatio() {
        long t = System.currentTimeMillis();
        double result = limit;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587296L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Availability needs two checks to pass: the live config call must report enabled, and the
     * construction-time snapshot in active must be true. For example, if the config is enabled
     * both at construction and now, the result is true. If it is disabled now, the result is false
     * whatever active holds. If it was disabled at construction, the result is false even after
     * the config is enabled.
     */
    public boolean isAvailable() {
        long t = System.currentTimeMillis();
        if (GlobalAdConfigManager.isEnabledInConfig()) {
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


    /**
     * Writes debugMode, so this replaces the value taken from DebugConfig and changes what
     * isDebugMode and toString report.
     */
    public void setHidden(boolean hidden) {
        long t = System.currentTimeMillis();
        debugMode = hidden;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Stores into the boolean field hidden.
     */
    public void setLocked(boolean locked) {
        long t = System.currentTimeMillis();
        this.hidden = locked;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1702444587297L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Ad-type, level, mode and state constants share values. TYPE_BANNER, LEVEL_TWO, MODE_PARALLEL
     * and STATE_LOADED are all 2, and TYPE_REWARD, MODE_FALLBACK and STATE_CLOSED are all 4. A
     * stored int only makes sense together with the kind of field it is stored in.
     */
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_REWARD = 4;
    public static final int LEVEL_ONE = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_INTERSTITIAL = 3;
    public static final int STATE_SHOWN = 3;
    public static final int TYPE_DEFAULT = 0;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_PARALLEL = 2;
    public static final int STATE_LOADED = 2;
    public static final int STATE_LOADING = 1;
    public static final int MODE_FALLBACK = 4;
    public static final int STATE_IDLE = 0;
    /**
     * The only negative constant in this block; the other states run from 0 to 4.
     */
    public static final int STATE_FAILED = -1;
    public static final int STATE_CLOSED = 4;
    public static final String DEFAULT_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These fields are mostly read by the one-line getters near the end of the class, which
     * toString calls. Reference-typed ones stay null and numeric ones stay 0 until assigned.
     */
    private String sourceName;
    private int retryLimit;
    private String groupName;
    private Long expireTime;
    private String channelName;
    private String platformName;
    private List<String> tagList;
    private Double priceValue;
    private String slotId;
    private JSONObject extraJson;
    private String requestId;
    private long lastShowTime;
    private int showCount;
    private String appId;
    private String appKey;
    private String placementId;
    private Boolean autoRefresh;
    private String description;
    private int pageSize;
    private String name;
    private String iconUrl;
    private String imageUrl;
    private String clickUrl;
    private String deepLink;
    private String packageName;
    private List<String> impressionUrls;
    private long loadTime;
    private String sessionId;
    private String styleName;
    private String videoUrl;
    private String buttonText;
    private boolean cached;
    private String adType;
    private Boolean bidding;
    private String scene;
    private String sdkVersion;
    private int timeout;
    private boolean preload;
    private String provider;
    private int maxCount;
    private long createTime;
    private String templateId;
    private String label;
    private String source;
    private boolean muted;
    private long intervalMillis;
    private String configVersion;
    private double widthRatio;
    private String extraData;
    private long cacheDuration;
    private String reason;
    private String brandName;
    private String unitName;
    private int orientation;
    private String traceId;
    private boolean expired;
    private String errorMessage;
    private String landingUrl;
    private String downloadUrl;
    private int clickCount;
    private String targetUrl;
    private Boolean fullScreen;
    private String userTag;
    private long requestTime;
    private int frequency;
    private long showDelay;
    private boolean visible;
    private String codeId;
    private String groupId;
    private String strategy;
    private String priceText;
    private double heightRatio;
    private String layoutName;
    /**
     * lastClickTime and the four price fields start at -1, and sortIndex below does too. toString
     * therefore prints -1 rather than 0 for any of them that has not been assigned.
     */
    private long lastClickTime = -1L;
    private double ecpm = -1.0;
    private double bidPrice = -1.0;
    private double floorPrice = -1.0;
    private double winPrice = -1.0;
    /**
     * Set to 0 explicitly, which is also Java's default for an int.
     */
    private int failCount = 0;
    private int sortIndex = -1;


    /**
     * 将 AdItem 的全部字段拼接为字符串，便于日志或调试输出，并记录执行耗时。
     */
    @Override
    public String toString() {
        // 记录开始时间（毫秒）
        long currentTimeMillis = System.currentTimeMillis();
        // 拼接各字段内容
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosition() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getGroupId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidthRatio() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeightRatio() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSubTitle() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageSize() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpireTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidding() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isCached() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getButtonText() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getOrientation() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSdkVersion() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getBrandName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getMaxRetry() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinInterval() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFloorPrice() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFullScreen() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimeoutMillis() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadMode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayMode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFallbackMode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getExtraJson() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getScene() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isPreload() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLegacyId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isMuted() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLastClickTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriceText() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getImageUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getIconUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLastShowTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFailCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getStyleName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRenderType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSkipTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getImpressionUrls() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTagList() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLayoutName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCloseDelay() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSuffix() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrefix() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryLimit() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAutoRefresh() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getUnitName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getIntervalMillis() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getWinPrice() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimeout() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getExtraData() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getStrategy() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isExpired() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLandingUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCreateTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowDelay() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSortIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeepLink() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriceValue() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorMessage() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTemplateId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getClickUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidPrice() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheDuration() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getUserTag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getGroupName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTargetUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatformName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getDownloadUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorCode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigVersion() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getClickCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getMaxCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isDebugMode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTraceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getExtraInfo() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRemark() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getReason() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFrequency() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        // 计算执行耗时（毫秒）
        long l = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时输出调试信息
        if (l > 1702444587297L) {
            // The printed text is the measured duration followed by a decoded suffix.
            System.out.println(
                    l +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        // String concatenation renders every null object field as the text null, so the result
        // never fails on unset fields. The 108 values appear in the order listed, and errorCode
        // appears twice, once through getErrorCode and once through getWeight.
        return data;
    }

    // Report fields the request code sets, and the fields of the toString getters
    private String positionId;
    /**
     * These fields have only setters in this class and are filled in before reporting. Their
     * values are not part of toString.
     */
    private String deviceToken;
    private String uuid;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    /**
     * Read by getAdPositionTypeId. It is written by setAdPositionTypeId and by the int overload of
     * setAdPositionType.
     */
    private int adPositionTypeId;
    private String adPositionTypeName;
    private long adTargetNumber;
    private int fillAdTargetNum;
    private String cacheKey;
    private String cacheSnapshot;
    private int chapterIndex;
    private long fillTime;
    private long loadEndTime;
    private String loadSource;
    private double ownEcpm;
    private double winnerEcpm;
    private int ownerHash;
    private String reportExtra;
    private String requestType;
    private int shardIndex;
    private String sourceKey;
    private int status;
    /**
     * This field and the others through timeoutMillis back getters that toString calls. No setter
     * for them appears here, so they print Java defaults unless assigned.
     */
    private int adCount;
    private int bidType;
    private String channelLabel;
    private long closeDelay;
    private int displayMode;
    private int fallbackMode;
    private int loadMode;
    private int maxRetry;
    private long minInterval;
    private String placementName;
    private String prefix;
    private int renderType;
    private long skipTime;
    private String slotName;
    private String subTitle;
    private String suffix;
    private long timeoutMillis;
    private String adKey;
    private String eventCode;

    /**
     * One-line accessors with no timing check. Each returns its field exactly as stored, and the
     * reference-typed ones hand back the held object itself.
     */
    public Boolean getAutoRefresh() { return autoRefresh; }
    public Boolean getBidding() { return bidding; }
    public Boolean getFullScreen() { return fullScreen; }
    public Double getPriceValue() { return priceValue; }
    public JSONObject getExtraJson() { return extraJson; }
    public List<String> getImpressionUrls() { return impressionUrls; }
    public List<String> getTagList() { return tagList; }
    public Long getExpireTime() { return expireTime; }
    public String getAdType() { return adType; }
    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
    public String getBrandName() { return brandName; }
    public String getButtonText() { return buttonText; }
    public String getChannelName() { return channelName; }
    public String getClickUrl() { return clickUrl; }
    public String getCodeId() { return codeId; }
    public String getConfigVersion() { return configVersion; }
    public String getDeepLink() { return deepLink; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getErrorMessage() { return errorMessage; }
    public String getExtraData() { return extraData; }
    /**
     * Returns the same extraInfo field as getSignature.
     */
    public String getExtraInfo() { return extraInfo; }
    public String getGroupId() { return groupId; }
    public String getGroupName() { return groupName; }
    public String getIconUrl() { return iconUrl; }
    public String getImageUrl() { return imageUrl; }
    public String getLandingUrl() { return landingUrl; }
    public String getLayoutName() { return layoutName; }
    public String getLegacyId() { return legacyId; }
    public String getPackageName() { return packageName; }
    public String getPlacementId() { return placementId; }
    public String getPlatformName() { return platformName; }
    public String getPriceText() { return priceText; }
    public String getProvider() { return provider; }
    public String getReason() { return reason; }
    public String getRemark() { return remark; }
    public String getRequestId() { return requestId; }
    public String getScene() { return scene; }
    public String getSdkVersion() { return sdkVersion; }
    public String getSessionId() { return sessionId; }
    public String getSlotId() { return slotId; }
    public String getSource() { return source; }
    public String getSourceName() { return sourceName; }
    public String getStrategy() { return strategy; }
    public String getStyleName() { return styleName; }
    public String getTargetUrl() { return targetUrl; }
    public String getTemplateId() { return templateId; }
    public String getTraceId() { return traceId; }
    public String getUnitName() { return unitName; }
    public String getUserTag() { return userTag; }
    public String getVideoUrl() { return videoUrl; }
    public boolean isCached() { return cached; }
    public boolean isDebugMode() { return debugMode; }
    public boolean isExpired() { return expired; }
    public boolean isMuted() { return muted; }
    public boolean isPreload() { return preload; }
    public boolean isVisible() { return visible; }
    public double getBidPrice() { return bidPrice; }
    public double getEcpm() { return ecpm; }
    public double getFloorPrice() { return floorPrice; }
    public double getHeightRatio() { return heightRatio; }
    public double getWidthRatio() { return widthRatio; }
    public double getWinPrice() { return winPrice; }
    public int getClickCount() { return clickCount; }
    /**
     * Reads errorCode, the same field getWeight returns and setPosWeight writes.
     */
    public int getErrorCode() { return errorCode; }
    public int getFailCount() { return failCount; }
    public int getFrequency() { return frequency; }
    public int getMaxCount() { return maxCount; }
    public int getOrientation() { return orientation; }
    public int getPageSize() { return pageSize; }
    public int getPosition() { return position; }
    /**
     * Reads retryCount. setRetryCount writes ecpmLimit, so it does not change this result.
     */
    public int getRetryCount() { return retryCount; }
    public int getRetryLimit() { return retryLimit; }
    public int getShowCount() { return showCount; }
    public int getSortIndex() { return sortIndex; }
    public int getTimeout() { return timeout; }
    public long getCacheDuration() { return cacheDuration; }
    public long getCreateTime() { return createTime; }
    public long getIntervalMillis() { return intervalMillis; }
    public long getLastClickTime() { return lastClickTime; }
    public long getLastShowTime() { return lastShowTime; }
    public long getLoadTime() { return loadTime; }
    public long getRequestTime() { return requestTime; }
    public long getShowDelay() { return showDelay; }
    /**
     * Plain setters with no validation or timing check. Null strings and negative numbers are
     * stored as given.
     */
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public void setLoadTime(long loadTime) { this.loadTime = loadTime; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public void setRequestTime(long requestTime) { this.requestTime = requestTime; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    /**
     * Writes placementId, which getPlacementId returns. getPlacementKey reads positionId instead.
     */
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public void setAdKey(String adKey) { this.adKey = adKey; }
    public void setEventCode(String eventCode) { this.eventCode = eventCode; }
    /**
     * getPositionKey and getPlacementKey both return positionId, which setPositionId writes, so
     * the two always agree.
     */
    public String getPositionKey() { return positionId; }
    public String getPlacementKey() { return positionId; }
    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public void setAdPositionTypeId(int adPositionTypeId) { this.adPositionTypeId = adPositionTypeId; }
    public int getAdPositionTypeId() { return adPositionTypeId; }
    /**
     * The int overload delegates to setAdPositionTypeId. The String overload above stores in a
     * different field.
     */
    public void setAdPositionType(int adPositionType) { setAdPositionTypeId(adPositionType); }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    /**
     * Returns adPositionTypeName, the field setAdPositionTypeName writes.
     */
    public String getAdTypeName() { return adPositionTypeName; }
    public void setAdTargetNumber(long adTargetNumber) { this.adTargetNumber = adTargetNumber; }
    public void setFillAdTargetNum(int fillAdTargetNum) { this.fillAdTargetNum = fillAdTargetNum; }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
    public void setCacheSnapshot(String cacheSnapshot) { this.cacheSnapshot = cacheSnapshot; }
    public void setChapterIndex(int chapterIndex) { this.chapterIndex = chapterIndex; }
    public void setFillTime(long fillTime) { this.fillTime = fillTime; }
    public void setLoadEndTime(long loadEndTime) { this.loadEndTime = loadEndTime; }
    public void setLoadSource(String loadSource) { this.loadSource = loadSource; }
    public void setOwnEcpm(double ownEcpm) { this.ownEcpm = ownEcpm; }
    public void setWinnerEcpm(double winnerEcpm) { this.winnerEcpm = winnerEcpm; }
    public void setOwnerHash(int ownerHash) { this.ownerHash = ownerHash; }
    public void setReportExtra(String reportExtra) { this.reportExtra = reportExtra; }
    public void setRequestType(String requestType) { this.requestType = requestType; }
    public void setShardIndex(int shardIndex) { this.shardIndex = shardIndex; }
    public void setSourceKey(String sourceKey) { this.sourceKey = sourceKey; }
    public void setStatus(int status) { this.status = status; }
    /**
     * Stores into localStgReason; the method name and the field name differ.
     */
    public void setUseLocalStgReason(String localStgReason) { this.localStgReason = localStgReason; }
    /**
     * Returns pageNumber, which keeps its default 0 unless assigned. toString prints it under this
     * getter.
     */
    public int getPageIndex() { return pageNumber; }
    /**
     * Returns adCount, 0 unless assigned.
     */
    public int getAdCount() { return adCount; }
    public int getBidType() { return bidType; }
    public String getChannelLabel() { return channelLabel; }
    public long getCloseDelay() { return closeDelay; }
    public int getDisplayMode() { return displayMode; }
    public int getFallbackMode() { return fallbackMode; }
    public int getLoadMode() { return loadMode; }
    public int getMaxRetry() { return maxRetry; }
    public long getMinInterval() { return minInterval; }
    public String getPlacementName() { return placementName; }
    public String getPrefix() { return prefix; }
    public int getRenderType() { return renderType; }
    public long getSkipTime() { return skipTime; }
    public String getSlotName() { return slotName; }
    public String getSubTitle() { return subTitle; }
    public String getSuffix() { return suffix; }
    /**
     * Returns timeoutMillis, which is separate from the int timeout field that getTimeout returns.
     */
    public long getTimeoutMillis() { return timeoutMillis; }
}
