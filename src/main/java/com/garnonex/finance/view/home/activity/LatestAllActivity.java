/*
 * Shows a paged list of records fetched with order "1" and a page size of 20. A tapped record
 * opens in a WebView overlay on this same screen. The field page is shared state: the previous and
 * next buttons change it and refetch. The last response, kept in plansstuListsBean, supplies
 * last_page to stop forward paging. A tap builds a share URL from the record id and the user's
 * uid, then shows rl_webviewgroup. The close icon hides that overlay again and pauses the WebView.
 */
package com.garnonex.finance.view.home.activity;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.plansstuListsBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class LatestAllActivity extends BaseAct implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_latest)
    RecyclerView rv_latest;
    @BindView(R.id.tv_pager)
    TextView tv_pager;
    @BindView(R.id.tv_pagel)
    TextView tv_pagel;
    /**
     * Current page, starting at 1; only onClick changes it before refetching.
     */
    private int page = 1;
    /**
     * Page size sent with every request; it never changes.
     */
    private int size = 20;
    /**
     * Latest response from the server. It stays null until the first success, and while null the
     * next-page button does nothing.
     */
    private plansstuListsBean plansstuListsBean;
    @BindView(R.id.iv_dms)
    ImageView iv_dms;
    @BindView(R.id.rl_webviewgroup)
    RelativeLayout rl_webviewgroup;
    @BindView(R.id.webview)
    WebView webView;
    private WebSettings settings;
    /**
     * Rewritten on each item tap, either from the stored user info or as 0.
     */
    private Long uid;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_latest_all;
    }

    @Override
    protected void initData() {
        getplansstuLists("1", page, size);
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("调入案例");

        tv_pagel.setOnClickListener(this);
        tv_pager.setOnClickListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_latest.setLayoutManager(new LinearLayoutManager(mContext));
        iv_dms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_webviewgroup.setVisibility(View.GONE);
                webView.onPause();
            }
        });
        // Setting a listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the list underneath; the handler itself only logs.
        rl_webviewgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ww","拦截");
            }
        });
        // WebView settings are applied once here, before any URL can be loaded by an item tap.
        initWebSetting();


    }

    private void getplansstuLists(String orders, int page, int size) {
        // Paired with stopLoading in onFinish, which runs on completion of each request.
        showLoading();
        MyLoader myLoader = new MyLoader(this);
        myLoader.plansstuLists(orders,page,size)
                .subscribe(new SxlSubscriber<BaseBean<plansstuListsBean>>() {
                    @Override
                    public void onSuccess(BaseBean<plansstuListsBean> plansstuBean) {
                        setData(plansstuBean.getData());
                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }
                });
    }

    private void setData(plansstuListsBean data) {
        // The response is stored even when its list is empty, so paging still sees last_page. An
        // empty list does not replace the adapter, so the previous page's rows stay on screen.
        plansstuListsBean = data;
        if (data != null && data.getData() != null && data.getData().size() > 0){
            latestAdaple(data.getData());
        }
    }

    private void latestAdaple(List<plansstuListsBean.DataBean> dataBeans) {
        BaseRecyclerAdapter<plansstuListsBean.DataBean> adapter = new BaseRecyclerAdapter<plansstuListsBean.DataBean>(mContext,dataBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.latest_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, plansstuListsBean.DataBean item) {
                TextView tv_ranking_indate = holder.getTextView(R.id.tv_ranking_indate);
                TextView tv_ranking_names = holder.getTextView(R.id.tv_ranking_names);
                TextView tv_ranking_cangwei = holder.getTextView(R.id.tv_ranking_cangwei);
                TextView tv_ranking_pricein = holder.getTextView(R.id.tv_ranking_pricein);
                tv_ranking_indate.setText(item.getIndate());
                tv_ranking_names.setText(item.getNames());
                tv_ranking_cangwei.setText(item.getCangwei());
                tv_ranking_pricein.setText(item.getPricein());
            }
        };
        rv_latest.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Logged-in users send their stored uid; otherwise uid is 0.
                if (getIsLogin()){
                    uid =  DbUserInfoUtils.getInstance(mContext).getUserInfo().getUid();
                }else {
                    uid = 0L;
                }
                // With record id 42 and no login this yields WEBVIEWBASEURL +
                // "ygshare/index.html?id=42&uid=0".
                String url = Constants.WEBVIEWBASEURL + "ygshare/index.html?id="+adapter.getData().get(pos).getId()+"&uid="+String.valueOf(uid);
                Log.e("url","url------->:"+url);
                setPath(url);
            }
        });
    }

    private void initWebSetting() {
        settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);//支持js
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);//将图片调整到适合webVuew的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDomStorageEnabled(true);//设置适应于 Web 的存储
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件。
        // Mixed-content mode exists only from Lollipop (API 21) on, so older devices skip this
        // call.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private void setPath(String path){
        // Resumes the WebView that the close icon paused, before the overlay is shown again.
        webView.onResume();
        rl_webviewgroup.setVisibility(View.VISIBLE);
        webView.loadUrl(path);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app; it is reset on every load.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_pagel:
                // On page 1 only a toast appears; otherwise the page is decremented and refetched.
                if (page == 1){
                    ToastUtils.ToastMessage(mContext,"已经是第一页");
                }else {
                    page = page-1;
                    getplansstuLists("1",page,size);
                }
                break;
            case R.id.tv_pager:
                // Until a response has arrived there is no last_page, so the tap is ignored.
                if (plansstuListsBean == null) {
                    break;
                }
                // With last_page 3, a tap on page 3 only shows a toast, while a tap on page 2
                // moves to page 3 and fetches it.
                if (plansstuListsBean.getLast_page() == page){
                    ToastUtils.ToastMessage(mContext,"已经是最后一页");
                }else {
                    page=page+1;
                    getplansstuLists("1",page,size);
                }
                break;
        }
    }
}
