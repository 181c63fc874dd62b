/*
 * Fragment base following the same template as BaseActivity. onCreateView creates the presenter,
 * inflates getLayoutId, binds views and then calls initView and initData. onDestroyView releases
 * the bindings and detaches the presenter.
 */
package com.lanretor.baselibrary.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class MvpFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;
    public Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored at attach time, so context is already set in onCreateView, and it is never
        // cleared afterwards.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = initPresenter();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        initData();
        return root;
    }

    public abstract P initPresenter();

    protected abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            // Set to null so a second onDestroyView cannot unbind twice.
            unbinder = null;
        }
        if (presenter != null) {
            // Each onCreateView creates a fresh presenter, so the old one is detached whenever the
            // view goes away, for example when the fragment moves to the back stack.
            presenter.detachView();
        }
    }
}
