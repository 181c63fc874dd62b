/*
 * Holds one exam paging choice: a question id, a checked position and an answer string. Each
 * constructor sets only its own arguments, so others keep defaults of 0 or null.
 */
package com.garnonex.finance.model.event;

public class EventTestVp {//考试分页选择
    int question_id;

    /**
     * Leaves question_id and checkPos at 0 and aswer null until the setters run.
     */
    public EventTestVp() {
    }

    int checkPos;
    String aswer;//真假选择题答案

    public EventTestVp(int question_id, int checkPos, String aswer) {
        this.question_id = question_id;
        this.checkPos = checkPos;
        this.aswer = aswer;
    }

    /**
     * Only checkPos is set, so question_id stays 0 and aswer null.
     */
    public EventTestVp(int checkPos) {
        this.checkPos = checkPos;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public String getAswer() {
        return aswer;
    }

    /**
     * The argument is named aswerTrueOrFalse but is stored in the same aswer field that getAswer
     * returns.
     */
    public void setAswer(String aswerTrueOrFalse) {
        aswer = aswerTrueOrFalse;
    }
}
