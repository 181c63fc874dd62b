/*
 * Loading page that LiveShowActivity puts in its full-screen container while entering the room and
 * removes on success. Its back button finishes the activity, whose onDestroy then quits the room.
 */
package com.baijiayun.liveshow.ui.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baijiayun.liveshow.ui.databinding.BjlsFragmentLoadingPadBinding;

/**
 * 进入直播间时的加载页
 */
public class LoadingPadFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BjlsFragmentLoadingPadBinding binding = BjlsFragmentLoadingPadBinding.inflate(inflater, container, false);
        binding.setLoadingFragment(this);
        binding.fragmentLoadingBack.setOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }

    // 不显示技术支持
    public boolean showTechSupport() {
        return false;
    }
}
