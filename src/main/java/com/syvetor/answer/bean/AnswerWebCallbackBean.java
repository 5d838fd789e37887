package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 答题结果(js回调)
 */
@Keep
public class AnswerWebCallbackBean {

    /**
     * 已答题数
     */
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    /**
     * 正确题数
     */
    @JSONField(name = "correctTotal")
    public int correctTotal;

    /**
     * 是否还有下一页
     */
    @JSONField(name = "nextPage")
    public boolean nextPage;

    /**
     * 当前页题目列表
     */
    @JSONField(name = "exams")
    public List<ExamGroupDto.ExamItem> exams;


}
