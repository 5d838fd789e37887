/*
 * Mutable record describing one ad entry: identifiers, landing URL, description, price, priority,
 * source type and display flags, filled through setters and read back through getters. It carries
 * no logic of its own, and a new instance starts visible with a zero show count.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdInfo2 {
    private String appKey, adUnitId, placementId, url, description;
    private double price;
    private AdSourceType sourceType;
    private int priority;
    private boolean visible;
    /**
     * Boxed so it can stay null until set; getEnabled then returns null, and unboxing that result
     * into a boolean throws NullPointerException.
     */
    private Boolean enabled;

    private int showCount;

    /**
     * Only visibility gets a non-default start here; every other field keeps its Java default,
     * meaning null references and a zero price and priority.
     */
    public AdInfo2(){
        this.showCount = 0;
        this.visible = true;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSourceType(AdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public double getPrice() {
        return price;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDescription() {
        return description;
    }

    public int getPriority() {
        return priority;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Status codes as plain ints: 1 for done, 0 for idle and -1 for failed.
     */
    public interface AdStatus {
        int STATE_DONE = 1;
        int STATE_IDLE = 0;
        int STATE_FAILED = -1;
    }

}
