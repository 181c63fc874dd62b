/*
 * Holds a mock paper or its results: a countdown string and a list of questions. A question can
 * nest more questions, either directly or through QuesitonSubBean, which adds a reading text and a
 * video. The public answer, index and fragmentPostion fields hold what was chosen while answering.
 */
package com.garnonex.finance.view.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 模拟试卷/成绩
 */
public class PaperBean {
    /**
     * 答题时间（分钟）
     */
    private String countdown;
    /**
     * Top-level questions; nested ones are reached through questions or quesiton_sub of each
     * entry.
     */
    private List<ExamBean> exam;

    public String getCountdown() {
        return countdown;
    }

    public List<ExamBean> getExam() {
        return exam;
    }

    public static class ExamBean implements Serializable {
        /**
         * Only question_id, question_stem, questionnum and quesitonSubBean have setters; every
         * other field can only be read.
         */
        private String question_id;
        private String question_stem;
        private String samall_question_id;
        private String samall_question_stem;
        private String questionnum;
        private String analysis;
        private String difficulty_level;
        private String is_collection;
        private String listening_text;
        private String my_answer;
        private List<OptionsBean> options;
        /**
         * Child questions of the same type, so a question can form a tree of any depth.
         */
        private List<ExamBean> questions;
        private List<QuesitonSubBean> quesiton_sub;
        /**
         * Set by code, not part of quesiton_sub; lets a child question point to the group it came
         * from.
         */
        private QuesitonSubBean quesitonSubBean;
        /**
         * 作答时记下的答案、题号和所在页
         */
        public String answer;
        /**
         * The question's position as set while answering.
         */
        public int index;
        /**
         * Index of the page the question is shown on.
         */
        public int fragmentPostion;

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getQuestion_stem() {
            return question_stem;
        }

        public void setQuestion_stem(String question_stem) {
            this.question_stem = question_stem;
        }

        public String getSamall_question_id() {
            return samall_question_id;
        }

        public String getSamall_question_stem() {
            return samall_question_stem;
        }

        public String getQuestionnum() {
            return questionnum;
        }

        public void setQuestionnum(String questionnum) {
            this.questionnum = questionnum;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getDifficulty_level() {
            return difficulty_level;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public String getListening_text() {
            return listening_text;
        }

        public String getMy_answer() {
            return my_answer;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public List<ExamBean> getQuestions() {
            return questions;
        }

        public List<QuesitonSubBean> getQuesiton_sub() {
            return quesiton_sub;
        }

        public QuesitonSubBean getQuesitonSubBean() {
            return quesitonSubBean;
        }

        public void setQuesitonSubBean(QuesitonSubBean quesitonSubBean) {
            this.quesitonSubBean = quesitonSubBean;
        }
    }

    /**
     * Groups several questions under one reading text and a video.
     */
    public static class QuesitonSubBean implements Serializable {
        private String question_reading;
        private String sub_video;
        /**
         * The questions belonging to this group, themselves ExamBean entries.
         */
        private List<ExamBean> questions;

        public String getQuestion_reading() {
            return question_reading;
        }

        public String getSub_video() {
            return sub_video;
        }

        public List<ExamBean> getQuestions() {
            return questions;
        }
    }
}
