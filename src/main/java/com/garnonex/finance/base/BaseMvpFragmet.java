/*
 * MVP base fragment for presenter type P. It reads login state through the host activity, so
 * getIsLogin depends on getActivity() returning the attached activity.
 */
package com.garnonex.finance.base;

import com.garnonex.finance.utils.DbUserInfoUtils;
import com.lanretor.baselibrary.mvp.BasePresenter;
import com.lanretor.baselibrary.mvp.MvpFragment;

public abstract class BaseMvpFragmet<P extends BasePresenter> extends MvpFragment<P> {
    protected final String TAG = this.getClass().getSimpleName();
    @Override
    public void initData() {
    }
    public boolean getIsLogin() {
        return DbUserInfoUtils.getInstance(getActivity()).getIsLogin();
    }
}
