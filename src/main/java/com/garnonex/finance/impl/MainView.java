/*
 * Callbacks for a view that receives two results: a version record and a list of banners, each
 * wrapped in BaseBean.
 */
package com.garnonex.finance.impl;

import com.garnonex.finance.model.bean.BannerBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.VersionBean;
import com.lanretor.baselibrary.mvp.BaseView;

import java.util.List;

/**
 * 主界面需要处理的业务
 */

public interface MainView extends BaseView{

    void onSuccessVersion(BaseBean<VersionBean> baseBean);
    void onSuccessShowupad(BaseBean<List<BannerBean>> baseBean);
}
