/*
 * Shows BLE devices as a plain list of names and connects to the tapped one through the live room.
 * Callers pass the list with setData, onCreateView builds the list and fills an adapter from it,
 * and refresh re-syncs the rows later. A row's position indexes straight into devices, so the two
 * must stay in the same order.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.livecore.context.LiveRoom;
import com.zxyb.zxybbaselib.ble.entity.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙手写板列表，点击连接
 */
public class BluetoothDeviceDialog extends DialogFragment {
    private final LiveRoom liveRoom;
    private List<BleDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public BluetoothDeviceDialog() {
        this(null);
    }

    public BluetoothDeviceDialog(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    /**
     * Replaces the list reference without touching the adapter. Call refresh afterward, or the
     * rows and the indices drift apart.
     */
    public BluetoothDeviceDialog setData(List<BleDevice> devices) {
        this.devices = devices;
        return this;
    }

    public void refresh() {
        // Before onCreateView the adapter does not exist, so refresh does nothing; the first fill
        // happens when the view is built.
        if (adapter == null) return;
        adapter.clear();
        for (BleDevice device : devices) {
            adapter.add(device.name);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        refresh();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            liveRoom.getZXYBVM().connectZXYB(devices.get(position));
            // The state-loss variant lets the dismiss go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss();
        });
        return listView;
    }
}
