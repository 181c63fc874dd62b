/*
 * Lets a ViewModelProvider build a view model through a creator lambda instead of a no-arg
 * constructor. create ignores modelClass and casts whatever the creator returns, so callers must
 * request the class the creator builds.
 */
package com.baijiayun.liveshow.ui.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * 用构造函数创建 ViewModel
 */
public class BaseViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    private final Function0<T> creator;

    public BaseViewModelFactory(Function0<T> creator) {
        this.creator = creator;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <V extends ViewModel> V create(@NonNull Class<V> modelClass) {
        return (V) creator.invoke();
    }
}
