/*
 * Base dialog whose view is a shared shell with a title bar, close button and content area, into
 * which each subclass's layout is inflated. onCreate applies a no-title style with getThemeResId,
 * onCreateView builds the shell and calls init, and onStart applies window attributes through
 * setWindowParams every time the dialog starts.
 */
package com.baijiayun.liveuibase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.databinding.UibaseDialogBaseBinding;

/**
 * 弹窗基类：标题栏 + 内容区，内容为 getLayoutId() 的布局
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected UibaseDialogBaseBinding baseBinding;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState, Bundle arguments);

    public int getThemeResId() {
        return R.style.BJYBaseDialogTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built; overriding getThemeResId changes
        // the theme.
        setStyle(STYLE_NO_TITLE, getThemeResId());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseBinding = UibaseDialogBaseBinding.inflate(inflater, container, false);
        // Attached to the content area, so the subclass layout sits under the title bar.
        inflater.inflate(getLayoutId(), baseBinding.dialogBaseContent, true);
        baseBinding.dialogClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // Called after both layouts exist and baseBinding is set, so init can find views;
        // arguments may be null.
        init(savedInstanceState, getArguments());
        return baseBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then no window
        // attributes are applied.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            setWindowParams(layoutParams);
            window.setAttributes(layoutParams);
        }
    }

    protected boolean hasWindowAnim() {
        return true;
    }

    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
        // Subclasses that override setWindowParams should call this to keep the animation;
        // hasWindowAnim returning false gives 0, meaning no animation.
        windowParams.windowAnimations = hasWindowAnim() ? android.R.style.Animation_Dialog : 0;
    }

    protected void hideTitleBar() {
        baseBinding.dialogBaseTitleContainer.setVisibility(View.GONE);
    }
}
