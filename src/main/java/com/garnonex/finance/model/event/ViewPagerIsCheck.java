/*
 * Records whether an option was chosen, with an optional answer string; both fields stay mutable.
 */
package com.garnonex.finance.model.event;

public class ViewPagerIsCheck {//考试是否选择了
    boolean isCheck;
    String answer;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * answer stays null with this form, so getAnswer returns null until setAnswer runs.
     */
    public ViewPagerIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public ViewPagerIsCheck(boolean isCheck, String answer) {
        this.isCheck = isCheck;
        this.answer = answer;
    }
}
