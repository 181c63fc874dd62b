/*
 * Shows a paged ranking list fetched from the server and opens a chosen entry in a WebView
 * overlay. initData loads page 1 with order code "3" and 20 rows, and the previous and next labels
 * change the shared page field and reload. The last reply is kept in plansstuListsBean so that the
 * next button can compare against its last page. Tapping a row builds a URL from the row's id and
 * the user's uid and shows it in the overlay, which iv_dms hides again.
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

public class YgAllActivity extends BaseAct implements View.OnClickListener {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rv_latest)
    RecyclerView rv_latest;
    @BindView(R.id.iv_dms)
    ImageView iv_dms;
    @BindView(R.id.rl_webviewgroup)
    RelativeLayout rl_webviewgroup;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_pagel)
    TextView tv_pagel;
    @BindView(R.id.tv_pager)
    TextView tv_pager;
    private WebSettings settings;
    private plansstuListsBean plansstuListsBean;
    /**
     * Current page, starting at 1. It changes before the request is sent and is bounded below by 1
     * and above by the last page of the previous reply.
     */
    private int page = 1;
    private int size = 20;
    /**
     * Set on each row tap: the logged-in user's uid, or 0 when no one is logged in.
     */
    private Long uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yg_all;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("鹰哥分享排行榜");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_pagel.setOnClickListener(this);
        tv_pager.setOnClickListener(this);
        rv_latest.setLayoutManager(new LinearLayoutManager(mContext));

        // Hiding the overlay also pauses the WebView; setPath resumes it on the next open.
        iv_dms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_webviewgroup.setVisibility(View.GONE);
                webView.onPause();
            }
        });
        // The listener only logs, but setting it makes the overlay clickable, so taps on it do not
        // fall through to the list underneath.
        rl_webviewgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ww", "拦截");
            }
        });
        initWebSetting();

    }

    @Override
    protected void initData() {
        getplansstuLists("3", page, size);
    }

    /**
     * The parameters shadow the fields of the same name, and callers pass the field values.
     * showLoading is paired with stopLoading in onFinish.
     */
    private void getplansstuLists(String orderS, int page, int size) {
        showLoading();
        MyLoader myLoader = new MyLoader(this);
        myLoader.plansstuLists(orderS, page, size).subscribe(new SxlSubscriber<BaseBean<plansstuListsBean>>() {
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

    /**
     * Keeps the reply even when it is null, which makes the next button do nothing. The adapter is
     * replaced only for a non-empty list, so an empty page leaves the previous rows on screen.
     */
    private void setData(plansstuListsBean data) {
        plansstuListsBean = data;
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            latestAdaple(data.getData());
        }
    }

    private void latestAdaple(List<plansstuListsBean.DataBean> dataBeanXXXES) {
        // A new adapter is built for each page and replaces the old one instead of appending rows.
        BaseRecyclerAdapter<plansstuListsBean.DataBean> adapter = new BaseRecyclerAdapter<plansstuListsBean.DataBean>(mContext, dataBeanXXXES) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.yg_ranking_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, plansstuListsBean.DataBean item) {
                TextView tv_ranking_names = holder.getTextView(R.id.tv_ranking_names);
                TextView tv_ranking_indate = holder.getTextView(R.id.tv_ranking_indate);
                TextView tv_ranking_days = holder.getTextView(R.id.tv_ranking_days);
                TextView tv_ranking_inmoney = holder.getTextView(R.id.tv_ranking_inmoney);
                tv_ranking_names.setText(item.getNames());
                tv_ranking_indate.setText(item.getIndate());
                tv_ranking_days.setText(item.getDays());
                tv_ranking_inmoney.setText(item.getInmoney());
            }
        };
        rv_latest.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Example: row id 15 with no login gives the base URL followed by
                // ygshare/index.html?id=15&uid=0.
                if (getIsLogin()) {
                    uid = DbUserInfoUtils.getInstance(mContext).getUserInfo().getUid();
                } else {
                    uid = 0L;
                }
                String url = Constants.WEBVIEWBASEURL + "ygshare/index.html?id=" + adapter.getData().get(pos).getId()+"&uid="+String.valueOf(uid);

                Log.e("url", "url------->:" + url);
                setPath(url);
            }
        });
    }

    private void initWebSetting() {
        // Enables JavaScript, DOM storage and a wide viewport for the shared pages; zoom works
        // only by gesture because the built-in controls are off.
        settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // 设置WebView是否可以执行javascript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 支持页面缩放
        settings.setBuiltInZoomControls(false); // 隐藏原生的缩放控件
        settings.setUseWideViewPort(true); //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);//允许支持flash播放视频
        // 5.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content modes exist only from API 21, so older devices keep their default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }


    /**
     * Resumes the WebView that was paused when the overlay was last hidden, then shows it and
     * loads the URL. The plain WebViewClient makes link clicks load inside this WebView rather
     * than in another app.
     */
    private void setPath(String url) {
        webView.onResume();
        rl_webviewgroup.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pagel:
                // Page 1 is the floor; pressing previous there only shows a toast.
                if (page == 1) {
                    ToastUtils.ToastMessage(mContext, "已经是第一页");
                } else {
                    page--;
                    getplansstuLists("3", page, size);
                }

                break;
            case R.id.tv_pager:
                // Next does nothing until a reply has arrived, because last_page comes from that
                // reply. Example: on page 3 with last_page 3 a toast is shown; on page 2 the page
                // becomes 3 and page 3 is requested.
                if (plansstuListsBean == null) {
                    break;
                }
                if (plansstuListsBean.getLast_page() == page) {
                    ToastUtils.ToastMessage(mContext, "已经是最后一页");
                } else {
                    page++;
                    getplansstuLists("3", page, size);
                }
                break;
        }
    }

}
