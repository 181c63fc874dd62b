/*
 * Activity base that creates its presenter through initPresenter and detaches the presenter's view
 * when the activity is destroyed.
 */
package com.lanretor.baselibrary.mvp;

import android.os.Bundle;

import com.lanretor.baselibrary.base.BaseActivity;

/**
 * presenter 在 initView/initData 之前创建
 */
public abstract class MvpActvity<P extends BasePresenter> extends BaseActivity {
    protected P presenter;

    public abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so initPresenter cannot rely on views or on fields that
        // BaseActivity sets there, such as mContext.
        presenter = initPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against subclasses whose initPresenter returns null.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
