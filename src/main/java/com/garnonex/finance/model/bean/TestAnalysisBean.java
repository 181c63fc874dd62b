/*
 * Holds one question's analysis: an id, the stem, the given answer and an analysis text, plus a
 * list of options. Each option has its own text and answer marker. Both levels override toString,
 * so printing the outer object also prints every option.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

public class TestAnalysisBean implements Serializable {

    private String question_id;
    private String question_stem;
    private String my_answer;
    private String answer_analysis;
    /**
     * Null until set; in that case toString prints it as null rather than failing.
     */
    private List<QuestionOptionBean> question_option;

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

    public String getMy_answer() {
        return my_answer;
    }

    public void setMy_answer(String my_answer) {
        this.my_answer = my_answer;
    }

    public String getAnswer_analysis() {
        return answer_analysis;
    }

    public void setAnswer_analysis(String answer_analysis) {
        this.answer_analysis = answer_analysis;
    }

    public List<QuestionOptionBean> getQuestion_option() {
        return question_option;
    }

    public void setQuestion_option(List<QuestionOptionBean> question_option) {
        this.question_option = question_option;
    }

    /**
     * Static nested, so options can be built and serialized on their own. is_answer is a String,
     * so checks on it compare text.
     */
    public static class QuestionOptionBean implements Serializable{

        private String option;
        private String is_answer;

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public String getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(String is_answer) {
            this.is_answer = is_answer;
        }

        /**
         * For option "A" and is_answer "x" this yields QuestionOptionBean{option='A',
         * is_answer='x'}, and a null field is written as null.
         */
        @Override
        public String toString() {
            return "QuestionOptionBean{" +
                    "option='" + option + '\'' +
                    ", is_answer='" + is_answer + '\'' +
                    '}';
        }
    }

    /**
     * Unlike the text fields, question_option is printed without quotes, using the list's own
     * toString. For an ArrayList of two options that gives [QuestionOptionBean{...},
     * QuestionOptionBean{...}].
     */
    @Override
    public String toString() {
        return "TestAnalysisBean{" +
                "question_id='" + question_id + '\'' +
                ", question_stem='" + question_stem + '\'' +
                ", my_answer='" + my_answer + '\'' +
                ", answer_analysis='" + answer_analysis + '\'' +
                ", question_option=" + question_option +
                '}';
    }
}
