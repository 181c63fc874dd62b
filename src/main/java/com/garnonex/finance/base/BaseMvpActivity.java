/*
 * MVP base activity for presenter type P. It leaves initView and initData empty for subclasses,
 * exposes the current login state from DbUserInfoUtils, and sets TAG to the concrete subclass's
 * simple name.
 */
package com.garnonex.finance.base;

import android.os.Bundle;

import com.garnonex.finance.utils.DbUserInfoUtils;
import com.lanretor.baselibrary.mvp.BasePresenter;
import com.lanretor.baselibrary.mvp.MvpActvity;

public abstract class BaseMvpActivity<P extends BasePresenter> extends MvpActvity<P> {
    protected final String TAG = this.getClass().getSimpleName();
    @Override
    protected void initView() {

    }

    protected void initData() {
    }
    public boolean getIsLogin(){
        return DbUserInfoUtils.getInstance(this).getIsLogin();
    }
    @Override
    public void initBefore(Bundle savedInstanceState) {
        super.initBefore(savedInstanceState);
    }

}
