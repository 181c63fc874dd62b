/*
 * Shows the detail screen for one course: the intent supplies a course id and an optional flag,
 * the lesson catalogue is fetched once at start, and the course details are fetched on every
 * resume to fill the title, price, cover and a width-scaled introduction image. Three tabs
 * (introduction, catalogue, video course) switch between the scroll view and the catalogue
 * container, and both catalogue tabs reload their list on each tap. The catalogue is a list of
 * chapters, each with its own nested list of lessons. Tapping a free lesson, or the buy button,
 * reads the cached details in detData and opens the player, payment or study screen, or the login
 * screen when the user is not logged in.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.Classeslesson13Bean;
import com.garnonex.finance.model.bean.CourseDetBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

/**
 * Fields marked with BindView are assigned by CourseDetActivity_ViewBinding from the layout that
 * getLayoutId names, and are set back to null on unbind.
 */
public class CourseDetActivity extends BaseAct implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_det_title)
    TextView tv_det_title;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_isbuy)
    TextView tv_isbuy;
    @BindView(R.id.rl_js_course)
    RelativeLayout rl_js_course;
    @BindView(R.id.tv_js_course)
    TextView tv_js_course;
    @BindView(R.id.v_js_course)
    View v_js_course;
    @BindView(R.id.rl_ml_course)
    RelativeLayout rl_ml_course;
    @BindView(R.id.tv_ml_course)
    TextView tv_ml_course;
    @BindView(R.id.v_ml_course)
    View v_ml_course;
    @BindView(R.id.rl_ml_videocourse)
    RelativeLayout rl_ml_videocourse;
    @BindView(R.id.tv_ml_videocourse)
    TextView tv_ml_videocourse;
    @BindView(R.id.v_ml_videocourse)
    View v_ml_videocourse;

    @BindView(R.id.iv_introduction)
    ImageView iv_introduction;

    @BindView(R.id.nestscro)
    NestedScrollView nestscro;
    @BindView(R.id.rv_ml_list)
    RecyclerView rv_ml_list;
    @BindView(R.id.ll_course_ml)
    LinearLayout ll_course_ml;
    @BindView(R.id.iv_det_picture)
    ImageView iv_det_picture;//课程封面
    private WebSettings settings;
    /**
     * Read from the "courseid" intent extra and passed unchanged to the catalogue and detail
     * requests; it is null when the extra is absent.
     */
    private String courseid;
    /**
     * Null until the first detail request succeeds with data, and replaced on each later success;
     * the lesson click and the buy button both do nothing while it is null.
     */
    private CourseDetBean detData;
    /**
     * Only the exact string "1" shows the video-course tab; null or any other value hides it.
     */
    private String isaddvideo;
    @BindView(R.id.iv_is_shitin)
    ImageView iv_is_shitin;

    /**
     * Trial badge for the catalogue, shown when the first lesson of the first chapter is free.
     */
    @BindView(R.id.iv_is_shitin1)
    ImageView iv_is_shitin1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_det;
    }

    @Override
    protected void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the outer chapter list gets its layout manager here; each chapter row sets its own
        // manager for the nested lesson list when it is bound.
        rv_ml_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The three tabs and the buy button share this activity as their listener, and onClick
        // tells them apart by view id.
        rl_ml_course.setOnClickListener(this);
        rl_ml_videocourse.setOnClickListener(this);
        rl_js_course.setOnClickListener(this);
        tv_isbuy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        courseid = getIntent().getStringExtra("courseid");
        isaddvideo = getIntent().getStringExtra("isaddvideo");
        if (isaddvideo != null && isaddvideo.equals("1")) {
            rl_ml_videocourse.setVisibility(View.VISIBLE);
        } else {
            rl_ml_videocourse.setVisibility(View.GONE);
        }
        // Only the catalogue is requested here; the details come from onResume, which runs after
        // this at start and again on each return from payment, login or the player, so the
        // purchase state is refreshed.
        getCourseLesson(courseid);
    }

    private void initWebSetting() {
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 支持缩放
        settings.setSupportZoom(true);
        //加入页面内置缩放功能
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //开启DOM storage本地储存API
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 允许调试WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }


    /**
     * Shows the loading indicator, which onFinish hides. Successful data with a non-null body is
     * cached in detData and rendered; a null body leaves the screen and the cache unchanged.
     */
    private void getCourseDet(String courseid) {
        showLoading();
        MyLoader loader = new MyLoader(this);
        loader.CourseDet(courseid).subscribe(new SxlSubscriber<BaseBean<CourseDetBean>>() {
            @Override
            public void onSuccess(BaseBean<CourseDetBean> courseDetBeanBaseBean) {
                if (courseDetBeanBaseBean.getData() != null) {
                    detData = courseDetBeanBaseBean.getData();
                    setData(courseDetBeanBaseBean.getData());
                }
            }


            @Override
            protected void onFinish() {
                stopLoading();
            }

            // A server message is shown as a toast and the screen then closes, so the user never
            // sees a half-filled detail page.
            @Override
            public void onShowMsg(String msg) {
                super.onShowMsg(msg);
                ToastUtils.ToastMessage(mContext, msg);
                finish();
            }

            @Override
            public void onError(Throwable error) {
                // Any request error shows a "no data" toast and closes the screen.
                super.onError(error);
                ToastUtils.ToastMessage(mContext, "无数据");
                finish();
            }
        });
    }


    /**
     * Loads the chapters of this course without a loading indicator. The trial badge depends only
     * on lesson 0 of chapter 0: for example, chapter 0 with lessons whose free flags are [0, 1]
     * hides the badge. An empty or null chapter list only shows a "no catalogue" toast and leaves
     * the old list in place.
     */
    private void getCourseLesson(String courseid) {
        MyLoader loader = new MyLoader(this);
        loader.CourseLesson(courseid).subscribe(new SxlSubscriber<BaseBean<List<Classeslesson13Bean>>>() {
            @Override
            public void onSuccess(BaseBean<List<Classeslesson13Bean>> courseDetBeanBaseBean) {
                if (courseDetBeanBaseBean.getData() != null && courseDetBeanBaseBean.getData().size() > 0) {
                    if (courseDetBeanBaseBean.getData().get(0).getLesson().size() > 0 && courseDetBeanBaseBean.getData().get(0).getLesson().get(0).getLesson_free() == 1) {
                        //试听
                        iv_is_shitin1.setVisibility(View.VISIBLE);
                    } else {
                        iv_is_shitin1.setVisibility(View.GONE);
                    }
                    CourseLessAdaple(courseDetBeanBaseBean.getData());
                } else {
                    ToastUtils.ToastMessage(mContext, "暂无课程目录");
                }
            }


            @Override
            protected void onFinish() {


            }
        });
    }


    /**
     * Fills the same list container as getCourseLesson, but takes no course id and does not touch
     * the trial badge.
     */
    private void ClassesLesson13() {
        MyLoader loader = new MyLoader(this);
        loader.ClassesLesson13().subscribe(new SxlSubscriber<BaseBean<List<Classeslesson13Bean>>>() {
            @Override
            public void onSuccess(BaseBean<List<Classeslesson13Bean>> courseDetBeanBaseBean) {
                if (courseDetBeanBaseBean.getData() != null && courseDetBeanBaseBean.getData().size() > 0) {
                    CourseLessAdaple(courseDetBeanBaseBean.getData());
                } else {
                    ToastUtils.ToastMessage(mContext, "暂无课程目录");
                }
            }


            @Override
            protected void onFinish() {

            }
        });
    }


    /**
     * Renders the cached details. Only course type "5" renames the catalogue tab; any other type
     * uses the default label.
     */
    private void setData(CourseDetBean courseDet) {
        if (courseDet.getCourse_type().equals("5")) {
            tv_ml_course.setText("基金实战课");
        } else {
            tv_ml_course.setText("课程目录");
        }
        GlideUtile.setImage(mContext, courseDet.getPicture(), R.mipmap.coursedetails_background, iv_det_picture);
        tv_det_title.setText(courseDet.getCourse_title());
        tv_introduction.setText(courseDet.getDesc());
        tv_det_title.setVisibility(View.VISIBLE);
        tv_introduction.setVisibility(View.VISIBLE);
        // The price is shown as returned, with a yuan sign in front.
        tv_price.setText("¥" + courseDet.getActual_price());
        // An isbuy value of 0 shows the buy label and any other value shows the study label,
        // matching the branch in onClick.
        if (courseDet.getIsbuy() == 0) {
            tv_isbuy.setText("立即购买");
        } else {
            tv_isbuy.setText("立即学习");
        }
        Log.e("courseDet", "courseDet::" + courseDet.getIntroduction());

        StringBuilder sb = new StringBuilder();
        sb.append(getHtmlData(courseDet.getIntroduction().toString()));
        // 课程介绍图片按屏幕宽度等比缩放
        Glide.with(this).load(courseDet.getIntroduction()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                iv_introduction.setImageDrawable(resource);
                WindowManager wm1 = CourseDetActivity.this.getWindowManager();
                float width = wm1.getDefaultDisplay().getWidth();
                // Scale factor = screen width / drawable width; for example, a 1080 px screen and
                // a 540x900 drawable give a scale of 2.0 and a 1080x1800 view, so the image fills
                // the width and keeps its aspect ratio.
                float scale = width / resource.getMinimumWidth();
                int afterWidth = (int) (resource.getMinimumWidth() * scale);
                int afterHeight = (int) (resource.getMinimumHeight() * scale);
                ViewGroup.LayoutParams lp = iv_introduction.getLayoutParams();
                lp.width = afterWidth;
                lp.height = afterHeight;
                iv_introduction.setLayoutParams(lp);
            }
        });
    }

    /**
     * Wraps an HTML fragment in a full page whose viewport meta and img max-width rule keep images
     * within the screen width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Each call builds a new adapter and replaces the old one, so switching between the catalogue
     * tabs fully rebuilds the list.
     */
    private void CourseLessAdaple(List<Classeslesson13Bean> lesson) {
        BaseRecyclerAdapter<Classeslesson13Bean> adapter = new BaseRecyclerAdapter<Classeslesson13Bean>(mContext, lesson) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.course_detless_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, Classeslesson13Bean item) {
                TextView tv_zj_title = holder.getTextView(R.id.tv_zj_title);
                RecyclerView rv_less = (RecyclerView) holder.getView(R.id.rv_less);
                tv_zj_title.setText(item.getTitle());
                // Rows are recycled across chapters, so every bind gives the nested list a fresh
                // layout manager and a fresh adapter for this chapter's lessons.
                rv_less.setLayoutManager(new LinearLayoutManager(mContext));
                DetLessAdaple(rv_less, item.getLesson());
            }
        };
        rv_ml_list.setAdapter(adapter);
    }

    /**
     * Binds one chapter's lessons and handles their taps; only free lessons react.
     */
    private void DetLessAdaple(RecyclerView rv, List<Classeslesson13Bean.LessonBean> lessonBeanList) {
        BaseRecyclerAdapter<Classeslesson13Bean.LessonBean> adapter = new BaseRecyclerAdapter<Classeslesson13Bean.LessonBean>(mContext, lessonBeanList) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.less_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, Classeslesson13Bean.LessonBean item) {
                TextView tv_less_title = holder.getTextView(R.id.tv_less_title);
                TextView tv_cp_ingex = holder.getTextView(R.id.tv_cp_ingex);
                TextView tv_video_flg = holder.getTextView(R.id.tv_video_flg);
                tv_less_title.setText(item.getTitle());
                // Types "1" and "2" hide the index label and "3" shows it; a null type hides it,
                // and any other value leaves it as the recycled row had it.
                if (item.getTypes() != null) {
                    if (item.getTypes().equals("1")) {//直播
                        tv_cp_ingex.setVisibility(View.GONE);
                        tv_video_flg.setText("直播");
                        tv_video_flg.setVisibility(View.GONE);
                    } else if (item.getTypes().equals("2")) {//点播
                        tv_cp_ingex.setVisibility(View.GONE);
                        tv_video_flg.setVisibility(View.VISIBLE);
                        tv_video_flg.setText("高清视频");
                        tv_video_flg.setVisibility(View.GONE);
                    } else if (item.getTypes().equals("3")) {
                        tv_cp_ingex.setVisibility(View.VISIBLE);
                        tv_video_flg.setVisibility(View.GONE);
                    }

                } else {
                    tv_cp_ingex.setVisibility(View.GONE);
                }
                //是否试听; 0：否； 1：是
                if (item.getLesson_free() != 0 && item.getLesson_free() == 1) {
                    tv_video_flg.setVisibility(View.VISIBLE);
                    tv_video_flg.setText("试听");
                } else {
                    tv_video_flg.setVisibility(View.GONE);
                    tv_video_flg.setText("");
                }
            }
        };
        rv.setAdapter(adapter);
        // The listener reads the lesson from adapter.getData() at the tapped position, so it
        // follows whatever list this adapter holds.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (adapter.getData().get(pos).getLesson_free() == 1) {
                    // A free lesson opens the player only when the user is logged in and the
                    // details have loaded; otherwise it opens the login screen or does nothing.
                    if (getIsLogin()) {
                        if (detData == null) {
                            return;
                        }
                        Log.e("url", "getOnline_interface:" + adapter.getData().get(pos).getOnline_interface());
                        Log.e("url", "getClass_id:" + detData.getClass_id());
                        Log.e("url", "getLesson_id:" + adapter.getData().get(pos).getLesson_id());
                        Log.e("url", "getTitle:" + adapter.getData().get(pos).getTitle());
                        Intent intent = new Intent();
                        // The player receives the lesson's online interface value as "vid", the
                        // class id taken from the course details, the lesson id as a string, and
                        // the title.
                        intent.putExtra("vid", adapter.getData().get(pos).getOnline_interface());
                        intent.putExtra("classid", detData.getClass_id());
                        intent.putExtra("lessid", adapter.getData().get(pos).getLesson_id() + "");
                        intent.putExtra("vname", adapter.getData().get(pos).getTitle());
                        intent.setClass(mContext, PlayActivity.class);
                        startActivity(intent);
                    } else {
                        IntentUtils.startActivity(mContext, LogingTypeActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Reloads the details on every resume, so returning from payment updates the price state and
     * the buy label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCourseDet(courseid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The introduction tab shows the scroll view and hides the catalogue without sending
            // any request.
            case R.id.rl_js_course://课程介绍
                tv_ml_course.setTextColor(getResources().getColor(R.color.color_666));
                v_ml_course.setVisibility(View.GONE);
                tv_js_course.setTextColor(getResources().getColor(R.color.color_333));
                v_js_course.setVisibility(View.VISIBLE);
                ll_course_ml.setVisibility(View.GONE);
                nestscro.setVisibility(View.VISIBLE);
                tv_ml_videocourse.setTextColor(getResources().getColor(R.color.color_666));
                v_ml_videocourse.setVisibility(View.GONE);
                break;
            case R.id.rl_ml_course://课程目录
                tv_ml_course.setTextColor(getResources().getColor(R.color.color_333));
                v_ml_course.setVisibility(View.VISIBLE);
                tv_js_course.setTextColor(getResources().getColor(R.color.color_666));
                v_js_course.setVisibility(View.GONE);
                nestscro.setVisibility(View.GONE);
                ll_course_ml.setVisibility(View.VISIBLE);
                tv_ml_videocourse.setTextColor(getResources().getColor(R.color.color_666));
                v_ml_videocourse.setVisibility(View.GONE);
                // The catalogue tab requests this course's chapters again, replacing any list the
                // video tab loaded.
                getCourseLesson(courseid);
                break;
            // The video tab reuses the catalogue container but fills it from ClassesLesson13
            // instead of the course's own chapters.
            case R.id.rl_ml_videocourse://云视频课程
                tv_ml_videocourse.setTextColor(getResources().getColor(R.color.color_333));
                tv_ml_course.setTextColor(getResources().getColor(R.color.color_666));
                tv_js_course.setTextColor(getResources().getColor(R.color.color_666));
                nestscro.setVisibility(View.GONE);
                ll_course_ml.setVisibility(View.VISIBLE);
                v_js_course.setVisibility(View.GONE);
                v_ml_course.setVisibility(View.GONE);
                v_ml_videocourse.setVisibility(View.VISIBLE);
                ClassesLesson13();
                break;
            // Not logged in leads to login; logged in with no details loaded does nothing;
            // otherwise isbuy 0 opens payment and any other value opens the learned-course screen.
            case R.id.tv_isbuy:
                if (getIsLogin()) {
                    if (detData == null) {
                        break;
                    }
                    if (detData.getIsbuy() == 0) {//0：未购买；1：已购买
                        Intent intent = new Intent();
                        // The course id comes from the loaded details, not from the intent, and is
                        // passed as a string.
                        intent.putExtra("courseid", detData.getCourse_id() + "");
                        intent.setClass(mContext, PaymentActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intentstudent = new Intent();
                        intentstudent.putExtra("courseid", detData.getCourse_id() + "");
                        intentstudent.setClass(mContext, MyCourseDetActivity.class);
                        startActivity(intentstudent);
                    }
                } else {
                    IntentUtils.startActivity(mContext, LogingTypeActivity.class);
                }
                break;
        }
    }
}
