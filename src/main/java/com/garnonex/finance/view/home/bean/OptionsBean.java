/*
 * Holds one answer option. Its id, name and correct flag can only be read, while click and select
 * can also be set, so views can keep selection state on the option itself.
 */
package com.garnonex.finance.view.home.bean;

import java.io.Serializable;

/**
 * 选项
 */
public class OptionsBean implements Serializable {
    private String item_id;
    private String itemname;
    /**
     * \"1\" 为正确答案
     */
    private String isright;
    /**
     * Both flags are false until a setter is called.
     */
    private boolean click;
    private boolean select;

    public String getItem_id() {
        return item_id;
    }

    public String getItemname() {
        return itemname;
    }

    public String getIsright() {
        return isright;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
