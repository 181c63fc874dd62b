/*
 * Result of a submitted answer sheet: exam id, int score and a tip string, with getters only.
 */
package com.garnonex.finance.model.bean;

/**
 * 提交答卷
 */
public class AddBean {
    private String exam_id;
    private int score;
    private String tips;

    public String getExam_id() {
        return exam_id;
    }

    public int getScore() {
        return score;
    }

    public String getTips() {
        return tips;
    }
}
