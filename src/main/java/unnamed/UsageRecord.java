/*
 * A fastjson-mapped data holder with public fields and no logic. Each JSONField name matches its
 * Java field, so the JSON keys are suffix, dailyLimit and totalLimit.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One usage quota rule of UsageLimiter, for the devices whose id ends in suffix: the two limits that
 * UsageLimiter.isLimited combines with the days and uses counted.
 */
public class UsageRecord {
    @JSONField(name = "suffix")
    public String suffix;

    @JSONField(name = "dailyLimit")
    public int dailyLimit;

    @JSONField(name = "totalLimit")
    public int totalLimit;
}
