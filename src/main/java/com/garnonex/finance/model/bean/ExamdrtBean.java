/*
 * Evaluation result: header text, item count and times as strings, an int score, certificate
 * fields, a tips block, a five-part detail block and the per-question review list. Each question
 * holds the user's choice, the right answer, a parsing text and its options. Each option carries
 * its own isright value. Nothing here compares answers; the strings pass through as received.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 测评结果
 */
public class ExamdrtBean {
    private String title;
    /**
     * The item count and answer time are strings, so callers parse them before any numeric use.
     */
    private String itemnum;
    private String answertime;
    private String exam_time;
    private String examdesc;
    private String examdesc_title;
    /**
     * An int flag kept next to certurl; this class does not tie the two together.
     */
    private int iscert;
    private String certurl;
    private int my_score;
    private String share_qrcode;
    /**
     * Four fixed tip strings in separate fields rather than a list, so a fifth would need a new
     * field and getter.
     */
    private TipsBean tips;
    private DetailBean detail;
    private List<ExamBean> exam;

    public String getTitle() {
        return title;
    }

    public String getItemnum() {
        return itemnum;
    }

    public String getAnswertime() {
        return answertime;
    }

    public String getExam_time() {
        return exam_time;
    }

    public String getExamdesc() {
        return examdesc;
    }

    public String getExamdesc_title() {
        return examdesc_title;
    }

    public int getIscert() {
        return iscert;
    }

    public String getCerturl() {
        return certurl;
    }

    public int getMy_score() {
        return my_score;
    }

    public String getShare_qrcode() {
        return share_qrcode;
    }

    public TipsBean getTips() {
        return tips;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public List<ExamBean> getExam() {
        return exam;
    }

    public static class TipsBean {
        private String tips_1;
        private String tips_2;
        private String tips_3;
        private String tips_4;

        public String getTips_1() {
            return tips_1;
        }

        public String getTips_2() {
            return tips_2;
        }

        public String getTips_3() {
            return tips_3;
        }

        public String getTips_4() {
            return tips_4;
        }
    }

    /**
     * 五项得分
     */
    public static class DetailBean {
        /**
         * Every part is a string rather than a number, so summing or charting them needs parsing
         * first.
         */
        private String aa;
        private String bb;
        private String cc;
        private String dd;
        private String ee;

        public String getAa() {
            return aa;
        }

        public String getBb() {
            return bb;
        }

        public String getCc() {
            return cc;
        }

        public String getDd() {
            return dd;
        }

        public String getEe() {
            return ee;
        }
    }

    public static class ExamBean {
        private String question_names;
        /**
         * Stored beside true_answer and my_item, which are both strings; any comparison between
         * them is left to the caller.
         */
        private String parsing;
        private String true_answer;
        private String my_item;
        private List<DetitemBean> detitem;

        public String getQuestion_names() {
            return question_names;
        }

        public String getParsing() {
            return parsing;
        }

        public String getTrue_answer() {
            return true_answer;
        }

        public String getMy_item() {
            return my_item;
        }

        public List<DetitemBean> getDetitem() {
            return detitem;
        }

        public static class DetitemBean {
            private String item_id;
            private String title;
            private String answer_item;
            /**
             * A string rather than a boolean, so callers compare it as text.
             */
            private String isright;

            public String getItem_id() {
                return item_id;
            }

            public String getTitle() {
                return title;
            }

            public String getAnswer_item() {
                return answer_item;
            }

            public String getIsright() {
                return isright;
            }
        }
    }
}
