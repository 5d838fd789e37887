/*
 * Carries the start-up settings for the video feed, which fastjson fills from JSON: answered and
 * correct counters, ad icon URLs, start, interval and time values for ad videos and boxes, layout
 * offsets, the play type and a nested ExamGroupDto. The three GAME_TYPE constants name the values
 * the gameType comment lists. gameType is a boxed Integer, so a missing key leaves it null, while
 * the primitive int and boolean fields fall back to 0 and false. toString joins decoded segments
 * with the field values and ends with the nested group's own text.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecoder;

/**
 * 影片初始化配置
 */
@Keep
public class VideoInitBean {

    public static final int GAME_TYPE_EXCITATION = 0;//激励视频
    public static final int GAME_TYPE_TREASURE_BOX = 1;//看广告领取宝箱
    public static final int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;//观看视频领宝箱



    /**
     * 是否活跃
     */
    @JSONField(name = "active")
    public boolean active;

    /**
     * 底部滑动矫正偏移量(单位dp)
     */
    @JSONField(name = "answerBottom")
    public int answerBottom;

    /**
     * 正确总题数
     */
    @JSONField(name = "correctTotal")
    public int correctTotal;

    /**
     * 已经答题数
     */
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    /**
     * 激励视频顶部icon地址
     */
    @JSONField(name = "adIconUrl")
    public String adIconUrl;

    /**
     * Filled from the adBoxIconUrl key; toString wraps it in quotes, as it does adIconUrl.
     */
    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;

    /**
     * 广告视频开始数量
     */
    @JSONField(name = "adVideoStart")
    public int adVideoStart;

    /**
     * 广告视频间隔数量
     */
    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;


    /**
     * 广告视频间隔时间(s)
     */
    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;

    /**
     * 元素显示高度
     */
    @JSONField(name = "height")
    public int height;

    /**
     * 答题,实际返回的是一组视频
     */
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;


    /**
     * 激励视频关闭是否可以往下滑动
     */
    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;

    /**
     * A primitive int, so a missing adBoxInterval key leaves it 0.
     */
    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;

    /**
     * Also defaults to 0 when its key is absent, as adVideoStart does.
     */
    @JSONField(name = "adBoxStart")
    public int adBoxStart;


    /**
     * 玩法类型
     * <p>
     * 0 激励视频
     * <p>
     * 1 看广告领取宝箱
     * <p>
     * 2 观看视频领宝箱
     */
    @JSONField(name = "gameType")
    public Integer gameType;

    @Override
    public String toString() {
        // Fields print in a fixed order of their own, not in declaration order. A null gameType,
        // URL or examGroupInfo prints as the text null through string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active + StringDecoder.decode(new byte[]{}, new byte[]{}) + height
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adVideoStart + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adVideoInterval + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adIconUrl + "'" + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adBoxIconUrl + "'" + StringDecoder.decode(new byte[]{},
                new byte[]{}) + answerBottom + StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adBoxStart + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adBoxInterval + StringDecoder.decode(new byte[]{},
                new byte[]{}) + canSkipReward + StringDecoder.decode(new byte[]{},
                new byte[]{}) + examGroupInfo + "}";
    }
}
