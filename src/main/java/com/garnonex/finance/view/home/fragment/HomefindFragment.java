/*
 * Builds the home screen from one index payload fetched from the server, filling a banner, a
 * four-item shortcut grid, several horizontal course strips, an open-class list with live-status
 * buttons, a story card and three article lists. initData creates the shared MyLoader and calls
 * getIndex, whose success passes the IndexBean to setData; setData stores it in indexBeans and
 * rebuilds the adapters. The banner, the "about us" shortcut and the pay overlay buttons read
 * indexBeans, so they depend on a load having finished. onResume installs the pull-to-refresh
 * listener and reloads the unread-message dot; a pull reruns both getIndex and the message query.
 * Many click paths check getIsLogin first and open the login screen when it is false.
 */
package com.garnonex.finance.view.home.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;
import com.garnonex.finance.model.adapter.HomeNewsAdaple;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MsgBean;
import com.garnonex.finance.model.bean.NewsDataBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.utils.LiveUtils;
import com.garnonex.finance.view.home.activity.AllCourseListActivity;
import com.garnonex.finance.view.home.activity.CourseDetActivity;
import com.garnonex.finance.view.home.activity.FinancialersActivity;
import com.garnonex.finance.view.home.activity.KaihuListActivity;
import com.garnonex.finance.view.home.activity.MainActivity;
import com.garnonex.finance.view.home.activity.MsgActivity;
import com.garnonex.finance.view.home.activity.MyCourseDetActivity;
import com.garnonex.finance.view.home.activity.News2Activity;
import com.garnonex.finance.view.home.activity.NewsActivity;
import com.garnonex.finance.view.home.activity.OpenClassDetActivity;
import com.garnonex.finance.view.home.activity.OpenListActivity;
import com.garnonex.finance.view.home.activity.PaymentActivity;
import com.garnonex.finance.view.home.activity.PlayActivity;
import com.garnonex.finance.view.home.homebean.IndexBean;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.garnonex.finance.widget.GlideImageLoader;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.NetWorkUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All section headers, overlay buttons and the message icon share this class's onClick; initView
 * registers each of them, and a single switch on the view id routes the tap.
 */
