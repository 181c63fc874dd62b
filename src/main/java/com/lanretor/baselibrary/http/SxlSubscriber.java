/*
 * Base RxJava observer that forwards results to abstract hooks and passes every error through
 * ExceptionHandle first.
 */
package com.lanretor.baselibrary.http;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * onNext → onSuccess；onComplete/onError 之后都走 onFinish。
 * 出错时 code 2（登录失效）→ onOrderSuccess，其它 → onShowMsg(提示)
 */
public abstract class SxlSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable ex = ExceptionHandle.handleException(e);
        Log.e("url", "onError: " + ex.code + " " + ex.message);
        // Code 2 is not one of ExceptionHandle's fixed codes, so it arrives as a server-supplied
        // code and produces no message.
        if (ex.code == 2) {
            onOrderSuccess();
        } else {
            onShowMsg(ex.message);
        }
        // onFinish runs after the error hooks, just as it does after onComplete.
        onFinish();
    }

    public abstract void onSuccess(T t);

    protected abstract void onFinish();

    /**
     * Both hooks do nothing by default, so errors stay silent unless a subclass overrides them.
     */
    public void onShowMsg(String msg) {
    }

    public void onOrderSuccess() {
    }
}
