/*
 * DisplayUtils.getColorStateList maps enable to the enabled state and selected to the selected
 * state.
 */
package com.baijiayun.liveuibase.base;

public class BaseUIConstant {
    // 颜色随哪种状态切换
    public enum ResStateType {
        enable, selected
    }
}
