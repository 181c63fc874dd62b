/*
 * Holds a test paper: a title, a time limit in minutes and a list of questions. Each question has
 * options that reuse OptionsBean for id, name and selection state and add their own title and
 * answer text. The outer class is not Serializable, while the question and option types are.
 */
package com.garnonex.finance.view.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 测评试卷
 */
public class GetpaperBean {
    private String title;
    /**
     * 答题时间（分钟）
     */
    private int times;
    /**
     * Question list; stays null if the data has none.
     */
    private List<ExamBean> exam;

    public String getTitle() {
        return title;
    }

    public int getTimes() {
        return times;
    }

    public List<ExamBean> getExam() {
        return exam;
    }

    /**
     * Serializable, so a single question can be passed on without the paper around it.
     */
    public static class ExamBean implements Serializable {
        private int question_id;
        private String question_names;
        /**
         * \"2\" 为多选
         */
        private String types;
        /**
         * The options of this question, each keeping its own selection state.
         */
        private List<DetitemBean> detitem;
        /**
         * 作答时选中的选项
         */
        public String answer;

        public int getQuestion_id() {
            return question_id;
        }

        public String getQuestion_names() {
            return question_names;
        }

        public String getTypes() {
            return types;
        }

        public List<DetitemBean> getDetitem() {
            return detitem;
        }

        /**
         * 选项：item_id 与选中状态同 OptionsBean
         */
        public static class DetitemBean extends OptionsBean {
            /**
             * Shadows no field of OptionsBean; that title belongs to the option alone.
             */
            private String title;
            private String answer_item;

            public String getTitle() {
                return title;
            }

            public String getAnswer_item() {
                return answer_item;
            }
        }
    }
}
