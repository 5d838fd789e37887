/*
 * Plain data holder for one day's ad figures, which fastjson fills from or writes to JSON using
 * the key given in each @JSONField annotation; all fields are public and mutable.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdDailyStats {

     /**
     * 日期
     */
    @JSONField(name = "dataTime")
    public long dataTime;
    /**
     * 实时arpu
     */
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    /**
     * 激励视频看完次数
     */
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    /**
     * This is a separate JSON key from rewardVideoFinishCount, and the two counts are stored and
     * serialized independently.
     */
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    /**
     * 第一次激励视频ecpm
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    /**
     * 最近的激励视频ecpms
     */
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    /**
     * Alternates decoded label fragments with the field values in declaration order, so a null
     * String field prints as null; the output ends with a quote and a closing brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.dataTime + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.realtimeAllArpu + "'" + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.rewardVideoFinishCount + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.todayRewardVideoFinishCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.splashShowCount + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.firstRewardVideoEcpm + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastRewardVideoEcpms + "'}";
    }

}
