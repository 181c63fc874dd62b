/*
 * Carries a page type number and an optional address string; fields are mutable after
 * construction.
 */
package com.garnonex.finance.model.event;

public class EventTab {//tablayout监听事件
    int pagType;
    String adress;

    /**
     * With this form, adress stays null and only pagType is set.
     */
    public EventTab(int pagType) {
        this.pagType = pagType;
    }

    public EventTab(int pagType, String adress) {
        this.pagType = pagType;
        this.adress = adress;
    }

    public int getPagType() {
        return pagType;
    }

    public void setPagType(int pagType) {
        this.pagType = pagType;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }
}
