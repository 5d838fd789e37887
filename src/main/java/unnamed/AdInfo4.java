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
}
