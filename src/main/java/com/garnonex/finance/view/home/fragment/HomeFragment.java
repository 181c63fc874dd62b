/*
 * Drives the home screen. After setup, getIndex fetches the index payload, and setData spreads it
 * over the banner, a fixed four-entry shortcut grid, the teacher carousel, the open-class strip,
 * the news list and an inline experience-course video. Most taps land in the single onClick
 * switch, which reads the cached indexBeans, so those handlers expect a load to have completed.
 * Playback state is shared through isPlay, group_videoshow and isopenSound, which the player
 * callbacks, the volume observer, the lifecycle hooks and an EventBus subscriber all update. Each
 * onResume reloads the unread-message badge and arms pull-to-refresh, which repeats both requests.
 */
package com.garnonex.finance.view.home.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;
import com.garnonex.finance.model.adapter.HomeCourseAdaple;
import com.garnonex.finance.model.adapter.HomeNewsAdaple;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MsgBean;
import com.garnonex.finance.model.event.AnyEventVideo;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.utils.LiveUtils;
import com.garnonex.finance.utils.VolumeChangeObserver;
import com.garnonex.finance.view.home.activity.AllCourseListActivity;
import com.garnonex.finance.view.home.activity.CourseDetActivity;
import com.garnonex.finance.view.home.activity.FinancialersActivity;
import com.garnonex.finance.view.home.activity.HomeVideoLActivity;
import com.garnonex.finance.view.home.activity.MsgActivity;
import com.garnonex.finance.view.home.activity.MyCourseDetActivity;
import com.garnonex.finance.view.home.activity.NewsActivity;
import com.garnonex.finance.view.home.activity.OpenClassDetActivity;
import com.garnonex.finance.view.home.activity.OpenListActivity;
import com.garnonex.finance.view.home.activity.PaymentActivity;
import com.garnonex.finance.view.home.activity.PlayActivity;
import com.garnonex.finance.view.home.homebean.IndexBean;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.garnonex.finance.widget.AutoCarousel;
import com.garnonex.finance.widget.GlideImageLoader;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for the header, the tabs and the player controls. It is also the
 * volume listener, so the speaker icon follows the system volume.
 */
