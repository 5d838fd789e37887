/*
 * A mutable record of a loaded ad. The report accessors are other names for the same fields, so
 * writing through either view changes one value.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * The info of a loaded ad: its source's name and type, and its eCPM, with the ids of its request
 * that the public ad facade fills in.
 */
public class AdInfo4 {
    private String name;
    private AInfoAdSourceType sourceType;
    private double ecpm;
    private String adUnitId;
    private String requestId;
    private int retryCount;
    private int priority;
    private String url;

    public String getName() {
        return name;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The channel and tag of a report (ReportManager); the source is the name, the amount the eCPM, the id the ad unit's. */
    private String channel;
    private String tag;

    /**
     * getSource and setSource use the name field, so setSource("x") also makes getName() return
     * "x".
     */
    public String getSource() {
        return name;
    }

    public void setSource(String source) {
        this.name = source;
    }

    /**
     * The id a report sees is the ad unit id set by setAdUnitId.
     */
    public String getId() {
        return adUnitId;
    }

    /**
     * Shares ecpm with getEcpm: after setAmount(2.5), both getDetail() and getEcpm() return 2.5.
     */
    public double getDetail() {
        return ecpm;
    }

    public void setAmount(double amount) {
        this.ecpm = amount;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
