/*
 * A JSON-mapped pair of settings for the recent-eCPM threshold.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The eCPM threshold from the last reward videos (ValueThresholdChecker): the average eCPM of the
 * last recentTimes videos, times beyondPercent (per cent).
 */
public class RecentStats {
    /**
     * Mapped from the JSON key of the same name.
     */
    @JSONField(name = "recentTimes")
    public int recentTimes;

    /**
     * Kept as a string, which the reader must parse. For example, an average eCPM of 20 with "150"
     * gives a threshold of 30.
     */
    @JSONField(name = "beyondPercent")
    public String beyondPercent;
}
