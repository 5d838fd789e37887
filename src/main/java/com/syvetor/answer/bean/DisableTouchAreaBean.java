/*
 * A dp rectangle of a page that blocks touches to the video below; fastjson fills each field from
 * its same-named key.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 页面禁止穿透到视频的区域(单位dp)
 */
@Keep
public class DisableTouchAreaBean {

    @JSONField(name = "x")
    public float x;

    @JSONField(name = "y")
    public float y;

    @JSONField(name = "w")
    public float w;

    @JSONField(name = "h")
    public float h;
}
