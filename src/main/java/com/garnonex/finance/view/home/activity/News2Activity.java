/*
 * Shows a list of articles loaded through MyLoader.ArticleList, filtered by a category id and a
 * type id, with three tab rows that each pick one category/type pair. initData reads the "catid"
 * and "type" intent extras, highlights the matching tab and loads; onClick switches tabs; onResume
 * installs a swipe-refresh listener that reloads with whatever catid and type currently hold. Each
 * successful load replaces the list adapter, and tapping an item opens WebViewActivity on a
 * details URL built from the stored user's uid and the article id. The catid and type fields are
 * the state shared by tabs and refresh, so a tab change must update them for a later swipe to
 * repeat the same query.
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

public class News2Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Each of the three tabs is a clickable row, a label whose colour marks selection (color_333
     * when selected, color_666 otherwise) and an indicator view that is VISIBLE only under the
     * selected tab.
     */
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
     * Category id of the current query, read by the refresh listener; initData replaces this
     * default with the "catid" extra before any load.
     */
    private String catid = "0";
    /**
     * Type id sent as the typeid argument; only "10", "12" and "13" correspond to a tab.
     */
    private String type;
    /**
     * Replaced by a new adapter on every successful load; item clicks read this field when they
     * fire, so they index the most recently loaded list.
     */
    private HomeNewsAdaple newsAdaple;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news2;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.newsandinformation_search);
        // Gives the list a vertical linear layout; without a layout manager the RecyclerView lays
        // out no items.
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
        tv_title.setText("新闻资讯");
        Intent intent = getIntent();
        // For a recognised type the branches below overwrite this extra; for any other type catid
        // keeps the extra's value and no tab is highlighted.
        catid = intent.getStringExtra("catid");
        type = intent.getStringExtra("type");
        // Type to category mapping: "10" uses category "0", while "12" and "13" both use category
        // "11" and differ only in the type id.
        if (type.equals("10")) {
            catid = "0";
            type = "10";
            NewsData("0", "", "10");
            tv_cj_news.setTextColor(getResources().getColor(R.color.color_333));
            v_cj_news.setVisibility(View.VISIBLE);
            tv_lc_news.setTextColor(getResources().getColor(R.color.color_666));
            v_lc_news.setVisibility(View.GONE);
            tv_tz_news.setTextColor(getResources().getColor(R.color.color_666));
            v_tz_news.setVisibility(View.GONE);
        } else if (type.equals("12")) {
            catid = "11";
            type = "12";
            NewsData("11", "", "12");
            tv_cj_news.setTextColor(getResources().getColor(R.color.color_666));
            v_cj_news.setVisibility(View.GONE);
            tv_tz_news.setTextColor(getResources().getColor(R.color.color_666));
            v_tz_news.setVisibility(View.GONE);
            tv_lc_news.setTextColor(getResources().getColor(R.color.color_333));
            v_lc_news.setVisibility(View.VISIBLE);
        } else if (type.equals("13")) {
            catid = "11";
            type = "13";
            NewsData("11", "", "13");
            tv_cj_news.setTextColor(getResources().getColor(R.color.color_666));
            v_cj_news.setVisibility(View.GONE);
            tv_lc_news.setTextColor(getResources().getColor(R.color.color_666));
            v_lc_news.setVisibility(View.GONE);
            tv_tz_news.setTextColor(getResources().getColor(R.color.color_333));
            v_tz_news.setVisibility(View.VISIBLE);
        }
        // Hides the search entry that initView made visible, so on this screen the tv_right click
        // case does not fire while it stays hidden.
        tv_right.setVisibility(View.GONE);
        // Loads with the field values, which for an unrecognised type are exactly the raw extras.
        NewsData(catid, "", type);
    }

    /**
     * Registers a listener that reads catid and type at swipe time rather than capturing them now,
     * so a swipe after a tab change reloads the new tab. Called from every onResume, each call
     * replaces the previous listener.
     */
    private void refresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                NewsData(catid, "", type);

            }
        });
    }

    /**
     * Creates a fresh MyLoader per request, and on success wraps the response's inner data list in
     * a new HomeNewsAdaple, attaches it and wires item clicks; onFinish stops the refresh spinner.
     * The keyword is passed straight to ArticleList, and every caller here passes "".
     */
    private void NewsData(String catid, String keyword, String typeid) {
        MyLoader loader = new MyLoader(this);
        loader.ArticleList(catid, keyword, typeid).subscribe(new SxlSubscriber<BaseBean<ArticleListBean>>() {
            @Override
            public void onSuccess(BaseBean<ArticleListBean> courseIndexBeanBaseBean) {
                // The same loader instance is handed to the adapter along with the list.
                newsAdaple = new HomeNewsAdaple(mContext, loader, courseIndexBeanBaseBean.getData().getData());
                rv_newslist.setAdapter(newsAdaple);
                newsAdaple.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        // For example, uid 7 and article id 42 give Constants.BASEURL +
                        // "article/Details?uid=7&id=42". pos indexes the list of the adapter
                        // currently held in newsAdaple.
                        String Url = Constants.BASEURL + "article/Details?uid=" + DbUserInfoUtils.getInstance(mContext).getUserInfo().getUid() + "&id=" + newsAdaple.getData().get(pos).getId();
                        Log.e("url", "Url:" + Url);
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The page URL travels under the "path" key and a fixed page title under
                        // "title".
                        intent.putExtra("path", Url);
                        intent.putExtra("title", "资讯详情");
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected void onFinish() {
                // Clears the spinner whether this load came from a swipe, a tab click or initData.
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Same flow as NewsData but requests MyLoader.Mynews, passing the third argument through as
     * types.
     */
    private void myNewsData(String catid, String keyword, String types) {
        MyLoader loader = new MyLoader(this);
        loader.Mynews(catid, keyword, types).subscribe(new SxlSubscriber<BaseBean<ArticleListBean>>() {
            @Override
            public void onSuccess(BaseBean<ArticleListBean> courseIndexBeanBaseBean) {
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
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back finishes the screen, each tab row sets catid and type and then reloads and
        // restyles, and tv_right opens the search screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_cj_news:
                // The fields are set before the load so that a later swipe refresh repeats this
                // tab's query; the same pair is also passed to NewsData directly.
                catid = "0";
                type = "10";
                NewsData("0", "", "10");
                tv_cj_news.setTextColor(getResources().getColor(R.color.color_333));
                v_cj_news.setVisibility(View.VISIBLE);
                tv_lc_news.setTextColor(getResources().getColor(R.color.color_666));
                v_lc_news.setVisibility(View.GONE);
                tv_tz_news.setTextColor(getResources().getColor(R.color.color_666));
                v_tz_news.setVisibility(View.GONE);
                break;
            case R.id.rl_lc_news:
                catid = "11";
                type = "12";
                NewsData("11", "", "12");
                tv_cj_news.setTextColor(getResources().getColor(R.color.color_666));
                v_cj_news.setVisibility(View.GONE);
                tv_tz_news.setTextColor(getResources().getColor(R.color.color_666));
                v_tz_news.setVisibility(View.GONE);
                tv_lc_news.setTextColor(getResources().getColor(R.color.color_333));
                v_lc_news.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_tz_news:
                catid = "11";
                type = "13";
                NewsData("11", "", "13");
                tv_cj_news.setTextColor(getResources().getColor(R.color.color_666));
                v_cj_news.setVisibility(View.GONE);
                tv_lc_news.setTextColor(getResources().getColor(R.color.color_666));
                v_lc_news.setVisibility(View.GONE);
                tv_tz_news.setTextColor(getResources().getColor(R.color.color_333));
                v_tz_news.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_right:
                // Opens NewsSelectActivity through IntentUtils without extras.
                IntentUtils.startActivity(mContext, NewsSelectActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the refresh listener on each resume; the listener itself starts no load
        // until the user swipes.
        refresh();
    }
}
