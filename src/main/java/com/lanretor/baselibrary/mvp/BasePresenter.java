/*
 * Presenter base that holds its view until detachView sets it to null, so late callbacks must
 * check view before using it.
 */
package com.lanretor.baselibrary.mvp;

public class BasePresenter<V extends BaseView> {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
