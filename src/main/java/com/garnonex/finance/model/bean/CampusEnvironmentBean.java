package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 校园环境（HomeBean 的列表项）
 */
public class CampusEnvironmentBean implements Serializable {
}
