/*
 * Base class for request loaders. baseSubscribe adds threading and lifecycle scoping, and
 * subclasses wrap each Retrofit observable in it.
 */
package com.lanretor.baselibrary.http;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程，页面 onDestroy 时自动取消
 */
public class ObjectLoader {
    protected <T> ObservableSubscribeProxy<T> baseSubscribe(Observable<T> observable, FragmentActivity activity) {
        // The returned proxy is subscribed through its own subscribe method. Disposal at
        // ON_DESTROY stops callbacks from reaching a destroyed activity.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<T>autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)));
    }
}
