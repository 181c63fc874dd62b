package com.garnonex.finance.impl;

import com.garnonex.finance.model.bean.UserBean;
import com.lanretor.baselibrary.mvp.BaseView;

/**
 * 登录相关接口
 */
public interface LoginView extends BaseView {

    /**
     * 登录成功
     */
    void loginSuccess();

    /**
     * 三方登录成功
     */
    void threeLoginSuccess(UserBean userBean);

}
