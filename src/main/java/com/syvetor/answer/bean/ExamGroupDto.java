/*
 * Holds one page of question data that fastjson fills from JSON, matching each field by its
 * JSONField key. The exams list holds ExamItem entries, and each item carries its own list of
 * AnswerOption choices, its media URLs and the question text. commonUrls is a string-to-string map
 * parsed next to that list. Each of the three toString methods joins decoded segments with field
 * values, and the outer method prints the nested lists through the inner ones.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * 答题Dto对象
 */
@Keep
public class ExamGroupDto {


    public static class ExamItem {

        /**
         * 答案选项
         */
        @JSONField(name = "answerVos")
        public List<AnswerOption> answerVos;

        /**
         * 视频封面图
         */
        @JSONField(name = "coverUrl")
        public String coverUrl;

        /**
         * 题目id
         */
        @JSONField(name = "examId")
        public int examId;

        /**
         * Filled from the playUrl key; toString puts a single quote after it, as it does after
         * coverUrl and question.
         */
        @JSONField(name = "playUrl")
        public String playUrl;

        @JSONField(name = "question")
        public String question;

        @Override
        public String toString() {
            // Each decoded segment comes before the field value it precedes, and the text ends
            // with a quote and a closing brace.
            return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + answerVos + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl
                    + "'" + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + examId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + playUrl + "'" + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + question + "'}";
        }
    }


    public static class AnswerOption {
        /**
         * Filled from the answerName key; a null name prints as null in toString.
         */
        @JSONField(name = "answerName")
        public String answerName;

        /**
         * 是否是正确选项
         */
        @JSONField(name = "correct")
        public boolean correct;

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + "'"
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + correct + "}";
        }
    }

    /**
     * Keys and values both stay strings, and a missing key leaves the map null.
     */
    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;


    /**
     * 题目集合
     */
    @JSONField(name = "exams")
    public List<ExamItem> exams;

    @Override
    public String toString() {
        // The exams list prints through its own toString, so each ExamItem, and each AnswerOption
        // inside it, is rendered by the methods above.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + exams + "}";
    }
}
