/*
 * Single callback that hands a view the home data, wrapped as BaseBean<HomeBean>, once loading
 * succeeds.
 */
package com.garnonex.finance.impl;

import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.HomeBean;
import com.lanretor.baselibrary.mvp.BaseView;

public interface HomePageView extends BaseView {


    /**
     * 获取数据成功
     * @param baseBean
     */
    void onSuccess(BaseBean<HomeBean> baseBean);


}
