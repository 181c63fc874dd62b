/*
 * Shows the room-entry error page from an ErrorFragmentModel stored in arguments under "model", so
 * it survives recreation. The layout binding is given both the model and this fragment itself.
 */
package com.baijiayun.liveshow.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baijiayun.liveshow.ui.LiveShowActivity;
import com.baijiayun.liveshow.ui.databinding.BjlsFragmentPadErrorBinding;

/**
 * 进入直播间失败时的错误页
 */
public class ErrorPadFragment extends Fragment {

    public static ErrorPadFragment newInstance(ErrorFragmentModel model) {
        ErrorPadFragment fragment = new ErrorPadFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BjlsFragmentPadErrorBinding binding = BjlsFragmentPadErrorBinding.inflate(inflater, container, false);
        binding.setCheckUnique(true);
        // Read from arguments on every view creation, so a recreated fragment shows the same
        // error.
        binding.setErrorModel((ErrorFragmentModel) requireArguments().getSerializable("model"));
        binding.setErrorFragment(this);
        return binding.getRoot();
    }

    // 不显示技术支持
    public boolean showTechSupport() {
        return false;
    }

    public void onBack() {
        requireActivity().finish();
    }

    /**
     * Reads the model again from arguments; when showFinish is false it calls enterRoom, which
     * replaces this page with the loading page in the same container, and the cast requires the
     * host to be LiveShowActivity.
     */
    public void retry() {
        ErrorFragmentModel model = (ErrorFragmentModel) requireArguments().getSerializable("model");
        if (model.showFinish()) {
            requireActivity().finish();
        } else {
            ((LiveShowActivity) requireActivity()).enterRoom();
        }
    }
}
