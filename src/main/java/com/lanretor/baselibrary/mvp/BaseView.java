/*
 * Callbacks a presenter invokes around each request: start, failure with the mapped error, and
 * end.
 */
package com.lanretor.baselibrary.mvp;

import com.lanretor.baselibrary.http.ExceptionHandle;

public interface BaseView {
    //开始请求
    void onShow();

    //请求失败
    void onFial(ExceptionHandle.ResponeThrowable e);

    //请求结束
    void onFinish();
}
