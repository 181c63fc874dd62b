/*
 * Runs a keyword search over articles and shows the hits in a list that opens each article in a
 * web view. A search can start from the keyboard's search key (through submit()), the right-hand
 * text button, or a pull-to-refresh gesture. All three call NewsData with an empty category and
 * the trimmed search text. Each non-empty reply builds a new adapter and puts it on the
 * RecyclerView. Any other reply hides the list and shows the empty-state layout.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;

public class NewsSelectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.rl_nulldata)
    RelativeLayout rl_nulldata;

    @BindView(R.id.rv_newslist)
    RecyclerView rv_newslist;

    @BindView(R.id.swipe)
    VerticalSwipeRefreshLayout swipe;

    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Set to the adapter of the latest non-empty result; a search with no hits leaves it pointing
     * at the previous adapter.
     */
    private HomeNewsAdaple newsAdaple;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_select;
    }

    @Override
    protected void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_newslist.setLayoutManager(new LinearLayoutManager(mContext));

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; other editor actions fall through
                // untouched. The keyboard is hidden before submit() so the result list is not
                // covered.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v
                                        .getApplicationWindowToken(),
                                0);
                    }

                    submit();
                }
                // Returning false leaves the action unconsumed, so the EditText still runs its
                // default handling after the search has started.
                return false;
            }
        });


        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same empty check as submit(), but with its own toast text, so the two entry
                // points can show different prompts.
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    ToastUtils.ToastMessage(mContext, "请输入内容");
                } else {
                    NewsData("", et_search.getText().toString().trim());
                }
            }
        });

        // Only the colours are set here; the refresh listener is attached later by refresh() from
        // initData().
        swipe.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
    }

    @Override
    protected void initData() {
        // Nothing is requested at start-up: refresh() only installs the pull listener, so the list
        // keeps its layout state until the first search or pull.
        refresh();
    }

    /**
     * Sends one ArticleList request with the category and keyword and an empty third argument. The
     * reply decides between the list and the empty-state layout. The swipe spinner is cleared in
     * onFinish whichever entry point started the request.
     */
    private void NewsData(String catid, String keyword) {
        MyLoader myLoader = new MyLoader(this);
        // A new adapter is built for each request and only swapped in on success, so results
        // replace the old list instead of piling up.
        final HomeNewsAdaple adaple = new HomeNewsAdaple(mContext, myLoader, null);

        myLoader.ArticleList(catid, keyword, "").subscribe(new SxlSubscriber<BaseBean<ArticleListBean>>() {
            @Override
            public void onSuccess(BaseBean<ArticleListBean> courseIndexBeanBaseBean) {

                // A null list and an empty list both take the else branch, which shows the empty
                // view and the "nothing found" toast.
                if (courseIndexBeanBaseBean.getData().getData() != null && courseIndexBeanBaseBean.getData().getData().size() > 0) {

                    adaple.getData().addAll(courseIndexBeanBaseBean.getData().getData());
                    newsAdaple = adaple;
                    rv_newslist.setAdapter(adaple);
                    rv_newslist.setVisibility(View.VISIBLE);
                    rl_nulldata.setVisibility(View.GONE);

                    // This listener is set again on each successful search. pos indexes the
                    // adapter's data.
                    adaple.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int pos) {


                            // Built from the base URL, the stored user's uid and the tapped item's
                            // id; e.g. uid 7 and article id 42 give BASEURL +
                            // "article/Details?uid=7&id=42".
                            String Url = Constants.BASEURL + "article/Details?uid="
                                    + DbUserInfoUtils.getInstance(mContext).getUserInfo().getUid() +
                                    "&id=" + adaple.getData().get(pos).getId();

                            Log.e("url", "Url:" + Url);

                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            // WebViewActivity receives the page under the "path" extra and the
                            // screen title under "title".
                            intent.putExtra("path", Url);
                            intent.putExtra("title", "资讯详情");
                            startActivity(intent);

                        }
                    });
                } else {
                    rl_nulldata.setVisibility(View.VISIBLE);
                    ToastUtils.ToastMessage(mContext, "暂未搜索到内容");

                    rv_newslist.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFinish() {
                // Stops the pull spinner; it is also called after searches started from the
                // keyboard or the button.
                swipe.setRefreshing(false);
            }
        });
    }


    private void refresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Unlike submit() and the button, a pull does not check for empty text, so a blank
                // keyword is sent as an empty string.
                NewsData("", et_search.getText().toString().trim());
            }
        });
    }


    private void submit() {
        // validate
        String keytitle = et_search.getText().toString().trim();
        // After trimming, whitespace-only input counts as empty, so no request is made and only
        // the toast is shown.
        if (TextUtils.isEmpty(keytitle)) {
            ToastUtils.ToastMessage(mContext, "请输入搜索内容");
            return;
        }

        NewsData("", et_search.getText().toString().trim());
    }

}
