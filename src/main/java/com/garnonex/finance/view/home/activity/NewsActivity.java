/*
 * Shows an article list in one of two modes chosen by the "flag" intent extra: "0" loads through
 * MyLoader.ArticleList with an empty type id, and any other value loads through MyLoader.Mynews
 * with the flag passed along. The flag also picks the title text, and outside mode "0" the search
 * entry is hidden. Three tab rows set catid to "1", "2" or "3" and reload in the current mode, and
 * the swipe-refresh listener installed in onResume repeats the query with the current catid and
 * flag. Tapping an item opens WebViewActivity on a details URL built from the stored user's uid
 * and the article id.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.adapter.HomeNewsAdaple;
import com.garnonex.finance.model.bean.ArticleListBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;

public class NewsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.rl_cj_news)
    RelativeLayout rl_cj_news;
    @BindView(R.id.tv_cj_news)
    TextView tv_cj_news;
    @BindView(R.id.v_cj_news)
    View v_cj_news;

    @BindView(R.id.rl_lc_news)
    RelativeLayout rl_lc_news;
    @BindView(R.id.tv_lc_news)
    TextView tv_lc_news;
    @BindView(R.id.v_lc_news)
    View v_lc_news;

    @BindView(R.id.rl_tz_news)
    RelativeLayout rl_tz_news;
    @BindView(R.id.tv_tz_news)
    TextView tv_tz_news;
    @BindView(R.id.v_tz_news)
    View v_tz_news;

    @BindView(R.id.rv_newslist)
    RecyclerView rv_newslist;

    @BindView(R.id.swipe)
    VerticalSwipeRefreshLayout swipe;

    /**
     * Mode selector read by initData, every tab click and the refresh listener; its "0" default is
     * replaced by the "flag" extra in initData.
     */
    private String flag = "0";
    /**
     * Starts at the first tab's category "1", so the initial load matches the tab that onClick
     * maps to "1".
     */
    private String catid = "1";
    private HomeNewsAdaple newsAdaple;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.newsandinformation_search);
        rv_newslist.setLayoutManager(new LinearLayoutManager(mContext));
        rl_cj_news.setOnClickListener(this);
        rl_lc_news.setOnClickListener(this);
        rl_tz_news.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        swipe.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);


    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Callers must supply a "flag" extra, because equals is called on it directly below and in
        // later refreshes and tab clicks.
        flag = intent.getStringExtra("flag");

        // Flag "1" and flag "2" each have their own title; every other flag, including "0", gets
        // the general news title.
        if (flag.equals("1")) {
            tv_title.setText("我的收藏");
        } else if (flag.equals("2")) {
            tv_title.setText("我的点赞");
        } else {
            tv_title.setText("新闻资讯");
        }


        // Only exactly "0" uses ArticleList. For example, flag "2" on first load calls
        // myNewsData("1", "", "2") and hides the search entry.
        if (flag.equals("0")) {
            NewsData(catid, "");
        } else {
            tv_right.setVisibility(View.GONE);
            myNewsData(catid, "", flag);
        }
    }

    /**
     * Registers a listener that reads flag and catid when the swipe happens, so it follows later
     * tab changes; onResume calls this each time, replacing the previous listener.
     */
    private void refresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (flag.equals("0")) {
                    NewsData(catid, "");
                } else {
                    myNewsData(catid, "", flag);
                }


            }
        });
    }

    /**
     * Requests ArticleList with the given category and keyword and an empty type id, then replaces
     * the adapter with a new HomeNewsAdaple over the response's inner data list; onFinish stops
     * the spinner.
     */
    private void NewsData(String catid, String keyword) {
        MyLoader loader = new MyLoader(this);
        loader.ArticleList(catid, keyword, "").subscribe(new SxlSubscriber<BaseBean<ArticleListBean>>() {
            @Override
            public void onSuccess(BaseBean<ArticleListBean> courseIndexBeanBaseBean) {
                newsAdaple = new HomeNewsAdaple(mContext, loader, courseIndexBeanBaseBean.getData().getData());
                rv_newslist.setAdapter(newsAdaple);
                newsAdaple.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        // For example, uid 7 and article id 42 give Constants.BASEURL +
                        // "article/Details?uid=7&id=42". pos indexes the list held by the current
                        // newsAdaple.
                        String Url = Constants.BASEURL + "article/Details?uid=" + DbUserInfoUtils.getInstance(mContext).getUserInfo().getUid() + "&id=" + newsAdaple.getData().get(pos).getId();
                        Log.e("url", "Url:" + Url);
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("path", Url);
                        intent.putExtra("title", "资讯详情");
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected void onFinish() {
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * The parameter named flag shadows the field; callers pass the field, and it goes to Mynews as
     * the third argument.
     */
    private void myNewsData(String catid, String keyword, String flag) {
        MyLoader loader = new MyLoader(this);
        loader.Mynews(catid, keyword, flag).subscribe(new SxlSubscriber<BaseBean<ArticleListBean>>() {
            @Override
            public void onSuccess(BaseBean<ArticleListBean> courseIndexBeanBaseBean) {
                // Each successful load discards the old adapter instead of updating it, so the
                // list shows only this response.
                newsAdaple = new HomeNewsAdaple(mContext, loader, courseIndexBeanBaseBean.getData().getData());
                rv_newslist.setAdapter(newsAdaple);
                newsAdaple.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        String Url = Constants.BASEURL + "article/Details?uid=" + DbUserInfoUtils.getInstance(mContext).getUserInfo().getUid() + "&id=" + newsAdaple.getData().get(pos).getId();
                        Log.e("url", "Url:" + Url);
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("path", Url);
                        intent.putExtra("title", "资讯详情");
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected void onFinish() {
                // Clears the spinner for loads started by a swipe, a tab click or initData alike.
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_cj_news:
                // Tabs map to categories "1", "2" and "3" in both modes; catid is set before the
                // load so a later swipe repeats this tab.
                catid = "1";
                if (flag.equals("0")) {
                    NewsData(catid, "");
                } else {
                    myNewsData(catid, "", flag);
                }
                tv_cj_news.setTextColor(getResources().getColor(R.color.color_333));
                v_cj_news.setVisibility(View.VISIBLE);
                tv_lc_news.setTextColor(getResources().getColor(R.color.color_666));
                v_lc_news.setVisibility(View.GONE);
                tv_tz_news.setTextColor(getResources().getColor(R.color.color_666));
                v_tz_news.setVisibility(View.GONE);
                break;
            case R.id.rl_lc_news:
                catid = "2";
                if (flag.equals("0")) {
                    NewsData(catid, "");
                } else {
                    myNewsData(catid, "", flag);
                }
                tv_cj_news.setTextColor(getResources().getColor(R.color.color_666));
                v_cj_news.setVisibility(View.GONE);
                tv_tz_news.setTextColor(getResources().getColor(R.color.color_666));
                v_tz_news.setVisibility(View.GONE);
                tv_lc_news.setTextColor(getResources().getColor(R.color.color_333));
                v_lc_news.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_tz_news:
                catid = "3";
                if (flag.equals("0")) {
                    NewsData(catid, "");
                } else {
                    myNewsData(catid, "", flag);
                }
                tv_cj_news.setTextColor(getResources().getColor(R.color.color_666));
                v_cj_news.setVisibility(View.GONE);
                tv_lc_news.setTextColor(getResources().getColor(R.color.color_666));
                v_lc_news.setVisibility(View.GONE);
                tv_tz_news.setTextColor(getResources().getColor(R.color.color_333));
                v_tz_news.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_right:
                // Opens NewsSelectActivity without extras; in modes other than "0" the entry is
                // hidden and cannot be tapped.
                IntentUtils.startActivity(mContext, NewsSelectActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the refresh listener on each resume; no load starts until the user swipes.
        refresh();
    }
}
