package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 活动（HomeBean 的列表项）
 */
public class ActDetBean implements Serializable {
}
