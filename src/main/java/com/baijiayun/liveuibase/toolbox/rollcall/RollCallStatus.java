/*
 * Kept by the host through the liveuibase RouterListener's getter and setter.
 */
package com.baijiayun.liveuibase.toolbox.rollcall;

/**
 * 点名状态：未开始、设置时长、进行中、冷却中、已结束
 */
public enum RollCallStatus {
    None, Start, Going, CoolDown, End
}