public class HomefindFragment extends BaseFrag implements View.OnClickListener {
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.rv_home_tab)
    RecyclerView rv_home_tab;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.home_cousser_list)
    RecyclerView home_cousser_list;
    @BindView(R.id.rv_goodcourse_list)
    RecyclerView rv_goodcourse_list;
    @BindView(R.id.rv_yj_gushi)
    RecyclerView rv_yj_gushi;
    @BindView(R.id.home_lc_course_list)
    RecyclerView home_lc_course_list;
    @BindView(R.id.home_ty_course_list)
    RecyclerView home_ty_course_list;
    @BindView(R.id.rv_dt_list)
    RecyclerView rv_dt_list;
    @BindView(R.id.home_xw_list)
    RecyclerView home_xw_list;
    @BindView(R.id.rl_card_pop)
    RelativeLayout rl_card_pop;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_home_pay)
    TextView tv_home_pay;
    @BindView(R.id.iv_home_cover)
    ImageView iv_home_cover;
    @BindView(R.id.tv_home_title)
    TextView tv_home_title;
    @BindView(R.id.tv_goodnum)
    TextView tv_goodnum;
    @BindView(R.id.tv_clicknum)
    TextView tv_clicknum;
    @BindView(R.id.tv_favornum)
    TextView tv_favornum;
    @BindView(R.id.tv_updatetime)
    TextView tv_updatetime;
    /**
     * The refresh listener is not set in initView. refresh() attaches it again on every onResume,
     * and getIndex's onFinish stops the spinner.
     */
    @BindView(R.id.swipe)
    VerticalSwipeRefreshLayout swipe;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_open_gd)
    TextView tv_open_gd;
    @BindView(R.id.tv_news_gd)
    TextView tv_news_gd;
    @BindView(R.id.iv_isshow)
    ImageView iv_isshow;
    @BindView(R.id.iv_yj_tec)
    ImageView iv_yj_tec;
    @BindView(R.id.iv_zj)
    ImageView iv_zj;
    @BindView(R.id.rl_zj)
    RelativeLayout rl_zj;
    @BindView(R.id.iv_qiwei_close)
    ImageView iv_qiwei_close;
    @BindView(R.id.tv_yj_description)
    TextView tv_yj_description;
    @BindView(R.id.ll_ylc_info)
    LinearLayout ll_ylc_info;
    @BindView(R.id.tv_gushi_gd)
    TextView tv_gushi_gd;
    @BindView(R.id.tv_jj_gd)
    TextView tv_jj_gd;
    @BindView(R.id.tv_dt_gd)
    TextView tv_dt_gd;
    @BindView(R.id.tv_pop_title)
    TextView tv_pop_title;
    @BindView(R.id.rv_jj_list)
    RecyclerView rv_jj_list;
    /**
     * One loader instance, reused each time setData restarts the banner.
     */
    private GlideImageLoader imageLoader;
    private List<IndexBean.TopCourseBean.DataBeanX> mDatalist = new ArrayList<>();
    private int batchnum = 0;
    private int coursetype = 1;
    private List<IndexBean.TecherBean> T = new ArrayList<>();
    /**
     * Shared request helper created in initData and used by getIndex, Mymsglist and OpenGoorder.
     * It is also handed to LiveUtils and HomeNewsAdaple; getMycard builds its own local loader
     * instead.
     */
    private MyLoader loader;
    /**
     * Last index payload passed to setData. It stays null until the first successful getIndex, and
     * the banner, tab and pay-button handlers dereference it.
     */
    private IndexBean indexBeans;
    /**
     * Banner image URLs, kept in the same order as indexBeans.getBanner() so a banner click
     * position indexes the matching BannerBean. setData clears and refills this same list
     * instance.
     */
    private List<String> images;
    /**
     * Image URL returned by getMycard. The long-press handler on iv_zj passes it to
     * GlideUtile.sendImage, and it is null until that request succeeds.
     */
    private String qiweiurl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_find_layout;
    }

    /**
     * Sets up listeners, the banner and the layout managers only. No data is bound here; the lists
     * get adapters later, in setData.
     */
    @Override
    public void initView(View view) {

        rl_right.setOnClickListener(this);
        rl_right.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("星河财商学院");
        images = new ArrayList<>();
        imageLoader = new GlideImageLoader();
        banner.setBannerStyle(1);
        // The click position indexes indexBeans.getBanner(), which matches the images list built
        // in setData. Type 5 with link "1" opens the financial-planner screen when logged in, or
        // the login screen otherwise. Type 5 with any other link does nothing. Type 3 opens course
        // detail for setid and requires login. Every other type opens a web view when the link is
        // non-empty.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (indexBeans.getBanner().get(position).getType() == 5) {
                    if (indexBeans.getBanner().get(position).getLink_url() != null && indexBeans.getBanner().get(position).getLink_url().equals("1")) {
                        if (getIsLogin()) {
                            IntentUtils.startActivity(context, FinancialersActivity.class);
                        } else {
                            IntentUtils.startActivity(context, LogingTypeActivity.class);
                        }
                    }
                } else if (indexBeans.getBanner().get(position).getType() == 3) {
                    if (getIsLogin()) {
                        Intent intent = new Intent();
                        // The "" concatenation turns the numeric set id into the String extra,
                        // e.g. setid 14 becomes "14".
                        intent.putExtra("courseid", indexBeans.getBanner().get(position).getSetid() + "");
                        intent.putExtra("isaddvideo", indexBeans.getBanner().get(position).getIsaddvideo());
                        intent.setClass(context, CourseDetActivity.class);
                        startActivity(intent);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                } else if (indexBeans.getBanner().get(position).getLink_url() != null && !indexBeans.getBanner().get(position).getLink_url().equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("path", indexBeans.getBanner().get(position).getLink_url());
                    intent.putExtra("title", "星河财商学院");
                    intent.setClass(context, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Clips the banner's drawing to its outline, so a shaped background also trims the images.
        banner.setClipToOutline(true);

        // Four columns, one row for the four fixed shortcut titles that setData passes to
        // tabAdaple.
        rv_home_tab.setLayoutManager(new GridLayoutManager(context, 4));

        // Each horizontal strip gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_cousser_list.setLayoutManager(ms);

        LinearLayoutManager jpms = new LinearLayoutManager(context);
        jpms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_goodcourse_list.setLayoutManager(jpms);

        LinearLayoutManager ms2 = new LinearLayoutManager(context);
        ms2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_yj_gushi.setLayoutManager(ms2);

        LinearLayoutManager ms3 = new LinearLayoutManager(context);
        ms3.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_lc_course_list.setLayoutManager(ms3);

        LinearLayoutManager ms4 = new LinearLayoutManager(context);
        ms4.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_ty_course_list.setLayoutManager(ms4);
        // The three article lists scroll vertically with default managers.
        rv_dt_list.setLayoutManager(new LinearLayoutManager(context));
        rv_jj_list.setLayoutManager(new LinearLayoutManager(context));
        home_xw_list.setLayoutManager(new LinearLayoutManager(context));
        tv_open_gd.setOnClickListener(this);
        tv_news_gd.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        rl_card_pop.setOnClickListener(this);
        tv_home_pay.setOnClickListener(this);
        iv_qiwei_close.setOnClickListener(this);
        rl_zj.setOnClickListener(this);
        tv_gushi_gd.setOnClickListener(this);
        tv_jj_gd.setOnClickListener(this);
        tv_dt_gd.setOnClickListener(this);
        // Colours cycled by the pull-to-refresh spinner.
        swipe.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary, R.color.colorPrimaryDark);
        // Long press on the contact card image saves/shares it
        iv_zj.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                GlideUtile.sendImage(context, qiweiurl);
                // Returning false leaves the long press unconsumed, so the view may still run its
                // normal click handling when the finger lifts.
                return false;
            }
        });
    }


    @Override
    public void initData() {
        // The loader must exist before Mymsglist or OpenGoorder run, because both call it without
        // a null check.
        loader = new MyLoader(getActivity());
        getIndex();
    }

    /**
     * Only installs the listener, and each onResume replaces the previous one. When offline, the
     * toast path must stop the spinner itself, because getIndex, whose onFinish normally does
     * that, is never called.
     */
    private void refresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetWorkUtils.isConnected(context)) {
                    getIndex();
                    // Uses the same arguments as onResume, so a pull also refreshes the unread
                    // dot.
                    Mymsglist("0", "2");
                } else {
                    ToastUtils.ToastMessage(context, "网络未连接");
                    swipe.setRefreshing(false);
                }

            }
        });
    }

    /**
     * Icons are picked by adapter position 0–3 to match the fixed title order. A position above 3
     * would show its title with no icon set. Clicks are also routed by position, not by title
     * text.
     */
    private void tabAdaple(List<String> tabtitle) {
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(context, tabtitle) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.tab_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                ImageView iv_tabiv = holder.getImageView(R.id.iv_tabiv);
                TextView tv_tabtitle = holder.getTextView(R.id.tv_tabtitle);
                tv_tabtitle.setText(item);
                if (position == 0) {
                    GlideUtile.setImage(context, "", R.mipmap.icon_1v1, iv_tabiv);
                } else if (position == 1) {
                    GlideUtile.setImage(context, "", R.mipmap.icon_sellwell, iv_tabiv);
                } else if (position == 2) {
                    GlideUtile.setImage(context, "", R.mipmap.icon_seekadvicefrom, iv_tabiv);
                } else if (position == 3) {
                    GlideUtile.setImage(context, "", R.mipmap.icon_aboutus, iv_tabiv);
                }
            }
        };
        rv_home_tab.setAdapter(adapter);
        // Position 0 opens the tutoring web page, but only when ClickUtils.isFastClick returns
        // true. Position 1 opens course "22" with isaddvideo "1". Position 2 requests the card
        // image through getMycard. Position 3 opens the about-us page only when indexBeans carries
        // an aboutus entry.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (pos == 0) {
                    if (ClickUtils.isFastClick()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", "https://www.finance-school.example/vip/apph5.html");
                        intent.putExtra("title", "理财辅导");
                        intent.setClass(context, WebViewActivity.class);
                        startActivity(intent);
                    }
                } else if (pos == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("courseid", "22");
                    intent.putExtra("isaddvideo", "1");
                    intent.setClass(context, CourseDetActivity.class);
                    startActivity(intent);
                } else if (pos == 2) {
                    getMycard();
                } else if (pos == 3 && indexBeans.getAboutus() != null) {
                    Intent intentylc = new Intent();
                    intentylc.putExtra("path", indexBeans.getAboutus().getUrls());
                    intentylc.putExtra("title", "关于我们");
                    intentylc.setClass(context, WebViewActivity.class);
                    startActivity(intentylc);
                }
            }
        });
    }


    /**
     * Each open class shows a button whose label and background depend on buy and live_status. The
     * button's own click either reserves, plays live, plays back, or asks for login. A tap
     * anywhere else on the row opens the class detail screen.
     */
    private void setOpenClassAdaple(List<IndexBean.OpenCourseBean> openlist) {
        BaseRecyclerAdapter<IndexBean.OpenCourseBean> adapter = new BaseRecyclerAdapter<IndexBean.OpenCourseBean>(getContext(), openlist) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.open_class_item_layout;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, IndexBean.OpenCourseBean item) {
                ImageView iv_open_img = holder.getImageView(R.id.iv_open_img);
                TextView tv_open_time = holder.getTextView(R.id.tv_open_time);
                TextView tv_open_bt = holder.getTextView(R.id.tv_open_bt);
                GlideUtile.setTransradus(context, item.getPicture(), iv_open_img, 16, 1);
                tv_open_time.setText(item.getOnline_start());
                // On the first bind the view's layout background is stashed in a tag and restored
                // on every bind. Without this, a recycled holder would keep the grey or f5
                // background set for a previous finished item.
                if (tv_open_bt.getTag(R.id.tv_open_bt) == null) {
                    tv_open_bt.setTag(R.id.tv_open_bt, tv_open_bt.getBackground());
                }
                tv_open_bt.setBackground((Drawable) tv_open_bt.getTag(R.id.tv_open_bt));
                // When buy is 1, statuses 1, 2 and 3 show not-started, live, or replay/ended.
                // Otherwise statuses 1 and 2 both show the reserve label. In either case, status 3
                // with playbacktag 1 or 4 shows replay on the f5 background, and any other tag
                // shows ended on grey.
                if (item.getBuy() == 1) {
                    if (item.getLive_status() == 1) {
                        tv_open_bt.setText("未开始");
                    } else if (item.getLive_status() == 2) {
                        tv_open_bt.setText("直播中");
                    } else if (item.getLive_status() == 3) {
                        if (item.getPlaybacktag() == 1 || item.getPlaybacktag() == 4) {
                            tv_open_bt.setText("看回放");
                            tv_open_bt.setBackground(getResources().getDrawable(R.drawable.dot_bg_f5));
                        } else {
                            tv_open_bt.setText("已结束");
                            tv_open_bt.setBackground(getResources().getDrawable(R.drawable.dot_bg_hui));
                        }
                    }
                } else {
                    if (item.getLive_status() == 1) {
                        tv_open_bt.setText("去预约");
                    } else if (item.getLive_status() == 2) {
                        tv_open_bt.setText("去预约");
                    } else if (item.getLive_status() == 3) {
                        if (item.getPlaybacktag() == 1 || item.getPlaybacktag() == 4) {
                            tv_open_bt.setText("看回放");
                            tv_open_bt.setBackground(getResources().getDrawable(R.drawable.dot_bg_f5));
                        } else {
                            tv_open_bt.setText("已结束");
                            tv_open_bt.setBackground(getResources().getDrawable(R.drawable.dot_bg_hui));
                        }
                    }
                }

                // When logged out this only opens login. With buy 0 and a status other than 3, it
                // reserves through OpenGoorder. With any other buy value, status 1 toasts, status
                // 2 starts the live stream with livetype, and status 3 replays. Replay, on either
                // path, happens only when playbacktag is exactly 1, even though tag 4 also shows
                // the replay label.
                tv_open_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getIsLogin()) {
                            if (item.getBuy() == 0) {
                                if (item.getLive_status() != 3) {
                                    OpenGoorder(item.getClassid() + "");
                                } else {
                                    if (item.getPlaybacktag() == 1) {
                                        LiveUtils.Liveback(context, loader, item.getOnline_interface());
                                    }
                                }

                            } else {
                                if (item.getLive_status() == 1) {
                                    ToastUtils.ToastMessage(context, "直播未开始");
                                } else if (item.getLive_status() == 2) {
                                    LiveUtils.Live(context, loader, item.getOnline_interface(), item.getLivetype());
                                } else if (item.getLive_status() == 3) {
                                    if (item.getPlaybacktag() == 1) {
                                        LiveUtils.Liveback(context, loader, item.getOnline_interface());
                                    }
                                }
                            }
                        } else {
                            IntentUtils.startActivity(context, LogingTypeActivity.class);
                        }

                    }
                });
            }
        };
        home_cousser_list.setAdapter(adapter);
        // Reads the item through adapter.getData(), so the click uses the list this adapter was
        // built with, and sends classid as a String.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                intent.putExtra("classid", adapter.getData().get(pos).getClassid() + "");
                intent.setClass(context, OpenClassDetActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows only the cover image per item. A click plays the item's video directly, with classid
     * and lessid both "0" and the course title as the display name.
     */
    private void YingfightingAdaple(List<IndexBean.TopCourseBean.DataBeanX> fightiondata) {
        BaseRecyclerAdapter<IndexBean.TopCourseBean.DataBeanX> adapter = new BaseRecyclerAdapter<IndexBean.TopCourseBean.DataBeanX>(context, fightiondata) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.ying_fighting_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, IndexBean.TopCourseBean.DataBeanX item) {
                ImageView iv_yj_pic = holder.getImageView(R.id.iv_yj_pic);
                GlideUtile.setTransformImage(context, item.getPicture(), iv_yj_pic, 16);
            }
        };
        rv_yj_gushi.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                intent.putExtra("vid", adapter.getData().get(pos).getVideo());
                intent.putExtra("classid", "0");
                intent.putExtra("lessid", "0");
                intent.putExtra("vname", adapter.getData().get(pos).getCourse_title());
                intent.setClass(context, PlayActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reuses the course row layout for BannerBean items. Click routing follows the banner's rules,
     * except that type 5 with link "3" opens the account-opening list and link "4" opens
     * MainActivity with the extra argument 2. Type 3 still requires login.
     */
    private void starsAdaple(List<IndexBean.BannerBean> starsbean) {
        BaseRecyclerAdapter<IndexBean.BannerBean> adapter = new BaseRecyclerAdapter<IndexBean.BannerBean>(context, starsbean) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.rumen_course_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, IndexBean.BannerBean item) {
                ImageView iv_rumen_pic = holder.getImageView(R.id.iv_rumen_pic);
                TextView tv_rumen_title = holder.getTextView(R.id.tv_rumen_title);
                GlideUtile.setTransformImage(context, item.getBanner_img(), iv_rumen_pic, 16);
                tv_rumen_title.setText(item.getTitle());
            }
        };
        home_ty_course_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (adapter.getData().get(pos).getType() == 5) {
                    if (adapter.getData().get(pos).getLink_url() != null && adapter.getData().get(pos).getLink_url().equals("3")) {
                        IntentUtils.startActivity(context, KaihuListActivity.class);
                    } else if (adapter.getData().get(pos).getLink_url() != null && adapter.getData().get(pos).getLink_url().equals("4")) {
                        IntentUtils.startActivity(context, MainActivity.class, 2);
                    }
                } else if (adapter.getData().get(pos).getType() == 3) {
                    if (getIsLogin()) {
                        Intent intent = new Intent();
                        intent.putExtra("courseid", adapter.getData().get(pos).getSetid() + "");
                        intent.putExtra("isaddvideo", adapter.getData().get(pos).getIsaddvideo());
                        intent.setClass(context, CourseDetActivity.class);
                        startActivity(intent);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                } else if (adapter.getData().get(pos).getLink_url() != null && !adapter.getData().get(pos).getLink_url().equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("path", adapter.getData().get(pos).getLink_url());
                    intent.putExtra("title", "星河财商学院");
                    intent.setClass(context, WebViewActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Shared by the good-course and entry-course strips, so the target RecyclerView is passed in.
     * Unlike banner type 3, opening course detail here does not check login first.
     */
    private void rumenAdaple(RecyclerView rv, List<IndexBean.TopCourseBean.DataBeanX> rumendata) {
        BaseRecyclerAdapter<IndexBean.TopCourseBean.DataBeanX> adapter = new BaseRecyclerAdapter<IndexBean.TopCourseBean.DataBeanX>(context, rumendata) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.rumen_course_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, IndexBean.TopCourseBean.DataBeanX item) {
                ImageView iv_rumen_pic = holder.getImageView(R.id.iv_rumen_pic);
                TextView tv_rumen_title = holder.getTextView(R.id.tv_rumen_title);
                GlideUtile.setTransformImage(context, item.getPicture(), iv_rumen_pic, 16);
                tv_rumen_title.setText(item.getCourse_title());
            }
        };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                intent.putExtra("courseid", adapter.getData().get(pos).getCourse_id() + "");
                intent.putExtra("isaddvideo", adapter.getData().get(pos).getIsaddvideo());
                intent.setClass(context, CourseDetActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The detail URL is BASEURL + "article/Details?uid=" + uid + "&id=" + article id, where uid is
     * the stored user's uid when logged in and "0" otherwise. For example, uid 57 and id 301 give
     * BASEURL + "article/Details?uid=57&id=301".
     */
    private void jjdt(List<NewsDataBean> jjdata) {
        BaseRecyclerAdapter<NewsDataBean> adapter = new BaseRecyclerAdapter<NewsDataBean>(context, jjdata) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.jj_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, NewsDataBean item) {
                ImageView iv_yx_cover = holder.getImageView(R.id.iv_yx_cover);
                TextView tv_yx_title = holder.getTextView(R.id.tv_yx_title);
                GlideUtile.setTransformImage(context, item.getCover(), iv_yx_cover, R.mipmap.place, 90);
                tv_yx_title.setText(item.getTitle());

            }
        };
        rv_dt_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                String Url;
                if (getIsLogin()) {
                    Url = Constants.BASEURL + "article/Details?uid=" + DbUserInfoUtils.getInstance(context).getUserInfo().getUid() + "&id=" + adapter.getData().get(pos).getId();
                } else {
                    Url = Constants.BASEURL + "article/Details?uid=" + "0" + "&id=" + adapter.getData().get(pos).getId();
                }
                Log.e("url", "Url:" + Url);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("path", Url);
                intent.putExtra("title", "资讯详情");
                startActivity(intent);
            }
        });
    }

    /**
     * Same row layout and same detail-URL rule as jjdt, but it binds rv_jj_list.
     */
    private void yxjj(List<NewsDataBean> newsData) {
        BaseRecyclerAdapter<NewsDataBean> adapter = new BaseRecyclerAdapter<NewsDataBean>(context, newsData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.jj_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, NewsDataBean item) {
                ImageView iv_yx_cover = holder.getImageView(R.id.iv_yx_cover);
                TextView tv_yx_title = holder.getTextView(R.id.tv_yx_title);
                GlideUtile.setTransformImage(context, item.getCover(), iv_yx_cover, R.mipmap.place, 90);
                tv_yx_title.setText(item.getTitle());

            }
        };
        rv_jj_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                String Url;
                if (getIsLogin()) {
                    Url = Constants.BASEURL + "article/Details?uid=" + DbUserInfoUtils.getInstance(context).getUserInfo().getUid() + "&id=" + adapter.getData().get(pos).getId();
                } else {
                    Url = Constants.BASEURL + "article/Details?uid=" + "0" + "&id=" + adapter.getData().get(pos).getId();
                }
                Log.e("url", "Url:" + Url);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("path", Url);
                intent.putExtra("title", "资讯详情");
                startActivity(intent);
            }
        });
    }


    /**
     * Runs on every resume, not only the first: it reinstalls the refresh listener and re-queries
     * the unread count. It relies on loader having been created in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
        Mymsglist("0", "2");
    }

    /**
     * Uses a fresh local loader rather than the shared field. On success it shows the rl_zj
     * overlay with the returned image and keeps the URL for the long-press handler. iv_qiwei_close
     * hides the overlay again.
     */
    private void getMycard() {
        MyLoader loader = new MyLoader(getActivity());
        loader.qiwei().subscribe(new SxlSubscriber<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> cardbean) {
                rl_zj.setVisibility(View.VISIBLE);
                GlideUtile.setImage(context, cardbean.getData(), R.mipmap.place, iv_zj);
                qiweiurl = cardbean.getData();
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The red dot is shown only when data is present and its unread count is above zero. Null data
     * or a count of 0 hides it.
     */
    private void Mymsglist(String ifread, String types) {
        loader.Mymsglist(ifread, types).subscribe(new SxlSubscriber<BaseBean<MsgBean>>() {
            @Override
            public void onSuccess(BaseBean<MsgBean> baseBean) {
                if (baseBean.getData() != null && baseBean.getData().getUnread() > 0) {
                    iv_isshow.setVisibility(View.VISIBLE);
                } else {
                    iv_isshow.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }


    /**
     * After a successful reservation it reloads the whole index, so setData rebuilds the
     * open-class list and its button labels from fresh data.
     */
    private void OpenGoorder(String classid) {
        loader.OpenGoorder(classid).subscribe(new SxlSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean openbean) {
                Log.e("url", "openbean:" + openbean.toString());
                ToastUtils.ToastMessage(context, "预约成功");
                getIndex();
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Called on first load, on pull-to-refresh and after a reservation. showLoading comes before
     * the request, and onFinish hides both the loading indicator and the refresh spinner.
     */
    private void getIndex() {
        showLoading();
        loader.getIndex().subscribe(new SxlSubscriber<BaseBean<IndexBean>>() {
            @Override
            public void onSuccess(BaseBean<IndexBean> indexBean) {
                Log.e("url", "indexBean:" + indexBean.toString());
                setData(indexBean.getData());
            }

            @Override
            protected void onFinish() {
                stopLoading();
                swipe.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Expects a non-null payload, since it reads getBanner immediately. Every call creates new
     * adapters. A section whose data is null or empty is skipped and keeps whatever adapter an
     * earlier call set.
     */
    private void setData(IndexBean indexBean) {
        indexBeans = indexBean;
        images.clear();
        if (indexBean.getBanner() != null) {
            for (int i = 0; i < indexBean.getBanner().size(); i++) {
                images.add(indexBean.getBanner().get(i).getBanner_img());
            }
        }
        // Restarts the banner with the refilled list each time, using the shared image loader.
        banner.setImages(images)
                .setImageLoader(imageLoader)
                .start();
        // The order of these titles must match the position checks in tabAdaple, both for icons
        // and for click routing.
        List<String> list = new ArrayList<String>();
        list.add("理财辅导");
        list.add("畅销套餐");
        list.add("咨询顾问");
        list.add("关于我们");
        tabAdaple(list);
        if (indexBeans.getStars() != null) {
            if (indexBeans.getStars().size() > 0) {
                starsAdaple(indexBeans.getStars());
            }

        }
        if (indexBeans.getGood_course() != null) {
            // Only the section object is null-checked, so getData() is assumed non-null here,
            // unlike the fighting-course check below.
            if (indexBeans.getGood_course().getData().size() > 0) {
                rumenAdaple(rv_goodcourse_list, indexBeans.getGood_course().getData());
            }
        }
        if (indexBeans.getRumen_course() != null) {
            if (indexBeans.getRumen_course().getData().size() > 0) {
                rumenAdaple(home_lc_course_list, indexBeans.getRumen_course().getData());
            }
        }
        // The description and teacher image are set whenever the section exists. The video strip
        // is bound only when its data list is non-empty.
        if (indexBeans.getFighting_course() != null) {
            tv_yj_description.setText(indexBeans.getFighting_course().getDescription());
            GlideUtile.setImage(context, indexBean.getFighting_course().getPicture(), R.mipmap.place, iv_yj_tec);
            if (indexBeans.getFighting_course().getData() != null && indexBeans.getFighting_course().getData().size() > 0) {
                YingfightingAdaple(indexBeans.getFighting_course().getData());
            }
        }
        // Set even when the list is empty, which clears the strip, unlike the sections above that
        // keep their old adapter.
        if (indexBean.getOpen_course() != null) {
            setOpenClassAdaple(indexBean.getOpen_course());
        }
        // Only the first story item fills the card. The listener captures this call's indexBean,
        // so a tap opens the article that was loaded with it.
        if (indexBean.getChengzhanggushi() != null && indexBean.getChengzhanggushi().getData() != null && indexBean.getChengzhanggushi().getData().size() > 0) {
            GlideUtile.setTransformImage(context, indexBean.getChengzhanggushi().getData().get(0).getCover(), iv_home_cover, 16);
            tv_home_title.setText(indexBean.getChengzhanggushi().getData().get(0).getTitle());
            tv_updatetime.setText(indexBean.getChengzhanggushi().getData().get(0).getUpdatetime() + "");
            tv_goodnum.setText(indexBean.getChengzhanggushi().getData().get(0).getClicknum() + "");
            tv_clicknum.setText(indexBean.getChengzhanggushi().getData().get(0).getGoodnum() + "");
            tv_favornum.setText(indexBean.getChengzhanggushi().getData().get(0).getFavornum() + "");
            iv_home_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String Url;
                    if (getIsLogin()) {
                        Url = Constants.BASEURL + "article/Details?uid=" + DbUserInfoUtils.getInstance(context).getUserInfo().getUid() + "&id=" + indexBean.getChengzhanggushi().getData().get(0).getId();
                    } else {
                        Url = Constants.BASEURL + "article/Details?uid=" + "0" + "&id=" + indexBean.getChengzhanggushi().getData().get(0).getId();
                    }
                    Log.e("url", "Url:" + Url);
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("path", Url);
                    intent.putExtra("title", "资讯详情");
                    startActivity(intent);
                }
            });

        }

        if (indexBean.getYanxuan() != null && indexBean.getYanxuan().getData() != null && indexBean.getYanxuan().getData().size() > 0) {
            yxjj(indexBean.getYanxuan().getData());
        }
        if (indexBean.getJijindingtou() != null && indexBean.getJijindingtou().getData() != null && indexBean.getJijindingtou().getData().size() > 0) {
            jjdt(indexBean.getJijindingtou().getData());
        }

        // Bound even for an empty list. Unlike the other article lists, a click here requires
        // login instead of falling back to uid "0".
        if (indexBean.getNews() != null && indexBean.getNews().getData() != null) {
            HomeNewsAdaple newsAdaple = new HomeNewsAdaple(context, loader, indexBean.getNews().getData());
            home_xw_list.setAdapter(newsAdaple);
            newsAdaple.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    if (getIsLogin()) {
                        String Url = Constants.BASEURL + "article/Details?uid=" + DbUserInfoUtils.getInstance(context).getUserInfo().getUid() + "&id=" + newsAdaple.getData().get(pos).getId();
                        Log.e("url", "Url:" + Url);
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("path", Url);
                        intent.putExtra("title", "资讯详情");
                        startActivity(intent);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                }
            });
        }
    }


    /**
     * Every id handled here must also be given this listener in initView; an id that was never
     * registered never reaches the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_right:
                if (getIsLogin()) {
                    IntentUtils.startActivity(context, MsgActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.tv_open_gd:
                IntentUtils.startActivity(context, OpenListActivity.class);
                break;
            case R.id.tv_tj_gd:
                if (getIsLogin()) {
                    IntentUtils.startActivity(context, AllCourseListActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.tv_news_gd:
                if (getIsLogin()) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", "0");
                    intent.setClass(context, NewsActivity.class);
                    startActivity(intent);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.iv_close:
                rl_card_pop.setVisibility(View.GONE);
                break;
            case R.id.iv_qiwei_close:
                rl_zj.setVisibility(View.GONE);
                break;
            case R.id.iv_ylc_info:
                Intent intentylc = new Intent();
                intentylc.putExtra("path", indexBeans.getAboutus().getUrls());
                intentylc.putExtra("title", "关于星河财商学院");
                intentylc.setClass(context, WebViewActivity.class);
                startActivity(intentylc);
                break;
            case R.id.tv_home_pay:
                // Reads the first experience-course item. It opens payment only when isbuy is 0,
                // and the card overlay is hidden in either case.
                if (indexBeans.getExp_course().getData().get(0).getIsbuy() == 0) {
                    indexBeans.getExp_course().getData().get(0).getCourse_id();
                    Intent intentty = new Intent();
                    intentty.putExtra("courseid", indexBeans.getExp_course().getData().get(0).getCourse_id() + "");
                    intentty.setClass(context, PaymentActivity.class);
                    startActivity(intentty);
                }
                rl_card_pop.setVisibility(View.GONE);
                break;
            // The three "more" links open the same list screen and differ only in the catid and
            // type extras. Each requires login.
            case R.id.tv_gushi_gd:
                if (getIsLogin()) {
                    Intent intent = new Intent();
                    intent.putExtra("catid", "0");
                    intent.putExtra("type", "10");
                    intent.setClass(context, News2Activity.class);
                    startActivity(intent);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.tv_jj_gd:
                if (getIsLogin()) {
                    Intent intent = new Intent();
                    intent.putExtra("catid", "11");
                    intent.putExtra("type", "12");
                    intent.setClass(context, News2Activity.class);
                    startActivity(intent);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.tv_dt_gd:
                if (getIsLogin()) {
                    Intent intent = new Intent();
                    intent.putExtra("catid", "11");
                    intent.putExtra("type", "13");
                    intent.setClass(context, News2Activity.class);
                    startActivity(intent);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            // Opens the purchasable course detail when isbuy is 0, and the owned-course detail
            // screen otherwise.
            case R.id.tv_home_qg:
                if (indexBeans.getExp_course().getData().get(0).getIsbuy() == 0) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("courseid", indexBeans.getExp_course().getData().get(0).getCourse_id() + "");
                    intent1.putExtra("isaddvideo", indexBeans.getExp_course().getData().get(0).getIsaddvideo());
                    intent1.setClass(context, CourseDetActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intentstudent = new Intent();
                    intentstudent.putExtra("courseid", indexBeans.getExp_course().getData().get(0).getCourse_id() + "");
                    intentstudent.setClass(context, MyCourseDetActivity.class);
                    startActivity(intentstudent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logs under the same "url" tag used for request logging in this class.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.e("url", "home  onStop");
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.e("url", "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onPause();

    }
}
