/*
 * Wraps three ApiService calls for the home screen. Each method builds the Retrofit Observable and
 * hands it with the activity to the inherited baseSubscribe, returning an AutoDispose subscribe
 * proxy. The service proxy and activity are fixed in the constructor and shared by every call.
 */
package com.garnonex.finance.net;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.finance.model.bean.BannerBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.VersionBean;
import com.lanretor.baselibrary.http.HttpManager;
import com.lanretor.baselibrary.http.ObjectLoader;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.List;

public class HomePageLoader extends ObjectLoader {
    private ApiService apiService;
    private FragmentActivity activity;

    public HomePageLoader(FragmentActivity activity) {
        this.activity = activity;
        apiService = HttpManager.getInstance().createService(ApiService.class);
    }

    /**
     * Works like the one-argument form but forwards isCache to createService.
     */
    public HomePageLoader(FragmentActivity activity, boolean isCache) {
        this.activity = activity;
        apiService = HttpManager.getInstance().createService(ApiService.class, isCache);

    }

    //获取版本信息
    public ObservableSubscribeProxy<BaseBean<VersionBean>> getVerson() {
        // Callers subscribe on the returned proxy rather than on the raw Observable.
        return baseSubscribe(apiService.version(), activity);
    }

    //首页顶部广告信息
    public ObservableSubscribeProxy<BaseBean<List<BannerBean>>> getOpenAd(String sign) {
        return baseSubscribe(apiService.getOpenAd(sign), activity);
    }
    //首页弹窗广告信息
    public ObservableSubscribeProxy<BaseBean<List<BannerBean>>> showUpad() {
        // Reuses the index/Ads endpoint with the fixed sign "app_popup", not the
        // facetf/index/popupad path behind ApiService.showUpad.
        return baseSubscribe(apiService.getOpenAd("app_popup"), activity);
    }
}
