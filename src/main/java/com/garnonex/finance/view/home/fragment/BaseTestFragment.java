/*
 * Inflates the subclass layout once and keeps the root view across view recreations, binding
 * ButterKnife fields to it and creating a progress dialog the first time. onAttach stores the
 * context before onCreate runs the initBefore hook, and onCreateView uses that context to build
 * the dialog, so the dialog exists only after the first onCreateView. Subclasses supply the layout
 * id and initView, which runs once with the first inflation. onDestroyView unbinds the views and
 * dismisses the dialog but keeps the cached root for the next onCreateView.
 */
package com.garnonex.finance.view.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnonex.finance.utils.DbUserInfoUtils;
import com.lanretor.baselibrary.utils.MyProgressDialog;

public abstract class BaseTestFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    private Unbinder unBinder;
    private View mRootView;
    private MyProgressDialog dialog;
    public Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBefore();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public boolean getIsLogin(){
        return DbUserInfoUtils.getInstance(getActivity()).getIsLogin();
    }

    protected  void initBefore(){

    }
    /**
     * Call only after the first onCreateView, which creates dialog; the isShowing check keeps a
     * second call from showing it again.
     */
    public void showLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is cached, so inflating, creating the dialog and calling init() happen only on
        // the first onCreateView; binding is redone after onDestroyView has unbound the views.
        if (null == mRootView) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            unBinder = ButterKnife.bind(this, mRootView);
            dialog=new MyProgressDialog(context);
            init();
        }
        if (null == unBinder) {
            unBinder = ButterKnife.bind(this, mRootView);
        }
        // A cached root can still be attached to the container of an earlier view, and adding a
        // child that already has a parent throws, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

        @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    private void init() {
        initView();
    }

    protected abstract int getLayoutId();
    public abstract void initView();
    public abstract void initData();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unBinder makes the next onCreateView rebind the cached root; Unbinder.EMPTY is
        // skipped because it has nothing to release.
        if (null != unBinder && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
