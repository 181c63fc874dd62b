/* Stands in for com.easefun.polyvsdk.PolyvBitRate of the Polyv VOD SDK (not served): the bit rates a video can be asked for. */
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
