/*
 * Drives the login screen. Each public method shows the view's progress state, calls the matching
 * MyLoader request and subscribes a MySubscriber built by subscriber(). On server code 1, that
 * subscriber saves the returned user through LoginUtils, tagged with the login type and the
 * account or phone used. On any other code it shows the server message. The view must be a
 * FragmentActivity, because the constructor casts it.
 */
package com.garnonex.finance.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.finance.impl.LoginView;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.UserBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.LoginUtils;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.mvp.BasePresenter;
import com.lanretor.baselibrary.utils.ToastUtils;

/**
 * 登录：账号密码登录（loginType 2）与手机号快捷登录（loginType 1）
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    private final FragmentActivity activity;
    private final MyLoader myLoader;

    /**
     * Throws ClassCastException if the view is not a FragmentActivity. That same activity backs
     * MyLoader and the toasts.
     */
    public LoginPresenter(LoginView view) {
        super(view);
        activity = (FragmentActivity) view;
        myLoader = new MyLoader(activity);
    }

    public void login(String account, String pwd, String goals, String exam_time, String learn_time, String jobs) {
        view.onShow();
        // Login type 2 and the account are handed to the subscriber so they are stored with the
        // user.
        myLoader.accountLogin(account, pwd, goals, exam_time, learn_time, jobs).subscribe(subscriber(2, account));
    }

    /**
     * 手机号已在页面上通过验证码校验；goals 等资料不随快捷登录上传
     */
    public void loginMobile(String phone, String goals, String exam_time, String learn_time, String jobs) {
        view.onShow();
        // Sends the phone with three empty strings. Login type 1 and the phone are handed to the
        // subscriber for storage.
        myLoader.loginMobile(phone, "", "", "").subscribe(subscriber(1, phone));
    }

    private MySubscriber<BaseBean<UserBean>> subscriber(int loginType, String account) {
        return new MySubscriber<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> info) {
                // Code 1 means success; any other code is shown as a toast, and neither
                // loginSuccess nor onFial is called.
                if (info.getCode() == 1) {
                    LoginUtils.setUserData(activity, info.getData(), loginType, account);
                    // The null check covers a view that is gone when the response arrives; the
                    // user data is saved even then.
                    if (view != null) view.loginSuccess();
                } else {
                    ToastUtils.ToastMessage(activity, info.getMsg());
                }
            }

            @Override
            public void onFail(ExceptionHandle.ResponeThrowable e) {
                if (view != null) view.onFial(e);
            }

            @Override
            protected void onFinish() {
                if (view != null) view.onFinish();
            }
        };
    }
}
