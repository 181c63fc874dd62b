/*
 * Shows the detail page of one purchased course, identified by the "courseid" intent extra. The
 * course detail is loaded on every resume and on every AnyCourseSync event; setData fills the
 * header from it and, when it carries a class id, requests the lesson catalogue. The catalogue is
 * a two-level list: each outer row shows a section, and a fresh inner adapter lists that section's
 * lessons. Each lesson row has two buttons that open playback, live sessions, practice papers or
 * exam results, depending on lesson type, live status and the unlock flag. Starting a live or
 * replay session sets isstart and course_lesson, and the next onResume reports that session once
 * through LiveUtils.dateDiff using detData's class id.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.ClassesLessonBean;
import com.garnonex.finance.model.bean.CourseDetBean;
import com.garnonex.finance.model.event.AnyCourseSync;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.utils.LiveUtils;
import com.garnonex.finance.utils.WxinUtils;
import com.garnonex.finance.view.my.activity.MyQuestionDetActivity;
import com.garnonex.finance.widget.MunlockDialog;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 已购买课程详情页面
 */

public class MyCourseDetActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rv_course_stud)
    RecyclerView rv_course_stud;

    @BindView(R.id.tv_det_title)
    TextView tv_det_title;

    @BindView(R.id.tv_techer)
    TextView tv_techer;

    @BindView(R.id.tv_zhou)
    TextView tv_zhou;

    @BindView(R.id.iv_det_picture)
    ImageView iv_det_picture;

    @BindView(R.id.rl_null_data)
    RelativeLayout rl_null_data;

    @BindView(R.id.tv_ml_ts)
    TextView tv_ml_ts;

    @BindView(R.id.tv_add_techer_vx)
    TextView tv_add_techer_vx;

    /**
     * Row shown only for course "8" when the detail's getAdd_weixin is not "1"; tapping
     * tv_add_techer_vx inside it uses weixintecher.
     */
    @BindView(R.id.rl_add_wx)
    RelativeLayout rl_add_wx;
    /**
     * Created in initData and shared by every request here and by the LiveUtils calls.
     */
    private MyLoader loader;
    /**
     * Read once from the intent in initData; setData and both lesson click handlers compare it
     * with "8" to switch the rl_add_wx row and the ended-live practice rules.
     */
    private String courseid;

    /**
     * Latest course detail, null until the first successful load; the lesson click handlers and
     * onResume read its class id.
     */
    private CourseDetBean detData;

    /**
     * Set when a live or replay session is launched, so that the next onResume reports that lesson
     * exactly once and then clears it.
     */
    private Boolean isstart = false;
    /**
     * Lesson id of the session that was last launched, kept as a String for the report in
     * onResume.
     */
    private String course_lesson;
    /**
     * Assigned only in the branch of setData that shows rl_add_wx, so it stays null unless that
     * row has been made visible.
     */
    private String weixintecher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_det;
    }

    /**
     * Registers with EventBus so AnyCourseSync events reach onEventCourseSyncThread; the matching
     * unregister is in onDestroy.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Vertical list of catalogue sections; each section's row holds its own nested lesson
        // list.
        rv_course_stud.setLayoutManager(new LinearLayoutManager(mContext));

        tv_add_techer_vx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxinUtils.WXLaunch(mContext, weixintecher);
            }
        });
    }

    /**
     * Creates the loader, reads the course id and installs an empty outer adapter; the detail
     * request itself is issued in onResume, not here.
     */
    @Override
    protected void initData() {
        loader = new MyLoader(this);
        courseid = getIntent().getStringExtra("courseid");
        // Installing the adapter before any data arrives lets getClassless fill its backing list
        // in place later.
        LessAdaple(null);
    }

    /**
     * 获取课程详情
     */
    private void getCourseDet(String courseid) {
        // The detail is applied only when the response carries data; a null payload leaves detData
        // and the header views as they were.
        loader.CourseDet(courseid)
                .subscribe(new SxlSubscriber<BaseBean<CourseDetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CourseDetBean> courseDetBean) {
                        if (courseDetBean.getData() != null) {
                            detData = courseDetBean.getData();
                            setData(courseDetBean.getData());
                        }

                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * 获取课程目录
     */
    private void getClassless(String classid) {
        // A null or empty lesson list keeps whatever catalogue is on screen; otherwise the
        // adapter's backing list is replaced in place and the whole list is redrawn.
        loader.ClassesLesson(classid)
                .subscribe(new SxlSubscriber<BaseBean<List<ClassesLessonBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ClassesLessonBean>> classdata) {
                        Log.e("url", "classdata:" + classdata.toString());
                        if (classdata.getData() != null && classdata.getData().size() > 0) {
                            // Both branches end with the same contents; for example, 3 old
                            // sections and 5 new ones leave exactly the 5 new sections in the same
                            // list object the adapter is already bound to.
                            if (Lessadapter.getData().size() > 0) {
                                Lessadapter.getData().clear();
                                Lessadapter.getData().addAll(classdata.getData());
                            } else
                                Lessadapter.getData().addAll(classdata.getData());
                            Lessadapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * Fills the header from the detail, decides whether the rl_add_wx row shows, and then either
     * shows the empty-catalogue message or requests the catalogue for the detail's class id.
     */
    private void setData(CourseDetBean courseDet) {
        GlideUtile.setImage(mContext, courseDet.getPicture(), R.mipmap.coursedetails_background, iv_det_picture);
        // The title falls back to the course title when the class name is null or empty; a class
        // name of "" therefore shows getCourse_title().
        if (courseDet.getClass_name() != null && !courseDet.getClass_name().equals(""))
            tv_det_title.setText(courseDet.getClass_name());
        else
            tv_det_title.setText(courseDet.getCourse_title());
        tv_techer.setText(courseDet.getDesc());
        tv_det_title.setVisibility(View.VISIBLE);
        tv_techer.setVisibility(View.VISIBLE);

        tv_techer.setText(courseDet.getDesc());

        // tv_zhou is hidden only when the description is null; an empty string still leaves an
        // empty view visible.
        if (courseDet.getValidity_description() == null)
            tv_zhou.setVisibility(View.GONE);
        else {
            tv_zhou.setText(courseDet.getValidity_description());
            tv_zhou.setVisibility(View.VISIBLE);
        }
        // For course "8" the row hides when getAdd_weixin is "1" and shows otherwise; every other
        // course always hides it.
        if (courseid.equals("8")) {
            if (courseDet.getAdd_weixin().equals("1")) {
                rl_add_wx.setVisibility(View.GONE);
            } else {
                rl_add_wx.setVisibility(View.VISIBLE);
                weixintecher = courseDet.getTecher_weixin();
            }
        }else{
            rl_add_wx.setVisibility(View.GONE);
        }
        // A class id of null, "0" or "" means there is no catalogue to load, so no request is made
        // and the placeholder message is shown instead.
        if (courseDet.getClass_id() == null || courseDet.getClass_id().equals("0") || courseDet.getClass_id().equals("")) {
            rl_null_data.setVisibility(View.VISIBLE);
            tv_ml_ts.setText("暂无课程目录，请先选班哦~");
        } else {
            getClassless(courseDet.getClass_id() + "");
            rl_null_data.setVisibility(View.GONE);
        }
    }

    /**
     * Outer adapter for the catalogue sections; it is created once in initData and then refilled
     * by getClassless.
     */
    private BaseRecyclerAdapter<ClassesLessonBean> Lessadapter;

    /**
     * Builds the outer adapter; each section row shows its title and a nested RecyclerView holding
     * that section's lessons.
     */
    private void LessAdaple(List<ClassesLessonBean> classesLessonBeans) {
        Lessadapter = new BaseRecyclerAdapter<ClassesLessonBean>(mContext, classesLessonBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.my_less_iten;
            }

            @Override
            public void bindData(final RecyclerViewHolder holder, int position, ClassesLessonBean item) {

                TextView tv_ml_title = holder.getTextView(R.id.tv_ml_title);
                RecyclerView rv_less_item = (RecyclerView) holder.getView(R.id.rv_less_item);
                // Every bind gives the nested list a new layout manager and then either a new
                // inner adapter or none.
                rv_less_item.setLayoutManager(new LinearLayoutManager(mContext));
                tv_ml_title.setText(item.getTitle());


                if (item.getLesson() != null && item.getLesson().size() > 0) {
                    myLessAdaple(rv_less_item, item.getLesson());
                } else {
                    // Removing the adapter stops a recycled row from still showing the lessons of
                    // the section it displayed before.
                    rv_less_item.setAdapter(null);
                }
            }
        };
        rv_course_stud.setAdapter(Lessadapter);
    }

    /**
     * 课次列表
     */
    private void myLessAdaple(final RecyclerView rc, List<ClassesLessonBean.LessonBean> LessonBean) {

        BaseRecyclerAdapter<ClassesLessonBean.LessonBean> adapter = new BaseRecyclerAdapter<ClassesLessonBean.LessonBean>(mContext, LessonBean) {


            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.my_less_item;
            }

            @Override
            public void bindData(final RecyclerViewHolder holder, int position, final ClassesLessonBean.LessonBean item) {
                TextView tv_less_title = holder.getTextView(R.id.tv_less_title);
                TextView tv_less_time = holder.getTextView(R.id.tv_less_time);
                TextView tv_video_flg = holder.getTextView(R.id.tv_video_flg);
                TextView tv_test_flg = holder.getTextView(R.id.tv_test_flg);
                TextView tv_lf = holder.getTextView(R.id.tv_lf);
                final TextView tv_test_reght = holder.getTextView(R.id.tv_test_reght);
                LinearLayout ll_video_peogress = holder.getLinearLayout(R.id.ll_video_peogress);
                ProgressBar progressbar = (ProgressBar) holder.getView(R.id.progressbar);
                TextView tv_less_speed = holder.getTextView(R.id.tv_less_speed);


                tv_less_title.setText(item.getTitle());
                // The practice button's visibility and text colour are reset at the start of every
                // bind, because a recycled row keeps whatever the previous lesson set.
                tv_test_reght.setVisibility(View.VISIBLE);
                // Keep the layout's original practice text colour so each bind starts from it.
                if (tv_test_reght.getTag() == null)
                    tv_test_reght.setTag(tv_test_reght.getTextColors());
                tv_test_reght.setTextColor((ColorStateList) tv_test_reght.getTag());
                // The progress block is hidden by default; only video lessons turn it back on.
                ll_video_peogress.setVisibility(View.GONE);
                if (item.getLesson_type() == 1) { //直播
                    tv_video_flg.setVisibility(View.GONE);
                    tv_test_flg.setVisibility(View.GONE);
                    tv_less_time.setVisibility(View.VISIBLE);
                    tv_lf.setVisibility(View.VISIBLE);
                    tv_less_time.setText("上课时间：" + item.getClass_date() + " " + item.getOnline_start());
                    tv_test_reght.setBackgroundResource(R.drawable.stork_11_db);

                    // getExam of "1" shows the completed label; any other value shows the practice
                    // label.
                    if (item.getExam().equals("1")) {
                        tv_test_reght.setText("已完成");

                    } else
                        tv_test_reght.setText("去练习");


                    // Only live statuses 1, 2 and 3 set tv_lf's text and background; any other
                    // value sets neither.
                    if (item.getLive_status() == 1) {   //未开始
                        tv_lf.setText("未开始");
                        tv_lf.setBackgroundResource(R.drawable.tv_bg_16f5f5f5);

                    } else if (item.getLive_status() == 2) { //直播中
                        tv_lf.setText("直播中");
                        tv_lf.setBackgroundResource(R.drawable.tv_bg_16ff3838);
                    } else if (item.getLive_status() == 3) { //直播已结束
                        if (item.getPlaybacktag() == 1) { //有回看
                            tv_lf.setText("看回放");
                            tv_lf.setBackgroundResource(R.drawable.tv_bg_162ebffb);
                        } else {
                            tv_lf.setText("已结束");
                            tv_lf.setBackgroundResource(R.drawable.tv_bg_16f5f5f5);
                            // For course "8" only, an ended live lesson without a replay also
                            // restyles the practice button with white text on the tv_bg_16f5f5f5
                            // background.
                            if (courseid.equals("8")) {
                                //直播不可练习
                                tv_test_reght.setTextColor(getResources().getColor(R.color.white));
                                tv_test_reght.setBackgroundResource(R.drawable.tv_bg_16f5f5f5);
                            }
                        }
                    }


                } else if (item.getLesson_type() == 2) { //视频课
                    tv_less_time.setVisibility(View.GONE);
                    tv_test_flg.setVisibility(View.GONE);
                    tv_lf.setVisibility(View.VISIBLE);
                    tv_video_flg.setVisibility(View.VISIBLE);
                    ll_video_peogress.setVisibility(View.VISIBLE);
                    tv_lf.setText("立即学习");
                    tv_test_reght.setBackgroundResource(R.drawable.stork_11_db);
                    tv_test_reght.setText("做练习");

                    // 没有练习（tpid 为 "0"）时隐藏练习入口
                    if (item.getTpid() != null && item.getTpid().equals("0")) {
                        tv_test_reght.setVisibility(View.GONE);
                    } else tv_test_reght.setVisibility(View.VISIBLE);

                    // The same getAllow_learn flag is checked again in the practice click handler;
                    // here it picks the text colour and tv_lf background for unlocked versus
                    // locked lessons.
                    if (item.getAllow_learn().equals("1")) {  //解锁
                        tv_test_reght.setTextColor(getResources().getColor(R.color.color_333));
                        tv_lf.setBackgroundResource(R.drawable.tv_bg_16ff3838);
                    } else {
                        tv_test_reght.setTextColor(getResources().getColor(R.color.pr_dbdbdb));
                        tv_lf.setBackgroundResource(R.drawable.tv_bg_16cccccc);
                    }
                    // The label prints getLearn_progress followed by a percent sign. The bar uses
                    // the lesson time as its maximum and the learned time as its progress, so a
                    // max of 600 and progress of 150 fill a quarter. Integer.parseInt throws
                    // NumberFormatException when either value is null or not an integer.
                    tv_less_speed.setText("已学习" + item.getLearn_progress() + "%");
                    progressbar.setMax(Integer.parseInt(item.getLesson_time()));
                    progressbar.setProgress(Integer.parseInt(item.getLearn_times()));
                } else if (item.getLesson_type() == 3) { //考试
                    tv_video_flg.setVisibility(View.GONE);
                    tv_less_time.setVisibility(View.GONE);
                    tv_lf.setVisibility(View.GONE);
                    tv_test_flg.setVisibility(View.VISIBLE);

                    tv_test_reght.setBackgroundResource(R.drawable.tv_ffbe3311);
                    tv_test_reght.setText("去考试");
                }

                // The lesson's action runs only when ClickUtils.isFastClick() returns true.
                tv_lf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            // Video lessons branch on getSubtype: "0" plays on demand in
                            // PlayActivity once unlocked, "2" opens a replay through
                            // LiveUtils.Liveback, and any other subtype does nothing.
                            if (item.getLesson_type() == 2) {  //视频课
                                if (item.getSubtype().equals("0")) { //点播
                                    if (item.getAllow_learn().equals("1")) {  //解锁
                                        if (item.getOnline_interface() != null && !item.getOnline_interface().equals("")) {
                                            Intent intent = new Intent();
                                            intent.putExtra("vid", item.getOnline_interface());
                                            // detData is already set here, because the catalogue
                                            // is requested only from setData, after detData has
                                            // been assigned.
                                            intent.putExtra("classid", detData.getClass_id());

                                            intent.putExtra("lessid", item.getLesson_id() + "");
                                            intent.putExtra("vname", item.getTitle());
                                            intent.setClass(mContext, PlayActivity.class);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.ToastMessage(mContext, "暂无播放内容");
                                        }
                                    } else {
                                        UnlockDialog();
                                    }
                                } else if (item.getSubtype().equals("2")) { //回放视频
                                    if (item.getOnline_interface() != null && !item.getOnline_interface().equals("")) {
                                        // isstart and course_lesson are set together so that
                                        // onResume can report this lesson when the user comes
                                        // back.
                                        isstart = true;
                                        LiveUtils.Liveback(mContext, loader, item.getOnline_interface());
                                        course_lesson = item.getLesson_id() + "";
                                    } else {
                                        ToastUtils.ToastMessage(mContext, "暂无视频文件");
                                    }
                                }
                            } else if (item.getLesson_type() == 1) { //直播课
                                if (item.getLive_status() == 1) {   //未开始
                                    ToastUtils.ToastMessage(mContext, "直播未开始");
                                } else if (item.getLive_status() == 2) { //直播中
                                    isstart = true;
                                    // Unlike the replay calls, the live call also passes
                                    // getLivetype.
                                    LiveUtils.Live(mContext, loader, item.getOnline_interface(), item.getLivetype());
                                    course_lesson = item.getLesson_id() + "";
                                } else if (item.getLive_status() == 3) { //直播已结束
                                    if (item.getPlaybacktag() == 1) { //有回看
                                        isstart = true;
                                        LiveUtils.Liveback(mContext, loader, item.getOnline_interface());
                                        course_lesson = item.getLesson_id() + "";
                                    } else {
                                        ToastUtils.ToastMessage(mContext, "直播已结束");
                                    }
                                }
                            }
                        }
                    }
                });

                // The practice button opens a past result or a new paper, gated by the same
                // ClickUtils.isFastClick() check as tv_lf.
                tv_test_reght.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            // A video lesson must be unlocked first. Then a completed exam
                            // (getExam "1") opens its result by exam_id; otherwise a tpid that is
                            // neither empty nor "0" opens TestActivity with the paper, lesson and
                            // class ids.
                            if (item.getLesson_type() == 2) {
                                if (item.getAllow_learn().equals("1")) { //解锁
                                    if (item.getExam().equals("1")) { //是否做过

                                        Intent intent = new Intent();
                                        intent.putExtra("exam_id", item.getExam_id());
                                        intent.setClass(mContext, MyQuestionDetActivity.class);
                                        startActivity(intent);
                                    } else { //没做过
                                        if (item.getTpid() != null && !item.getTpid().equals("") && !item.getTpid().equals("0")) {
                                            Intent intent = new Intent();
                                            intent.putExtra("paper_id", item.getTpid());
                                            intent.putExtra("lessonid", item.getLesson_id() + "");
                                            intent.putExtra("classesid", detData.getClass_id());
                                            intent.setClass(mContext, TestActivity.class);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.ToastMessage(mContext, "暂无试题");
                                        }
                                    }

                                } else {
                                    ToastUtils.ToastMessage(mContext, "学完上一节后解锁");
                                }

                            } else {
                                // Live and exam lessons land here. For course "8", live status 3
                                // with playbacktag 5 stops with a toast; every other case follows
                                // the same result-or-paper rule as video lessons, without an
                                // unlock check.
                                if (courseid.equals("8")) {
                                    if (item.getLive_status() == 3 && item.getPlaybacktag() == 5) {
                                        ToastUtils.ToastMessage(mContext, "当前课次已结束");
                                    } else {
                                        if (item.getExam().equals("1")) { //是否做过

                                            Intent intent = new Intent();
                                            intent.putExtra("exam_id", item.getExam_id());
                                            intent.setClass(mContext, MyQuestionDetActivity.class);
                                            startActivity(intent);
                                        } else { //没做过
                                            if (item.getTpid() != null && !item.getTpid().equals("") && !item.getTpid().equals("0")) {
                                                Intent intent = new Intent();
                                                intent.putExtra("paper_id", item.getTpid());
                                                intent.putExtra("lessonid", item.getLesson_id() + "");
                                                intent.putExtra("classesid", detData.getClass_id());
                                                intent.setClass(mContext, TestActivity.class);
                                                startActivity(intent);
                                            } else {
                                                ToastUtils.ToastMessage(mContext, "暂无试题");
                                            }
                                        }
                                    }
                                } else {
                                    if (item.getExam().equals("1")) { //是否做过

                                        Intent intent = new Intent();
                                        intent.putExtra("exam_id", item.getExam_id());
                                        intent.setClass(mContext, MyQuestionDetActivity.class);
                                        startActivity(intent);
                                    } else { //没做过
                                        if (item.getTpid() != null && !item.getTpid().equals("") && !item.getTpid().equals("0")) {
                                            Intent intent = new Intent();
                                            intent.putExtra("paper_id", item.getTpid());
                                            intent.putExtra("lessonid", item.getLesson_id() + "");
                                            intent.putExtra("classesid", detData.getClass_id());
                                            intent.setClass(mContext, TestActivity.class);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.ToastMessage(mContext, "暂无试题");
                                        }
                                    }

                                }
                            }
                        }
                    }
                });


            }
        };

        rc.setAdapter(adapter);
    }

    /**
     * Both buttons only log and dismiss the dialog; neither of them navigates anywhere.
     */
    private void UnlockDialog() {
        final MunlockDialog dialog = new MunlockDialog(mContext);
        dialog.setMessage("上一节课完成才能解锁本节课程哦！").setNegtive("返回").setPositive("去完成").setSingle(false)
                .setOnClickBottomListener(new MunlockDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        Log.e("url", "1");
                        dialog.dismiss();

                    }

                    @Override
                    public void onNegtiveClick() {
                        Log.e("url", "222");
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Reloads the detail on every resume; through setData this also reloads the catalogue, so
     * returning from a player or a test shows fresh progress and exam flags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCourseDet(courseid);

        // Reports a started session once, passing detData's class id, the stored lesson id and
        // "4", then clears the flag so the next resume does not report it again.
        if (isstart) {
            LiveUtils.dateDiff(loader, mContext, detData.getClass_id(), course_lesson, "4");
            isstart = false;
        }
    }


    /**
     * Unregistering here stops EventBus from holding this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * With no thread mode given, EventBus delivers this on the posting thread; each AnyCourseSync
     * reloads the detail and, through setData, the catalogue.
     */
    @Subscribe
    public void onEventCourseSyncThread(AnyCourseSync event) {
        Log.e("asdasdad", "刷新");
        getCourseDet(courseid);
    }
}
