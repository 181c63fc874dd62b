/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): the writing board. No board is there, so
 * the type stays Bluetooth, no device is known and a connect attempt reports failure. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ZXYBVM {
    private LPConstants.ZXYBConnectStatus connectStatus = LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNKOWN;
    private final PublishSubject<Boolean> scanStatus = PublishSubject.create();
    private final PublishSubject<BleDevice> scanDevice = PublishSubject.create();
    private final PublishSubject<LPConstants.ZXYBConnectStatus> connectStatusSubject = PublishSubject.create();

    public List<BleDevice> getRecentBleDevices() {
        return new ArrayList<>();
    }

    public LPConstants.ZXYBConnectType getConnectType() {
        return LPConstants.ZXYBConnectType.TYPE_BLE;
    }

    public LPConstants.ZXYBConnectStatus getConnectStatus() {
        return connectStatus;
    }

    /**
     * Reports CONNECT_STATUS_FAIL at once, on the caller's thread, without scanning or connecting.
     * The vendor class instead tries to connect to a writing board. Both overloads do this, and
     * the device argument is ignored.
     */
    public void connectZXYB() {
        setConnectStatus(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL);
    }

    public void connectZXYB(BleDevice device) {
        setConnectStatus(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL);
    }

    public void closeZXYB() {
        setConnectStatus(LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNKOWN);
    }

    public void setWorkState(boolean work) {
    }

    private void setConnectStatus(LPConstants.ZXYBConnectStatus status) {
        connectStatus = status;
        connectStatusSubject.onNext(status);
    }

    public Observable<Boolean> getObservableOfScanStatus() {
        return scanStatus;
    }

    public Observable<BleDevice> getObservableOfScanDevice() {
        return scanDevice;
    }

    public Observable<LPConstants.ZXYBConnectStatus> getObservableOfConnectStatus() {
        return connectStatusSubject;
    }
}
