/*
 * Base observer for the app's requests that turns stream events into simpler callbacks: onNext
 * goes to onSuccess, and both completion and error end in onFinish. On error it converts the
 * throwable with ExceptionHandle, passes it to onFail and shows a toast. Code 2 also logs the user
 * out, clears cached data and opens the login screen. All of this uses the context App gives at
 * construction.
 */
package com.garnonex.finance.net;

import android.content.Context;

import com.garnonex.finance.App;
import com.garnonex.finance.utils.DataCleanManager;
import com.garnonex.finance.utils.LoginUtils;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class MySubscriber<T> extends DisposableObserver<T> {
    private Context context;

    public MySubscriber() {
        context = App.getContext();
    }


    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // onFail and onFinish run before the toast and any redirect to login.
        onFail(ExceptionHandle.handleException(e));
        onFinish();
        int code = ExceptionHandle.handleException(e).code;
        // 2: 登录失效，需要重新登录
        if (code == 2) {
            ToastUtils.ToastMessage(context, "请重新登录!");
            LoginUtils.exitLogin(context);
            DataCleanManager.clearAllCache(context);
            IntentUtils.startActivity(context, LogingTypeActivity.class);
        } else if (code == 0) {
            ToastUtils.ToastMessage(context, ExceptionHandle.handleException(e).message);
        } else {
            ToastUtils.ToastMessage(context, ExceptionHandle.handleException(e).message);
        }
    }

    /**
     * 返回得失败
     *
     * @param e
     */
    public void onFail(ExceptionHandle.ResponeThrowable e) {
    }

    /**
     * 结束
     */
    protected abstract void onFinish();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * 成功返回
     *
     * @param t
     */
    public abstract void onSuccess(T t);
}
