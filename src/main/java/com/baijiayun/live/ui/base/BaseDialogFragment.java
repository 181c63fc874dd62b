package com.baijiayun.live.ui.base;

/**
 * 大班课弹窗基类
 */
public abstract class BaseDialogFragment extends com.baijiayun.liveuibase.base.BaseDialogFragment {
}