public class HomeFragment extends BaseFrag implements View.OnClickListener, VolumeChangeObserver.VolumeChangeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.iv_ty_pic)
    ImageView iv_ty_pic;
    @BindView(R.id.iv_progres)
    ImageView iv_progres;
    @BindView(R.id.swipe)
    VerticalSwipeRefreshLayout swipe;

    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.v_free)
    View v_free;
    @BindView(R.id.ll_combat)
    LinearLayout ll_combat;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.v_combat)
    View v_combat;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.v_recommend)
    View v_recommend;
    @BindView(R.id.tv_combat)
    TextView tv_combat;
    @BindView(R.id.ll_free)
    LinearLayout ll_free;
    @BindView(R.id.iv_isshow)
    ImageView iv_isshow;
    @BindView(R.id.iv_isplay)
    ImageView iv_isplay;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView polyv_video_view;
    @BindView(R.id.iv_fd_bt)
    ImageView iv_fd_bt;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_video_sy_bt)
    ImageView iv_video_sy_bt;
    @BindView(R.id.iv_ylc_info)
    ImageView iv_ylc_info;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_home_tab)
    RecyclerView rv_home_tab;
    @BindView(R.id.home_cousser_list)
    RecyclerView home_cousser_list;
    @BindView(R.id.home_tj_list)
    RecyclerView home_tj_list;
    @BindView(R.id.home_xw_list)
    RecyclerView home_xw_list;
    @BindView(R.id.tv_open_gd)
    TextView tv_open_gd;
    @BindView(R.id.tv_news_gd)
    TextView tv_news_gd;
    @BindView(R.id.rl_card_pop)
    RelativeLayout rl_card_pop;
    @BindView(R.id.tv_home_qg)
    TextView tv_home_qg;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_home_pay)
    TextView tv_home_pay;
    @BindView(R.id.tv_tj_gd)
    TextView tv_tj_gd;
    @BindView(R.id.card_ty_course)
    CardView card_ty_course;
    @BindView(R.id.tv_ty_title)
    TextView tv_ty_title;
    @BindView(R.id.rl_group_video)
    RelativeLayout rl_group_video;
    @BindView(R.id.tv_change_a_batch)
    TextView tv_change_a_batch;
    @BindView(R.id.iv_home_logo)
    ImageView iv_home_logo;
    @BindView(R.id.tv_pop_title)
    TextView tv_pop_title;
    @BindView(R.id.ll_ylc_info)
    LinearLayout ll_ylc_info;
    @BindView(R.id.rl_group_bottom)
    RelativeLayout rl_group_bottom;
    @BindView(R.id.auto_banner)
    AutoCarousel auto_banner;


    /**
     * Network helper created in initData and shared by the index, unread-count and booking
     * requests, the news adapter and the live helpers.
     */
    private MyLoader loader;
    private GlideImageLoader imageLoader;
    /**
     * Holds the last index payload and stays null until the first getIndex succeeds. Banner,
     * shortcut, button and course-tab handlers read it directly, so they assume a load has
     * completed.
     */
    private IndexBean indexBeans;
    /**
     * Banner image URLs, rebuilt on each setData in the same order as the banner entries. A banner
     * click position therefore indexes the same entry in indexBeans.getBanner().
     */
    private List<String> images;
    /**
     * Becomes 1 once the inline player is prepared or started, and nothing here sets it back to 0.
     * While it is 1, setData skips initPlayerView, so a refresh does not reload a video that is
     * already playing.
     */
    private int isPlay = 0;
    /**
     * Is 1 while the play button and the bottom control bar are shown, and 0 while they are
     * hidden. Tapping the video area flips it, and every start of playback resets it to 0.
     */
    private int group_videoshow = 0;
    /**
     * Video id of the first experience course. The completion handler uses it to reload, and the
     * full-screen button passes it on.
     */
    private String vid;
    private int isopenSound = 0;//0 关闭声音 1 开启声音
    private VolumeChangeObserver mVolumeChangeObserver;//监听音量变化
    //实战、免费、推荐 数据
    private List<IndexBean.TopCourseBean.DataBeanX> mDatalist = new ArrayList<>();
    /**
     * Index of the four-item page shown by setCourseData; page k covers items 4k to 4k+3.
     */
    private int batchnum = 0;
    private int coursetype = 1;//1 免费 2实战 3推荐

    /**
     * Teacher list handed to auto_banner. Once it holds entries, setData no longer replaces it, so
     * the carousel is initialised at most once per fragment instance.
     */
    private List<IndexBean.TecherBean> T = new ArrayList<>();//师资力量 连接


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void initView(View view) {
        // Registration is needed for the AnyEventVideo subscriber below and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The player starts muted. isopenSound and the speaker icon are brought in line when the
        // player is prepared or the system volume changes.
        polyv_video_view.closeSound();
        iv_video_sy_bt.setOnClickListener(this);
        rl_right.setOnClickListener(this);
        rl_right.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("鹰理财学堂");
        images = new ArrayList<>();
        imageLoader = new GlideImageLoader();

        banner.setBannerStyle(1);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Branches on the banner entry's type. Type 5 opens the teacher page only when
                // link_url is exactly "1". Type 3 opens the course detail. Any other type opens
                // link_url in the web view, but only if it is non-null and non-empty.
                if (indexBeans.getBanner().get(position).getType() == 5) {
                    if (indexBeans.getBanner().get(position).getLink_url() != null && indexBeans.getBanner().get(position).getLink_url().equals("1")) {
                        // Each login-gated branch here sends guests to the login-type screen
                        // instead of the target page.
                        if (getIsLogin()) {
                            IntentUtils.startActivity(context, FinancialersActivity.class);//师資力量
                        } else {
                            IntentUtils.startActivity(context, LogingTypeActivity.class);
                        }
                    }
                } else if (indexBeans.getBanner().get(position).getType() == 3) {
                    if (getIsLogin()) {
                        Intent intent = new Intent();
                        // The course id is sent as a string, built by appending an empty string to
                        // the numeric setid, which is the form CourseDetActivity is given
                        // everywhere in this class.
                        intent.putExtra("courseid", indexBeans.getBanner().get(position).getSetid() + "");
                        intent.putExtra("isaddvideo", indexBeans.getBanner().get(position).getIsaddvideo());
                        intent.setClass(context, CourseDetActivity.class);
                        startActivity(intent);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                } else {
                    if (indexBeans.getBanner().get(position).getLink_url() != null && !indexBeans.getBanner().get(position).getLink_url().equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("path", indexBeans.getBanner().get(position).getLink_url());
                        intent.putExtra("title", "鹰理财学堂");
                        intent.setClass(context, WebViewActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // Clips the banner to its outline, so a rounded background shape also rounds the images
        // drawn inside it.
        banner.setClipToOutline(true);
        // Four columns match the four shortcut titles built in setData, so they fill exactly one
        // row.
        rv_home_tab.setLayoutManager(new GridLayoutManager(context, 4));
        // Open classes scroll horizontally; the course grid uses two columns and news a vertical
        // list.
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_cousser_list.setLayoutManager(ms);
        home_tj_list.setLayoutManager(new GridLayoutManager(context, 2));
        home_xw_list.setLayoutManager(new LinearLayoutManager(context));
        tv_open_gd.setOnClickListener(this);
        card_ty_course.setOnClickListener(this);
        tv_tj_gd.setOnClickListener(this);
        tv_news_gd.setOnClickListener(this);
        tv_home_qg.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        rl_card_pop.setOnClickListener(this);
        tv_home_pay.setOnClickListener(this);
        rl_group_video.setOnClickListener(this);
        iv_isplay.setOnClickListener(this);
        iv_fd_bt.setOnClickListener(this);
        ll_free.setOnClickListener(this);
        ll_combat.setOnClickListener(this);
        ll_recommend.setOnClickListener(this);
        tv_change_a_batch.setOnClickListener(this);
        iv_ylc_info.setOnClickListener(this);
        GlideUtile.setTransformImage(context, "", iv_home_logo, R.mipmap.home_logo, 90);
        swipe.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Animated placeholder shown over the video area until onPrepared hides it; the completion
        // handler shows it again.
        Glide.with(context)
                .asGif()
                .load(R.mipmap.video_progress)
                .into(iv_progres);
    }

    @Override
    public void initData() {
        // Created before getIndex because every request goes through it. onResume also uses it and
        // the volume observer, so it expects both to exist by then.
        loader = new MyLoader(getActivity());
        mVolumeChangeObserver = new VolumeChangeObserver(context);
        // Routes system volume changes to onVolumeChanged; the underlying receiver is only
        // registered in onResume.
        mVolumeChangeObserver.setVolumeChangeListener(this);
        // Read only for logging; the speaker icon is not set from this value.
        int  initVolume = mVolumeChangeObserver.getCurrentMusicVolume();
        Log.e(TAG,"initVolume = "+initVolume);
        getIndex();
    }

    /**
     * Installs the pull-to-refresh callback and is called from every onResume, which simply
     * replaces the same listener. A pull repeats the index load, whose onFinish ends the spinner,
     * and the unread-badge request.
     */
    private void refresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getIndex();
                Mymsglist("0", "2");
            }
        });
    }

    /**
     * Shows the purchase prompt card with the given course title inserted into the promo text. The
     * pay button and the close button both hide it again.
     */
    private void showPop(String title) {
        rl_card_pop.setVisibility(View.VISIBLE);
        tv_pop_title.setText("鹰理财学堂" + title + "正在火爆销售 中限时体验价，快来给自己抢一份吧~");
    }

    /**
     * 分类管理
     */
    private void tabAdaple(List<String> tabtitle) {
        // A new adapter is built on every setData call and replaces the previous one on
        // rv_home_tab.
        BaseRecyclerAdapter<String> adapter;
        adapter = new BaseRecyclerAdapter<String>(context, tabtitle) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.tab_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                ImageView iv_tabiv = holder.getImageView(R.id.iv_tabiv);
                TextView tv_tabtitle = holder.getTextView(R.id.tv_tabtitle);
                tv_tabtitle.setText(item);
                // Icons are picked by position, not by title, so the title order must match these
                // branches; an entry past the fourth would bind with no icon.
                if (position == 0) {//理财辅导
                    GlideUtile.setImage(context, "", R.mipmap.icon_1v1, iv_tabiv);
                } else if (position == 1) {//畅销套餐
                    GlideUtile.setImage(context, "", R.mipmap.icon_sellwell, iv_tabiv);
                } else if (position == 2) {//咨询顾问
                    GlideUtile.setImage(context, "", R.mipmap.icon_seekadvicefrom, iv_tabiv);
                } else if (position == 3) {
                    GlideUtile.setImage(context, "", R.mipmap.icon_aboutus, iv_tabiv);
                }
            }
        };
        rv_home_tab.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Actions also go by position. Entry 0 opens a fixed web page only when
                // ClickUtils.isFastClick returns true. Entry 1 requires login. Entry 2 opens
                // another fixed page. Entry 3 acts only when the payload carried an about-us
                // entry.
                if (pos == 0) {
                    //理财辅导
                    if (ClickUtils.isFastClick()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", "https://www.finance-school.example/vip/apph5.html");
                        intent.putExtra("title", "理财辅导");
                        intent.setClass(context, WebViewActivity.class);
                        startActivity(intent);
                    }
                } else if (pos == 1) {
                    //畅销套餐
                    if (getIsLogin()) {
                        IntentUtils.startActivity(context, FinancialersActivity.class);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                } else if (pos == 2) {
                    //咨询顾问
                    Intent intent = new Intent();
                    intent.putExtra("path", "https://www.finance-school.example/index.php/insurance/index1.html");
                    intent.putExtra("title", "1对1保险问诊服务");
                    intent.setClass(context, WebViewActivity.class);
                    startActivity(intent);
                } else if (pos == 3 && indexBeans.getAboutus() != null) {
                    //关于我们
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
     * 公开课列表
     */
    private void setOpenClassAdaple(List<IndexBean.OpenCourseBean> openlist) {
        // Recreated on each setData. Each row's button label and style come from two fields: buy
        // (booked or not) and live_status 1, 2 or 3.
        BaseRecyclerAdapter<IndexBean.OpenCourseBean> adapter;
        adapter = new BaseRecyclerAdapter<IndexBean.OpenCourseBean>(getContext(), openlist) {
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
                // The layout's default background is cached in a view tag on first bind and
                // restored on every bind. Recycled rows may still carry the replay or ended
                // background from a previous item, and this resets it before the checks below.
                if (tv_open_bt.getTag(R.id.tv_open_bt) == null) {
                    tv_open_bt.setTag(R.id.tv_open_bt, tv_open_bt.getBackground());
                }
                tv_open_bt.setBackground((Drawable) tv_open_bt.getTag(R.id.tv_open_bt));
                // Booked classes show the live state: not started at 1, live at 2, and at 3 either
                // replay (playbacktag 1 or 4) or ended. Unbooked classes show the booking label at
                // status 1 or 2 and the same replay-or-ended label at 3.
                if (item.getBuy() == 1) {/* 判断是否已经预约，已经预约就显示直播开始状态 */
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
                } else {    /* 如果没有预约，就显示预约状态 */
                    if (item.getLive_status() == 1 || item.getLive_status() == 2) {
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
                // A fresh listener is set per bind so that it captures the item currently bound to
                // this row.
                tv_open_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guests go to login. Unbooked classes that have not ended are booked
                        // through OpenGoorder. Booked classes toast at status 1 and enter the live
                        // room at 2. At status 3 both branches open the replay only when
                        // playbacktag is 1.
                        if (getIsLogin()) {
                            if (item.getBuy() == 0) {
                                if (item.getLive_status() != 3) {
                                    OpenGoorder(item.getClassid() + "");//预约
                                } else {
                                    //已结束的课程只在 playbacktag 为 1 时进入回放
                                    if (item.getPlaybacktag() == 1) {
                                        LiveUtils.Liveback(context, loader, item.getOnline_interface());
                                    }
                                }
                            } else {
                                if (item.getLive_status() == 1) {
                                    ToastUtils.ToastMessage(context, "直播未开始");
                                } else if (item.getLive_status() == 2) {
                                    //进入直播间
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
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                // Reads the class from the adapter's own data, so pos maps to the list that was
                // actually bound.
                intent.putExtra("classid", adapter.getData().get(pos).getClassid() + "");
                intent.setClass(context, OpenClassDetActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads vid into the inline player with preload on and hides the overlay. Playback does not
     * begin here. onPrepared sets isPlay and hides the cover, and the position listener advances
     * the progress bar.
     */
    private void initPlayerView(String vid) {
        Log.e("url", "3");
        iv_isplay.setVisibility(View.GONE);
        // Sets the icon that the play button shows while the video runs, the same one the start
        // branch of onClick applies.
        iv_isplay.setBackgroundResource(R.mipmap.icon_suspension_button);
        rl_group_bottom.setVisibility(View.GONE);
        group_videoshow = 0;
        polyv_video_view.setVid(vid);
        polyv_video_view.setOpenPreload(true);
        ((PolyvVideoViewListenerEvent) polyv_video_view).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                Log.e("url", "isopenSound：" + isopenSound);
                isPlay = 1;
                // Max and progress both come from this player, so the bar spans its full duration;
                // getDuration is only read once the player is prepared.
                progressbar.setMax(polyv_video_view.getDuration());
                iv_ty_pic.setVisibility(View.GONE);
                iv_progres.setVisibility(View.GONE);
                polyv_video_view.setAspectRatio(1);
                // Re-applies mute whenever sound is off, so a video prepared after the user muted
                // stays silent and the icon matches.
                if (isopenSound == 0) {
                    polyv_video_view.closeSound();
                    iv_video_sy_bt.setBackgroundResource(R.mipmap.icon_home_close);
                }
            }
        });
        polyv_video_view.setOnGetCurrentPositionListener(new IPolyvOnGetCurrentPositionListener() {
            @Override
            public void onGet(String vid, int currentPositionMs) {
                progressbar.setProgress(polyv_video_view.getCurrentPosition());
            }
        });

        ((PolyvVideoViewListenerEvent) polyv_video_view).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                Log.e("url", "播放完成总时间：" + polyv_video_view.getDuration());
                iv_ty_pic.setVisibility(View.VISIBLE);
                iv_progres.setVisibility(View.VISIBLE);
                // Setting the same vid again after completion reloads the video from the start,
                // with the cover image and loading animation showing again.
                polyv_video_view.setVid(vid);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        // Refreshing on every resume keeps the unread badge current when the user returns to this
        // screen.
        Mymsglist("0", "2");
        // Starts delivering system volume changes to onVolumeChanged.
        mVolumeChangeObserver.registerReceiver();
    }

    private void Mymsglist(String ifread, String types) {
        loader.Mymsglist(ifread, types).subscribe(new SxlSubscriber<BaseBean<MsgBean>>() {
            @Override
            public void onSuccess(BaseBean<MsgBean> baseBean) {
                // The badge shows only for a positive unread count; a null data body hides it.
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

    //直播支付预约
    private void OpenGoorder(String classid) {
        // On success the whole index is reloaded, so the open-class row switches to its booked
        // label.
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

    //获取首页数据
    private void getIndex() {
        // The loading indicator and the pull-to-refresh spinner are both cleared in onFinish
        // below.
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
     * Rebuilds the screen from a fresh payload. The banner and the shortcut grid are rebuilt every
     * time. Sections whose list arrives null keep their previous adapters.
     */
    private void setData(IndexBean indexBean) {
        //师资力量
        if(indexBean.getTeacher()!=null&&indexBean.getTeacher().size()>0&&T.size()<=0){
            T.clear();
            T = indexBean.getTeacher();
            auto_banner.initView(T,context);
        }
        // Stored before any adapter is built, so click handlers that read indexBeans see the
        // payload being displayed.
        indexBeans = indexBean;
        images.clear();
        if (indexBean.getAboutus() != null && indexBean.getAboutus().getPicture() != null) {
            GlideUtile.setTransformImage(context, indexBean.getAboutus().getPicture(), iv_ylc_info, 16);
        } else {
            // With no about-us picture, the whole about-us block is hidden.
            ll_ylc_info.setVisibility(View.GONE);
        }
        //轮播图
        if (indexBean.getBanner() != null) {
            for (int i = 0; i < indexBean.getBanner().size(); i++) {
                // Images are added in banner order, which keeps image positions aligned with the
                // banner entries the click handler reads.
                images.add(indexBean.getBanner().get(i).getBanner_img());
            }
        }
        banner.setImages(images).setImageLoader(imageLoader).start();
        //分类管理
        List<String> tab = new ArrayList<>();
        tab.add("理财辅导");
        tab.add("畅销套餐");
        tab.add("咨询顾问");
        tab.add("关于我们");
        tabAdaple(tab);
        //体验课程
        if (indexBean.getExp_course() != null && (indexBean.getExp_course().getData() == null || indexBean.getExp_course().getData().isEmpty())) {
            polyv_video_view.setVisibility(View.GONE);
        } else if (indexBean.getExp_course() != null) {
            if (indexBean.getExp_course().getData().get(0).getVideo() == null || indexBean.getExp_course().getData().get(0).getVideo().equals("")) {
                // Without a video id, the static cover image stays visible over the player area.
                iv_ty_pic.setVisibility(View.VISIBLE);
            }
            tv_ty_title.setText(indexBean.getExp_course().getData().get(0).getCourse_title());
            tv_price.setText("¥" + indexBean.getExp_course().getData().get(0).getActual_price());
            if (indexBean.getExp_course() == null || indexBean.getExp_course().getData() == null || indexBean.getExp_course().getData().size() <= 0) {
                polyv_video_view.setVisibility(View.GONE);
            } else {
                String s = indexBean.getExp_course().getData().get(0).getVideo();
                vid = s;
                // Once playback has started (isPlay 1), a refresh keeps the running video instead
                // of reloading it, though vid is still updated for the full-screen button.
                if (isPlay != 1) {
                    initPlayerView(s);
                }
                Log.e("url", "isPlay:" + isPlay);

            }
            // An isbuy of 0 shows the buy label and the price. Any other value shows the study
            // label and hides the price. The same field decides where tv_home_qg leads in onClick.
            if (indexBean.getExp_course().getData().get(0).getIsbuy() == 0) {
                tv_home_qg.setText("立即抢购");
            } else {
                tv_home_qg.setText("立即学习");
                tv_price.setVisibility(View.GONE);
            }
        }

        //公开课
        if (indexBean.getOpen_course() != null) {
            setOpenClassAdaple(indexBean.getOpen_course());
        }
        //资讯
        if (indexBean.getNews() != null && indexBean.getNews().getData() != null) {
            HomeNewsAdaple newsAdaple = new HomeNewsAdaple(context, loader, indexBean.getNews().getData());
            home_xw_list.setAdapter(newsAdaple);
            newsAdaple.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    if (getIsLogin()) {
                        // The detail URL is built from the configured base URL, the stored user's
                        // uid and the article id. User info is read only after the login check
                        // passes.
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
//获取实战、推荐、免费 数据，每批 4 条

    private void setCourseData(List<IndexBean.TopCourseBean.DataBeanX> courseData) {
        // Advances to the next page of four and wraps to page 0 when the current or the next start
        // index is past the end. With 6 items: a tab click sets batchnum to 1, which becomes 2; 8
        // >= 6 wraps it to 0, so items 0-3 show. The next batch tap gives 1 and items 4-5. The one
        // after wraps to 0 again. An empty list leaves batchnum at 0 and shows nothing.
        if (batchnum * 4 >= courseData.size()) {
            batchnum = 0;
        } else {
            batchnum++;
            if (batchnum * 4 >= courseData.size()) {
                batchnum = 0;
            }
        }
        mDatalist.clear();
        // Copies at most four items from the page start, so the last page may hold fewer.
        for (int i = batchnum * 4; i < courseData.size(); i++) {
            if (mDatalist.size() < 4) {
                mDatalist.add(courseData.get(i));
            }
        }
        setCourseAdaple(mDatalist);
    }

    //设置实战、推荐、免费
    private void setCourseAdaple(List<IndexBean.TopCourseBean.DataBeanX> list) {
        // Builds a new adapter per call and passes coursetype so rows can render per tab. The
        // click handler reads the coursetype field at tap time, not at creation.
        HomeCourseAdaple adaple = new HomeCourseAdaple(context, list, coursetype);
        home_tj_list.setAdapter(adaple);
        adaple.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Practice courses (type 2) go straight to the player with the video id and zero
                // class and lesson ids; the other types open the course detail.
                if (coursetype == 2) {//实战 直接播放视频
                    Intent intent = new Intent();
                    intent.putExtra("vid", adaple.getData().get(pos).getVideo());
                    intent.putExtra("classid", "0");
                    intent.putExtra("lessid", "0");
                    intent.putExtra("vname", adaple.getData().get(pos).getCourse_title());
                    intent.setClass(context, PlayActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("courseid", adaple.getData().get(pos).getCourse_id() + "");
                    intent.putExtra("isaddvideo", adaple.getData().get(pos).getIsaddvideo());
                    intent.setClass(context, CourseDetActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_right://消息
                if (getIsLogin()) {
                    IntentUtils.startActivity(context, MsgActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.tv_tj_gd://全部
                if (getIsLogin()) {
                    IntentUtils.startActivity(context, AllCourseListActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.tv_home_pay://购买
                // Assumes indexBeans holds at least one experience course. The payment page opens
                // only while that course is unbought, but the prompt card closes in both cases.
                if (indexBeans.getExp_course().getData().get(0).getIsbuy() == 0) {
                    indexBeans.getExp_course().getData().get(0).getCourse_id();
                    Intent intentty = new Intent();
                    intentty.putExtra("courseid", indexBeans.getExp_course().getData().get(0).getCourse_id() + "");
                    intentty.setClass(context, PaymentActivity.class);
                    startActivity(intentty);
                }
                rl_card_pop.setVisibility(View.GONE);
                break;
            case R.id.tv_home_qg://立即抢购
                // If unbought, opens the course detail so it can be bought; if bought, opens the
                // learner's course detail.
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
            case R.id.tv_news_gd://资讯更多
                if (getIsLogin()) {
                    intent = new Intent();
                    intent.putExtra("flag", "0");
                    intent.setClass(context, NewsActivity.class);
                    startActivity(intent);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.iv_close://关闭弹框
                rl_card_pop.setVisibility(View.GONE);
                break;
            case R.id.rl_group_video://隐藏显示 播放按钮
                // Tapping the video area shows or hides the play button and the bottom bar
                // together, tracked by group_videoshow.
                if (group_videoshow == 0) {
                    iv_isplay.setVisibility(View.VISIBLE);
                    rl_group_bottom.setVisibility(View.VISIBLE);
                    group_videoshow = 1;
                } else {
                    iv_isplay.setVisibility(View.GONE);
                    rl_group_bottom.setVisibility(View.GONE);
                    group_videoshow = 0;
                }
                break;
            case R.id.iv_isplay://播放
                // Pausing swaps to the play icon and leaves the overlay up. Starting hides the
                // overlay and sets isPlay, so later refreshes keep this video.
                if (polyv_video_view.isPlaying()) {
                    iv_isplay.setBackgroundResource(R.mipmap.icon_play_button);
                    polyv_video_view.pause();
                } else {
                    iv_isplay.setBackgroundResource(R.mipmap.icon_suspension_button);
                    iv_isplay.setVisibility(View.GONE);
                    rl_group_bottom.setVisibility(View.GONE);
                    group_videoshow = 0;
                    isPlay = 1;
                    polyv_video_view.start();
                }
                break;
            case R.id.tv_open_gd://公开课更多
                IntentUtils.startActivity(context, OpenListActivity.class);
                break;
            case R.id.iv_fd_bt://全屏
                // Passes only vid to the full-screen activity. Starting it pauses the host, and
                // this fragment's onPause pauses the inline player.
                intent = new Intent();
                intent.putExtra("vid", vid);
                intent.setClass(context, HomeVideoLActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_free:     //免费
                // Selecting the free tab only updates the tab styling and resets batchnum; unlike
                // the other two tabs, it does not call setCourseData here.
                coursetype = 1;
                tv_free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_combat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                v_free.setVisibility(View.VISIBLE);
                v_combat.setVisibility(View.GONE);
                v_recommend.setVisibility(View.GONE);
                batchnum = 0;
                break;
            case R.id.ll_combat://实战
                coursetype = 2;
                tv_free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_combat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                v_free.setVisibility(View.GONE);
                v_combat.setVisibility(View.VISIBLE);
                v_recommend.setVisibility(View.GONE);
                // Preset to 1 so that setCourseData first advances to page 2, or wraps to page 0
                // when that is past the end. With 10 items the first view is items 8-9; with 8 or
                // fewer it is items 0-3.
                batchnum = 1;
                setCourseData(indexBeans.getFighting_course().getData());
                break;
            case R.id.ll_recommend://推荐
                coursetype = 3;
                tv_free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_combat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                v_free.setVisibility(View.GONE);
                v_combat.setVisibility(View.GONE);
                v_recommend.setVisibility(View.VISIBLE);
                batchnum = 1;
                setCourseData(indexBeans.getTop_course().getData());
                break;
            case R.id.tv_change_a_batch://更换一批
                if (coursetype == 1) {
                    //免费课程不换批
                } else if (coursetype == 2) {
                    setCourseData(indexBeans.getFighting_course().getData());
                } else if (coursetype == 3) {
                    setCourseData(indexBeans.getTop_course().getData());
                }
                break;
            case R.id.iv_video_sy_bt://声音
                // The choice comes from the player's actual volume, not the stored flag. A volume
                // above 0 mutes and shows the closed icon, and 0 unmutes and shows the open icon,
                // so isopenSound ends up opposite to what was read.
                int volume = polyv_video_view.getVolume();
                Log.e("url","volume："+volume);
                if (volume>0){
                    isopenSound=1;
                }else{
                    isopenSound=0;
                }
                if (isopenSound == 1) {
                    polyv_video_view.closeSound();
                    iv_video_sy_bt.setBackgroundResource(R.mipmap.icon_home_close);
                    isopenSound = 0;
                } else {
                    polyv_video_view.openSound();
                    iv_video_sy_bt.setBackgroundResource(R.mipmap.icon_home_open);
                    isopenSound = 1;
                }
                break;
            // Needs getAboutus() to be non-null; setData hides this block when the about-us
            // picture is missing.
            case R.id.iv_ylc_info:
                Intent intentylc = new Intent();
                intentylc.putExtra("path", indexBeans.getAboutus().getUrls());
                intentylc.putExtra("title", "关于鹰理财学堂");
                intentylc.setClass(context, WebViewActivity.class);
                startActivity(intentylc);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("url", "hidden:" + hidden);
        // Hiding the fragment pauses the video and shows the play icon. Showing it again does not
        // restart playback.
        if (hidden) {//隐藏
            iv_isplay.setBackgroundResource(R.mipmap.icon_play_button);
            polyv_video_view.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("url", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("url", "onPause");
        // Pauses inline playback whenever the fragment pauses, including when a new activity opens
        // over it, and resets the icon to play.
        iv_isplay.setBackgroundResource(R.mipmap.icon_play_button);
        polyv_video_view.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, then stops the volume receiver and the EventBus subscription set up
        // earlier.
        polyv_video_view.destroy();
        mVolumeChangeObserver.unregisterReceiver();
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /*监听音量变化*/

    @Override
    public void onVolumeChanged(int volume) {
        if (volume > 0) {
            isopenSound = 1;
            iv_video_sy_bt.setBackgroundResource(R.mipmap.icon_home_open);
        } else {
            isopenSound = 0;
            iv_video_sy_bt.setBackgroundResource(R.mipmap.icon_home_close);
        }
    }

    @Subscribe
    public void onEventMainThread(AnyEventVideo event) {
        Log.e("asdasdad", "111");
        iv_isplay.setBackgroundResource(R.mipmap.icon_suspension_button);
        iv_isplay.setVisibility(View.GONE);
        rl_group_bottom.setVisibility(View.GONE);
        group_videoshow = 0;
        isPlay = 1;
        polyv_video_view.start();
        iv_ty_pic.setVisibility(View.GONE);
        iv_progres.setVisibility(View.GONE);
    }
}
