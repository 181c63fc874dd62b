/*
 * Lists four no-argument callbacks a BaseView implementer must provide; none takes a parameter, so
 * each only signals completion and carries no loaded data.
 */
package com.garnonex.finance.impl;

import com.lanretor.baselibrary.mvp.BaseView;

public interface CommonFragmentView extends BaseView {
    /**
     * 获取课程目录成功
     */
    void onClassCatalogDetailSuccess();



    /**
     * 获取课件成功
     */
    void onDownloadSuccess();

    /**
     * 获取视频播放地址
     */
    void onDownloadDetailSuccess();




    /**
     * 获取优惠券信息成功
     */
    void onCouponSuccess();


}
