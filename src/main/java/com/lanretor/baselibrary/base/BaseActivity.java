/*
 * Template base for screens. onCreate registers the activity in the global stack, runs the
 * subclass hooks and prepares a progress dialog that subclasses toggle with showLoading and
 * stopLoading. onDestroy dismisses the dialog, releases the view bindings and removes the stack
 * entry.
 */
package com.lanretor.baselibrary.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanretor.baselibrary.utils.AppManager;
import com.lanretor.baselibrary.utils.MyProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类：initBefore → setContentView(getLayoutId()) → ButterKnife.bind → initView → initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder unbinder;
    private MyProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before any hook runs, so AppManager can find and finish the activity from
        // then on.
        AppManager.getAppManager().addActivity(this);
        // Runs before the layout is set, which is where window features must be requested.
        initBefore(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView because ButterKnife looks up views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        // The dialog exists before initView, so subclasses may call showLoading from initView or
        // initData.
        dialog = new MyProgressDialog(this);
        initView();
        initData();
    }

    public void initBefore(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void showLoading() {
        // Does not show while the activity is finishing, and repeated calls never stack a second
        // dialog.
        if (dialog != null && !dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    public void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids a leaked window when the activity is destroyed with the dialog
        // still open.
        stopLoading();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
