/*
 * Base for room panels: it inflates getLayoutId(), then in onViewCreated calls init with the view
 * before observeActions, so subclasses can find their views before any observer fires.
 * getRouterViewModel looks the view model up on the host activity once and caches it, giving every
 * panel the instance LiveShowActivity uses; it needs the fragment attached.
 */
package com.baijiayun.liveshow.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * 直播间面板基类：加载布局后依次调用 init 和 observeActions
 */
public abstract class BasePadFragment extends Fragment {
    private RouterViewModel routerViewModel;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        observeActions();
    }

    protected void init(View view) {
    }

    protected void observeActions() {
    }

    public RouterViewModel getRouterViewModel() {
        if (routerViewModel == null) {
            routerViewModel = new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
        }
        return routerViewModel;
    }

    // 没有摄像头和麦克风权限时申请，并返回 false
    protected boolean checkCameraAndMicPermission() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for both permissions together with request code 1 as soon as either is
                // missing; the answer comes to this fragment's onRequestPermissionsResult, and
                // false tells the caller to wait.
                requestPermissions(permissions, 1);
                return false;
            }
        }
        return true;
    }
}
