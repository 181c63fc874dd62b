/*
 * Maps the PPT menu layout id to its binding class for this module, checking the root view's tag
 * before building it.
 */
package com.baijiayun.live.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.databinding.BjyLayoutPptMenuBindingSw600dpImpl;

/**
 * 布局到绑定类的映射，按根布局的 tag 选择实现
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 手机与平板共用同一个 PPT 菜单布局及其实现
        if (layoutId == R.layout.bjy_layout_ppt_menu && "layout/bjy_layout_ppt_menu_0".equals(view.getTag())) {
            // Both the layout id and the root view's exact tag must match; with any other tag the
            // method falls through to null.
            return new BjyLayoutPptMenuBindingSw600dpImpl(component, view);
        }
        // A null result lets a merged mapper ask its other mappers.
        return null;
    }
}
