/*
 * Fragment base that ties view creation, view binding and a progress dialog to the fragment
 * lifecycle. onAttach keeps the context. onCreateView inflates the subclass layout, binds views,
 * creates the dialog and then calls initView and initData. onDestroyView unbinds and hides the
 * dialog. Because both init hooks run inside onCreateView, they run again each time the view is
 * recreated.
 */
package com.garnonex.finance.base;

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

/**
 * Tab/page fragment base: inflates getLayoutId, binds the views, then initView(root) and
 * initData() run before the first onResume.
 */
public abstract class BaseFrag extends Fragment {
    /**
     * Holds the runtime subclass's simple name, not BaseFrag's.
     */
    protected final String TAG = getClass().getSimpleName();
    private Unbinder unBinder;
    private MyProgressDialog dialog;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public boolean getIsLogin() {
        return DbUserInfoUtils.getInstance(getActivity()).getIsLogin();
    }

    /**
     * Before onCreateView the dialog is null, so showLoading and stopLoading are no-ops; the
     * isShowing checks stop repeated calls from showing or dismissing twice.
     */
    public void showLoading() {
        if (dialog != null && !dialog.isShowing()) {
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
        View root = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, root);
        // Uses the context stored in onAttach, which runs before onCreateView, so it is already
        // set here.
        dialog = new MyProgressDialog(context);
        // Runs after binding, so subclasses can use bound fields inside initView.
        initView(root);
        initData();
        return root;
    }

    protected abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EMPTY is the shared placeholder for nothing bound, so it is skipped. Nulling the field
        // makes a second onDestroyView harmless.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        stopLoading();
    }
}
