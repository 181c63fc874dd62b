/*
 * Copies the application's binding variable ids for this module's bindings, keeping both modules
 * on the same numbers.
 */
package com.baijiayun.liveshow.ui;

/**
 * 数据绑定变量 id，取应用 BR 的值
 */
public class BR {
    public static final int _all = com.garnonex.finance.BR._all;
    public static final int checkUnique = com.garnonex.finance.BR.checkUnique;
    public static final int errorFragment = com.garnonex.finance.BR.errorFragment;
    public static final int errorModel = com.garnonex.finance.BR.errorModel;
    public static final int loadingFragment = com.garnonex.finance.BR.loadingFragment;
}
