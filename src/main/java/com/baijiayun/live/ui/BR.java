/*
 * Copies the application's binding variable ids so this module's bindings use the same numbers.
 */
package com.baijiayun.live.ui;

/**
 * 数据绑定变量 id，取应用 BR 的值
 */
public class BR {
    public static final int _all = com.garnonex.finance.BR._all;
    public static final int pptviewmodel = com.garnonex.finance.BR.pptviewmodel;
}
