/*
 * Connects a live room's writing-board support to one toolbar icon, its click actions and a set of
 * optional listener callbacks. Construction subscribes to the room's scan, found-device and
 * connect-status streams, and every event is delivered on the main thread. Assigning a complete
 * `Config` draws the disconnected icon and installs a click handler whose action depends on the
 * connection type and status. Bluetooth clicks pass through an availability check and a permission
 * check before the recent-devices dialog opens. `onDestroy` must be called to drop all
 * subscriptions.
 */
package com.baijiayun.liveuibase.toolbox.zxyb

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.dialog.BluetoothDeviceDialog
import com.baijiayun.liveuibase.widgets.dialog.CommonDialog
import com.zxyb.zxybbaselib.ble.entity.BleDevice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WritingboardWrapper(
    private val context: AppCompatActivity,
    private val liveRoom: LiveRoom,
    private val icon: ImageView
) {
    /**
     * Each assignment reruns `initView`, so setting a new config redraws the icon and replaces the
     * earlier click listener. Setting it to null leaves the current icon and listener as they are.
     */
    var config: Config? = null
        set(value) {
            field = value
            initView()
        }
    /**
     * These are read when each event arrives, not when subscribing, so a listener set after
     * construction still gets later events.
     */
    var deviceScanCallback: DeviceScanCallback? = null
    var connectStateCallback: ConnectStateCallback? = null

    /**
     * Holds the permission request that is pending, so that a repeated click can drop the old one
     * and `onDestroy` can release it.
     */
    private var permissionDisposable: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * The dialog is created on first use and then kept, so later opens reuse the same fragment
     * instance.
     */
    private val bleDialog by lazy { BluetoothDeviceDialog(liveRoom) }

    init {
        // Subscribing here means stream events can arrive before `config` or the callbacks are
        // set. Events that arrive too early are ignored or reach null callbacks.
        initZXYBSDK()
    }

    /**
     * Only fine location is checked, but both permissions are requested. Once they are granted,
     * showBleDialogWithPermission runs again and repeats both checks.
     */
    private fun checkBluetoothPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Only the newest request keeps a subscriber, so several quick clicks cannot queue
            // several dialog opens after one grant.
            LPRxUtils.dispose(permissionDisposable)
            permissionDisposable = Observable.just("")
                .compose(
                    AppPermissions.newPermissions(context as Activity)
                        .ensure(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_ADMIN
                        )
                )
                .subscribe { granted -> if (granted) showBleDialogWithPermission() }
            // Returning false stops the caller for now. A grant arriving later reopens the dialog
            // through the subscriber, and a denial does nothing.
            false
        } else {
            true
        }
    }

    private fun checkBluetoothAvailable(): Boolean {
        // From Android P upward, the GPS provider must be on for the Bluetooth flow to proceed.
        // Below P this check is skipped and counts as passed.
        val locationServiceAvailable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                (ContextCompat.getSystemService(context, LocationManager::class.java)
                    ?.isProviderEnabled(LocationManager.GPS_PROVIDER)) ?: false
            } else {
                true
            }
        // With no Bluetooth adapter at all, this is false and is handled the same as Bluetooth
        // being switched off.
        val isAvailable = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        if (!isAvailable) {
            // With Bluetooth off, only one dialog is shown. Its text asks for Bluetooth alone if
            // GPS is on, or for both Bluetooth and GPS if GPS is off.
            CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                .setMainDisplayText(
                    if (locationServiceAvailable) context.resources.getString(R.string.base_live_ble_open_tips) else context.resources.getString(
                        R.string.base_live_ble_gps_open_tips
                    )
                )
                .setPositive(context.resources.getString(R.string.base_live_i_know_ok)) { dialog, _ -> dialog.dismiss() }
                .show()
            return false
        } else if (!locationServiceAvailable) {
            // Bluetooth is on but GPS is off: the GPS prompt is shown, and the false returned
            // below stops the caller.
            CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                .setMainDisplayText(context.resources.getString(R.string.base_live_gps_open_tips))
                .setPositive(context.resources.getString(R.string.base_live_i_know_ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        // Reaching here means Bluetooth is on, so the result depends only on location. For
        // example, on Android P or later with GPS off, the result is false.
        return locationServiceAvailable
    }

    fun showBleDialogWithPermission() {
        // The `&&` short-circuits, so the permission prompt appears only when Bluetooth and
        // location are already on.
        if (checkBluetoothAvailable() && checkBluetoothPermission()) {
            showBluetoothDevicesDialog()
        }
    }

    private fun showBluetoothDevicesDialog() {
        // If the dialog is already showing, its list is refreshed in place instead of being shown
        // a second time under the same tag.
        if (bleDialog.isAdded) {
            bleDialog.setData(liveRoom.zxybvm.recentBleDevices).refresh()
        } else {
            bleDialog.setData(liveRoom.zxybvm.recentBleDevices)
                .show(context.supportFragmentManager, "BluetoothDeviceDialog")
        }
    }

    private fun initView() {
        val icon = this.icon
        // The icon is copied to a local and the config is read once, so the listener installed
        // below keeps using this icon even if fields change later.
        val config: Config = this.config ?: return

        // All six ids must be set. If any one is still -1, nothing is drawn and no click listener
        // is installed.
        if (config.bleConnectResId == -1 || config.bleDisconnectResId == -1 || config.bleSleepResId == -1 ||
            config.usbConnectResId == -1 || config.usbDisconnectResId == -1 || config.usbSleepResId == -1
        ) {
            return
        }

        // Before any status arrives, the icon shows the disconnected image for the current type.
        // Any other type leaves the icon unchanged.
        when (liveRoom.zxybvm.connectType) {
            LPConstants.ZXYBConnectType.TYPE_BLE -> {
                icon.setImageResource(config.bleDisconnectResId)
            }
            LPConstants.ZXYBConnectType.TYPE_USB, LPConstants.ZXYBConnectType.TYPE_SERIALPORT -> {
                icon.setImageResource(config.usbDisconnectResId)
            }
            else -> {
            }
        }
        icon.setOnClickListener {
            // The branch is chosen from the connection type at click time, not at setup time, so a
            // type change later takes effect without calling `initView` again.
            if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) {
                when (liveRoom.zxybvm.connectStatus) {
                    /**
                     *   连接成功状态（点击手动断开）
                     */
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {

                        CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                            .setMainDisplayText(context.resources.getString(R.string.base_live_ble_disconnect_by_hand))
                            .setPositive(context.resources.getString(R.string.base_confirm)) { dialog, _ ->
                                dialog?.dismiss()
                                // After a manual close, the icon is set here straight away rather
                                // than waiting for the status stream.
                                liveRoom.zxybvm.closeZXYB()
                                this.config?.let { icon.setImageResource(it.bleDisconnectResId) }
                            }
                            .setNegative(context.resources.getString(R.string.base_cancel)) { dialog, _ ->
                                dialog?.dismiss()
                            }
                            .show()
                    }

                    /**
                     *   睡眠状态
                     */
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP ->
                        ToastCompat.showToast(
                            context,
                            context.getString(R.string.base_live_usb_awake_tips),
                            Toast.LENGTH_SHORT
                        )

                    /**
                     * 正在连接
                     */
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_CONNECTING -> {
                    }

                    /**
                     * 其他
                     */
                    else -> {
                        // Any BLE status not handled above, such as unknown or failed, starts the
                        // full flow: availability check, then permission check, then the device
                        // dialog.
                        showBleDialogWithPermission()
                    }
                }
            } else {
                // This branch covers every non-BLE type, including types other than USB and serial
                // port.
                when (liveRoom.zxybvm.connectStatus) {
                    /**
                     *   连接成功状态（点击手动断开）
                     */
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {
                        CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                            .setMainDisplayText(context.resources.getString(R.string.base_live_usb_disconnect_by_hand))
                            .setPositive(context.resources.getString(R.string.base_confirm)) { dialog, _ ->
                                dialog?.dismiss()
                                liveRoom.zxybvm.closeZXYB()
                                this.config?.let { icon.setImageResource(it.usbDisconnectResId) }
                            }
                            .setNegative(context.resources.getString(R.string.base_cancel)) { dialog, _ ->
                                dialog?.dismiss()
                            }
                            .show()
                    }

                    /**
                     * 睡眠状态
                     */

                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                        // A sleeping serial-port board is woken directly. A sleeping USB board
                        // only gets a toast asking the user to wake it.
                        when (liveRoom.zxybvm.connectType) {
                            LPConstants.ZXYBConnectType.TYPE_SERIALPORT -> {
                                liveRoom.zxybvm.setWorkState(true)
                            }
                            LPConstants.ZXYBConnectType.TYPE_USB -> {
                                ToastCompat.showToast(
                                    context,
                                    context.getString(R.string.base_live_usb_awake_tips),
                                    Toast.LENGTH_SHORT
                                )
                            }
                            else ->{}
                        }
                    }
                    /**
                     *   未连接
                     */
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNKOWN, LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL -> {
                        // For non-BLE types, connecting needs no device choice and no permission
                        // check.
                        liveRoom.zxybvm.connectZXYB()
                    }

                    /**
                     *   正在连接
                     */
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_CONNECTING -> {
                    }
                }
            }
        }

    }

    private fun initZXYBSDK() {
        disposables.add(
            liveRoom.zxybvm.observableOfScanStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isScanning ->
                    if (isScanning) {
                        // Each `true` or `false` on the stream is passed straight through as a
                        // start or stop of scanning.
                        deviceScanCallback?.onStartScan()
                    } else {
                        deviceScanCallback?.onStopScan()
                    }
                }
        )
        disposables.add(
            liveRoom.zxybvm.observableOfScanDevice
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bleDevice ->
                    LPLogger.d(
                        "zxyb-ble",
                        "onScanDevice name=${bleDevice.name}, address=${bleDevice.address}"
                    )
                    // Each found device is logged and then forwarded as it arrives. Repeated
                    // devices are not filtered out here.
                    deviceScanCallback?.onScanDevice(bleDevice)
                }
        )
        disposables.add(
            liveRoom.zxybvm.observableOfConnectStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    LPLogger.d("zxyb-ble", "connectStatus=$it")
                    // Until a complete config is set, status events are dropped, including the
                    // `connectStateCallback` call. A status that arrives before then is not
                    // replayed.
                    val config = this.config ?: return@subscribe
                    if (config.bleConnectResId == -1 || config.bleDisconnectResId == -1 || config.bleSleepResId == -1 ||
                        config.usbConnectResId == -1 || config.usbDisconnectResId == -1 || config.usbSleepResId == -1
                    ) {
                        return@subscribe
                    }
                    // The icon and toasts are updated first, and only then is the external
                    // listener told about the status.
                    onConnectStatus(it)
                    connectStateCallback?.onConnectState(it)
                }
        )
    }

    /**
     * The icon image is chosen from the status, then narrowed by connection type. For example,
     * SLEEP on USB gives `usbSleepResId` plus a long toast, while SUCCESS on BLE gives
     * `bleConnectResId`.
     */
    private fun onConnectStatus(connectStatus: LPConstants.ZXYBConnectStatus) {
        when (connectStatus) {
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {
                // The `config!!` is non-null here because the only caller returns early when
                // config is null or incomplete.
                val resId =
                    if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) config!!.bleConnectResId else config!!.usbConnectResId
                icon.setImageResource(resId)
                ToastCompat.showToast(
                    context,
                    context.getString(R.string.base_live_writing_board_connect_success),
                    Toast.LENGTH_SHORT
                )
            }

            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                val resId =
                    if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) config!!.bleSleepResId else config!!.usbSleepResId
                icon.setImageResource(resId)
                ToastCompat.showToast(
                    context,
                    context.getString(R.string.base_live_usb_awake_tips),
                    Toast.LENGTH_LONG
                )
            }

            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL -> {
                // A failure shows a reconnect dialog only for BLE. For other types, this branch
                // changes neither the icon nor anything else.
                if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) {
                    CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                        .setMainDisplayText(context.resources.getString(R.string.base_live_writing_board_lose_connection))
                        .setSubtitleDisplayText(context.resources.getString(R.string.base_live_writing_board_lose_connection_tips))
                        .setSubtitleTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.base_live_bluetooth_disconnected_tips
                            )
                        )
                        .setNegative(context.resources.getString(R.string.base_cancel)) { dialog, _ -> dialog.dismiss() }
                        .setPositive(context.resources.getString(R.string.base_live_reconnect)) { _, _ -> showBluetoothDevicesDialog() }
                        .show()
                }
            }

            else -> {
                // Every remaining status, including unknown and connecting, shows the disconnected
                // image for the current type.
                val resId =
                    if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) config!!.bleDisconnectResId else config!!.usbDisconnectResId
                icon.setImageResource(resId)
            }
        }
    }

    /**
     * This disposes the permission request and all three stream subscriptions, so no callback or
     * icon update runs afterwards.
     */
    fun onDestroy() {
        LPRxUtils.dispose(permissionDisposable)
        LPRxUtils.dispose(disposables)
    }

    /**
     * All three methods are called on the main thread, because each subscription switches to it
     * before delivering.
     */
    interface DeviceScanCallback {
        fun onStartScan()
        fun onStopScan()
        fun onScanDevice(bleDevice: BleDevice)
    }

    interface ConnectStateCallback {
        fun onConnectState(connectState: LPConstants.ZXYBConnectStatus)
    }

    /**
     * A value of -1 means unset. A config with any id left at -1 turns off both the icon setup and
     * status handling.
     */
    class Config {
        var bleConnectResId = -1
        var bleDisconnectResId = -1
        var bleSleepResId = -1
        var usbConnectResId = -1
        var usbDisconnectResId = -1
        var usbSleepResId = -1
    }

}
