/*
 * Gives view models one CompositeDisposable that is disposed when the owning scope clears them;
 * subscribe is an empty hook for subclasses.
 */
package com.baijiayun.liveshow.ui.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void subscribe() {
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
