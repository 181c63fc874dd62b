/* Stand-in for the writing-board device SDK (com.zxyb, not served): a Bluetooth board found by a scan. */
package com.zxyb.zxybbaselib.ble.entity;

public class BleDevice {
    public String name;
    public String address;

    public BleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
