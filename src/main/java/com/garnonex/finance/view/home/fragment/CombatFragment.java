/*
 * Fills one screen from a single plansstu request: a share block with description, picture and a
 * video grid, a ranking list, a latest list and a horizontal course strip, each hidden when its
 * data is missing or empty. getKaihuData loads the data on every onResume and on pull-to-refresh,
 * and setData stores the result in plansstuBean and rebuilds every adapter. That stored bean gates
 * the two more-links, which open their full lists only for a logged-in user whose vipuser is not
 * "0". Ranking and latest rows open a page in an in-screen WebView overlay, video items open
 * PlayActivity and course items open CourseDetActivity.
 */
package com.garnonex.finance.view.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.PlansstuBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.view.dialog.TostaDialog;
import com.garnonex.finance.view.home.activity.CourseDetActivity;
import com.garnonex.finance.view.home.activity.LatestAllActivity;
import com.garnonex.finance.view.home.activity.PlayActivity;
import com.garnonex.finance.view.home.activity.YgAllActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.NetWorkUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class CombatFragment extends BaseFrag {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_ylc_info)
    LinearLayout ll_ylc_info;
    @BindView(R.id.tv_yg_description)
    TextView tv_yg_description;
    @BindView(R.id.iv_yg_tec)
    ImageView iv_yg_tec;
    @BindView(R.id.rv_yg_video)
    RecyclerView rv_yg_video;

    @BindView(R.id.ll_ranking_group)
    LinearLayout ll_ranking_group;
    @BindView(R.id.rv_ranking)
    RecyclerView rv_ranking;

    @BindView(R.id.tv_latest_gd)
    TextView tv_latest_gd;
    @BindView(R.id.tv_yg_gd)
    TextView tv_yg_gd;
    @BindView(R.id.rv_latest)
    RecyclerView rv_latest;

    @BindView(R.id.rv_com_course)
    RecyclerView rv_com_course;

    @BindView(R.id.swipe)
    VerticalSwipeRefreshLayout swipe;


    @BindView(R.id.rl_webviewgroup)
    RelativeLayout rl_webviewgroup;
    @BindView(R.id.iv_dms)
    ImageView iv_dms;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_latest_vip)
    TextView tv_latest_vip;
    private WebSettings settings;

    /**
     * Last response handed to setData; it stays null until the first load succeeds, and until then
     * both more-links show the VIP dialog.
     */
    private PlansstuBean plansstuBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_combat;
    }

    /**
     * Only sets up layout managers, listeners and WebView settings; the lists are filled later by
     * setData.
     */
    @Override
    public void initView(View view) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("实战");

        // Video thumbnails are laid out three per row, while rv_com_course below gets a horizontal
        // linear manager so courses scroll sideways.
        rv_yg_video.setLayoutManager(new GridLayoutManager(context, 3));
        rv_ranking.setLayoutManager(new LinearLayoutManager(context));
        rv_latest.setLayoutManager(new LinearLayoutManager(context));



        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rv_com_course.setLayoutManager(mLayoutManager);


        tv_latest_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: plansstuBean is checked for null before getVipuser is read.
                // Example: logged in with vipuser "1" opens LatestAllActivity, while vipuser "0",
                // a logged-out user or no data yet shows the dialog instead.
                if(getIsLogin()&&plansstuBean!=null&&!plansstuBean.getVipuser().equals("0")){
                    IntentUtils.startActivity(context, LatestAllActivity.class);
                }else{
                    TostaDialog dialog = new TostaDialog(context,"仅限VIP会员查看");
                    Window window = dialog.getWindow();
                    // Clears the dialog window's default background so that only the dialog's own
                    // layout is visible.
                    window.setBackgroundDrawableResource(R.color.transparent);
                    dialog.show();
                }
            }
        });
        tv_yg_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same VIP gate as tv_latest_gd, but it opens YgAllActivity.
                if(getIsLogin()&&plansstuBean!=null&&!plansstuBean.getVipuser().equals("0")){
                    IntentUtils.startActivity(context, YgAllActivity.class);
                }else{
                    TostaDialog dialog = new TostaDialog(context,"仅限VIP会员查看");
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(R.color.transparent);
                    dialog.show();
                }

            }
        });
        iv_dms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the overlay also pauses the WebView's extra processing until setPath
                // resumes it.
                rl_webviewgroup.setVisibility(View.GONE);
                webView.onPause();
            }
        });
        // Setting a listener makes the overlay clickable, so taps on its empty area are consumed
        // here instead of reaching the lists underneath; the handler only logs.
        rl_webviewgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ww","拦截");
            }
        });

        /*
         * 控件颜色
         */

        swipe.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        initWebSetting();



    }

    @Override
    public void initData() {
        getKaihuData();
    }
    private void refresh() {
        // setOnRefreshListener replaces any earlier listener, so calling this from every onResume
        // still leaves only one. When offline, the spinner is cleared right here because no
        // request is made that would reach onFinish.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetWorkUtils.isConnected(context)) {
                    getKaihuData();
                } else {
                    ToastUtils.ToastMessage(context,"网络未连接");
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    private void getKaihuData() {
        showLoading();
        MyLoader myLoader = new MyLoader(getActivity());
        // A new MyLoader is built for each call. onFinish clears both the loading dialog and the
        // swipe spinner, so either way of starting a load ends both indicators.
        myLoader.plansstu().subscribe(new SxlSubscriber<BaseBean<PlansstuBean>>() {
            @Override
            public void onSuccess(BaseBean<PlansstuBean> plansstuBean) {
                setData(plansstuBean.getData());
            }
            @Override
            protected void onFinish() {
                stopLoading();
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Each section is shown only when its list is non-null and non-empty; for example, a ranking
     * whose data has size 0 hides ll_ranking_group. The share block differs: ll_ylc_info shows
     * whenever share exists, and only the video grid inside it depends on the list.
     */
    private void setData(PlansstuBean data) {
        plansstuBean = data;
        // vipuser "0" shows tv_latest_vip and any other value hides it, matching the gate on the
        // more-links.
        if(data.getVipuser().equals("0")){
            tv_latest_vip.setVisibility(View.VISIBLE);
        }else{
            tv_latest_vip.setVisibility(View.GONE);
        }

        if (data.getShare()!=null){
            ll_ylc_info.setVisibility(View.VISIBLE);
            tv_yg_description.setText(data.getShare().getDescription());
            GlideUtile.setImage(context,data.getShare().getPicture(),R.mipmap.place,iv_yg_tec);
            if(data.getShare().getData() !=null&&data.getShare().getData().size()>0){
                rv_yg_video.setVisibility(View.VISIBLE);
                videoAdaple(data.getShare().getData());
            }else{
                rv_yg_video.setVisibility(View.GONE);
            }
        }else{
            ll_ylc_info.setVisibility(View.GONE);
        }

        if(data.getRanking()!=null&&data.getRanking().getData()!=null&&data.getRanking().getData().size()>0) {
            ll_ranking_group.setVisibility(View.VISIBLE);
            rankingAdaple(data.getRanking().getData());
        }else{
            ll_ranking_group.setVisibility(View.GONE);
        }

        // When latest is empty, rv_latest is hidden like the other sections.
        if(data.getLatest()!=null&&data.getLatest().getData()!=null&&data.getLatest().getData().size()>0){
            rv_latest.setVisibility(View.VISIBLE);
            latestAdaple(data.getLatest().getData());
        }else{
            rv_latest.setVisibility(View.GONE);
        }

        if (data.getCourse()!=null&&data.getCourse().getData()!=null&&data.getCourse().getData().size()>0){
            rv_com_course.setVisibility(View.VISIBLE);
            rumenAdaple(data.getCourse().getData());
        }else{
            rv_com_course.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter on every setData call, replacing the previous one. A click plays the
     * item's video in PlayActivity, with classid and lessid both sent as "0" and the course title
     * sent as vname.
     */
    private void videoAdaple(List<PlansstuBean.ShareBean.DataBean> data) {
         BaseRecyclerAdapter<PlansstuBean.ShareBean.DataBean> adapter = new BaseRecyclerAdapter<PlansstuBean.ShareBean.DataBean>
                (context, data) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.yg_video_item;
            }
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PlansstuBean.ShareBean.DataBean item) {
                ImageView iv_yg_video_pic = holder.getImageView(R.id.iv_yg_video_pic);
                GlideUtile.setTransformImage(context,item.getPicture(),iv_yg_video_pic, 16);
            }
        };

        rv_yg_video.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                intent.putExtra("vid",adapter.getData().get(pos).getVideo());
                intent.putExtra("classid","0");
                intent.putExtra("lessid","0");
                intent.putExtra("vname",adapter.getData().get(pos).getCourse_title());
                intent.setClass(context, PlayActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Each row shows the item's names, indate, days and inmoney strings as returned. A click needs
     * a login; without one, LogingTypeActivity opens instead of the overlay.
     */
    private void rankingAdaple(List<PlansstuBean.RankingBean.DataBeanX> rankingData) {
        BaseRecyclerAdapter<PlansstuBean.RankingBean.DataBeanX> adapter = new BaseRecyclerAdapter<PlansstuBean.RankingBean.DataBeanX>
                (context, rankingData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.yg_ranking_item;
            }
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PlansstuBean.RankingBean.DataBeanX item) {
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

        rv_ranking.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if(getIsLogin()){
                    // The uid field is rewritten on each click from the stored user info. Example:
                    // item id 7 and uid 42 give WEBVIEWBASEURL + "ygshare/index.html?id=7&uid=42",
                    // which setPath shows in the overlay.
                    uid = DbUserInfoUtils.getInstance(context).getUserInfo().getUid();
                    String url = Constants.WEBVIEWBASEURL+"ygshare/index.html?id="+adapter.getData().get(pos).getId()
                            +"&uid="+String.valueOf(uid);
                    Log.e("url","url------->:"+ url);
                    setPath(url);
                }else{
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
            }
        });

    }


    /**
     * Mirrors rankingAdaple with indate, names, cangwei and pricein columns; a click builds the
     * same ygshare link from the item's id.
     */
    private void latestAdaple(List<PlansstuBean.LatestBean.DataBeanXXX> latestData) {
        BaseRecyclerAdapter<PlansstuBean.LatestBean.DataBeanXXX> adapter = new BaseRecyclerAdapter<PlansstuBean.LatestBean.DataBeanXXX>
                (context, latestData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.latest_item;
            }
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PlansstuBean.LatestBean.DataBeanXXX item) {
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
                if(getIsLogin()){
                    uid = DbUserInfoUtils.getInstance(context).getUserInfo().getUid();
                    String url = Constants.WEBVIEWBASEURL+"ygshare/index.html?id="+adapter.getData().get(pos).getId()
                            +"&uid="+String.valueOf(uid);
                    Log.e("url","url------->:"+ url);
                    setPath(url);

                }else{
                    IntentUtils.startActivity(context, LogingTypeActivity.class);

                }
            }
        });

    }

    /**
     * Shared by the ranking and latest click handlers, each of which sets it right before building
     * its link.
     */
    private Long uid;
    /**
     * Each course shows only its picture, and the title view is hidden. A click opens
     * CourseDetActivity with courseid turned into a string by concatenation and isaddvideo passed
     * as given.
     */
    private void rumenAdaple(List<PlansstuBean.CourseBean.DataBeanXX> coursedata) {
        BaseRecyclerAdapter<PlansstuBean.CourseBean.DataBeanXX> adapter = new BaseRecyclerAdapter<PlansstuBean.CourseBean.DataBeanXX>
                (context, coursedata) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.rumen_course_item;
            }
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PlansstuBean.CourseBean.DataBeanXX item) {
                ImageView iv_rumen_pic = holder.getImageView(R.id.iv_rumen_pic);
                TextView tv_rumen_title = holder.getTextView(R.id.tv_rumen_title);
                GlideUtile.setTransformImage(context,item.getPicture(),iv_rumen_pic, 16);
                tv_rumen_title.setVisibility(View.GONE);
            }
        };
        rv_com_course.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                intent.putExtra("courseid",""+adapter.getData().get(pos).getCourse_id());
                intent.putExtra("isaddvideo",adapter.getData().get(pos).getIsaddvideo());
                intent.setClass(context, CourseDetActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Enables JavaScript and DOM storage for the pages setPath opens. Wide viewport with overview
     * mode scales a page to the view's width, and zoom is allowed without the built-in controls.
     */
    private void initWebSetting() {

        settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // setMixedContentMode exists only from API 21; NEVER_ALLOW blocks http resources inside an
        // https page.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

    }
    /**
     * Resumes a WebView that the close button may have paused, shows the overlay and loads the
     * URL. The plain WebViewClient keeps links followed in the loaded page inside this WebView
     * rather than handing them to another app.
     */
    private void setPath(String path) {
        webView.onResume();
        rl_webviewgroup.setVisibility(View.VISIBLE);
        webView.loadUrl(path);
        webView.setWebViewClient(new WebViewClient());
    }




    /**
     * Re-registers the refresh listener and reloads on every return to the fragment, so the VIP
     * state and the lists follow the latest response.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
        getKaihuData();
    }
}
