/*
 * Turns an inflated layout into its binding object for the loading and error pad layouts. A
 * binding is created only when both the requested layout id and the root view's tag match; any
 * other id, or a root whose tag differs, gives null.
 */
package com.baijiayun.liveshow.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveshow.ui.databinding.BjlsFragmentLoadingPadBindingImpl;
import com.baijiayun.liveshow.ui.databinding.BjlsFragmentPadErrorBindingImpl;

/**
 * 布局到绑定类的映射，按根布局的 tag 选择实现
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.bjls_fragment_loading_pad && "layout/bjls_fragment_loading_pad_0".equals(tag)) {
            return new BjlsFragmentLoadingPadBindingImpl(component, view);
        }
        if (layoutId == R.layout.bjls_fragment_pad_error && "layout/bjls_fragment_pad_error_0".equals(tag)) {
            return new BjlsFragmentPadErrorBindingImpl(component, view);
        }
        return null;
    }
}
