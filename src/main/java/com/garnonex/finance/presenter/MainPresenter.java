/*
 * Fetches the version info and the home pop-up banners through HomePageLoader. A result is passed
 * to MainView only when the view is still set and the server code is 1. Other codes produce no
 * view callback here, and onFinish is empty, so neither request shows or hides a progress state.
 */
package com.garnonex.finance.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.finance.impl.MainView;
import com.garnonex.finance.model.bean.BannerBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.VersionBean;
import com.garnonex.finance.net.HomePageLoader;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.mvp.BasePresenter;

import java.util.List;

/**
 * 首页：版本检查与首页弹窗广告
 */
public class MainPresenter extends BasePresenter<MainView> {
    private final HomePageLoader loader;

    /**
     * isCache is handed to HomePageLoader unchanged. The view is cast to FragmentActivity, so any
     * other kind of view throws.
     */
    public MainPresenter(MainView view, boolean isCache) {
        super(view);
        loader = new HomePageLoader((FragmentActivity) view, isCache);
    }

    public void getVersion() {
        loader.getVerson().subscribe(new SxlSubscriber<BaseBean<VersionBean>>() {
            @Override
            public void onSuccess(BaseBean<VersionBean> data) {
                if (view != null && data.getCode() == 1) view.onSuccessVersion(data);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    public void showUpad() {
        loader.showUpad().subscribe(new SxlSubscriber<BaseBean<List<BannerBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<BannerBean>> data) {
                if (view != null && data.getCode() == 1) view.onSuccessShowupad(data);
            }

            @Override
            protected void onFinish() {
            }
        });
    }
}
