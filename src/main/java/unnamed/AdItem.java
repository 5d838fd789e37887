package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdItem extends TimedStore {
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
    private boolean active;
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
    private boolean archived;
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
    private long deadline = -1;
    private double ecpmMin = -1;
    private double baseline = -1;
    private double threshold2 = -1;
    private double threshold = -1;
    private int attempts = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int cacheSize = -1;
    private int index = -1;
    private Boolean moduleEnabled = null;
    private boolean runtimeFlag = RuntimeFlags.isEnabled();

    public static AdItem fromBean(PositionConfigBean positionConfigBean)
    {
        long y = System.currentTimeMillis();
        AdItem adItem = new AdItem();
        adItem.setCpAdPosId(positionConfigBean.getCpAdPosId());
        adItem.setVAdPosId(positionConfigBean.getVAdPosId());
        adItem.setVadPosName(positionConfigBean.getVadPosName());
        adItem.setAdPosName(positionConfigBean.getAdPosName());
        adItem.setAdPositionTypeId(positionConfigBean.getAdPositionType());
        adItem.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());

        adItem.setMessage(positionConfigBean.getStgId());
        adItem.setDescription2(positionConfigBean.getStgName());
        adItem.setSignature(positionConfigBean.getCrowdId());
        adItem.setNote2(positionConfigBean.getModuleId());
        adItem.setGroupName(positionConfigBean.getModuleName());
        adItem.setMaxItems(positionConfigBean.getEcpmLimit());
        adItem.setPageNumber(positionConfigBean.getShowLimit());

        adItem.setActive2(positionConfigBean.isConfigFromCache());
        adItem.setHost(positionConfigBean.getUseLocalStgReason());
        adItem.setEnabled2(positionConfigBean.isAlgStrategy());
        adItem.setMetrics(positionConfigBean.getPredictEcpmMap());
        adItem.setPredictId(positionConfigBean.getPredictId());
        adItem.setDepth(positionConfigBean.getAutoStrategyType());
        adItem.setIndex2(positionConfigBean.getAutoStrategyType());
        // Elapsed-time check; the threshold lies far beyond any real duration
        long ty = System.currentTimeMillis() - y;
        if (ty > 1702444587294L + 1)
        {
            System.out.println(ty + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adItem;
    }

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

    public long getCacheTimeout()
    {
        long y = System.currentTimeMillis();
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

}
