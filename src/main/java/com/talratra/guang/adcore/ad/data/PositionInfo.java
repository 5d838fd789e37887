/*
 * Abstract base with no abstract methods: it only contributes the shared id, name and strategy
 * fields, each a private field with a plain getter and setter, to PositionConfigBean and its
 * PositionConfigItem, so both can be handled through this one type.
 */
package com.talratra.guang.adcore.ad.data;

/**
 * The ids, names and strategy of an ad position, held by the position's config and copied
 * into each of its items.
 */
public abstract class PositionInfo {

    private String cpAdPosId;
    /**
     * JavaBeans introspection maps getVAdPosId to the property VAdPosId, not vAdPosId, because the
     * first two letters after get are upper-case; vadPosName's accessors do not follow the same
     * casing.
     */
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    /**
     * adPositionType is an int and adPositionTypeName a separate string, so setting one does not
     * update the other.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    /**
     * This is an int, unlike the double eCPM fields of the subclasses, so a fractional bar cannot
     * be held here.
     */
    private int ecpmLimit;
    /**
     * muted is an int code, not a boolean, and any value set is kept.
     */
    private int muted;
    /**
     * ip is a plain string stored as given, with no format check.
     */
    private String ip;
    private String autoStrategyId;
    /**
     * autoStrategyType and bidStrategyType read 0 when unset, the same as an explicit 0.
     */
    private int autoStrategyType;
    private int bidStrategyType;

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }
}
