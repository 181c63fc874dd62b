/*
 * Loads one public class by the "classid" intent extra and fills the screen with its cover,
 * teacher details and an intro image scaled to the screen width. The class's buy flag and
 * live_status set the action button's label and look. A button tap reads the same PubLessBean to
 * reserve the class, start the live stream or play the replay through LiveUtils, or it sends a
 * user who is not logged in to the login-type screen. A successful reservation reloads the details
 * so the button label follows the new state.
 */
package com.garnonex.finance.view.home.activity;

import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.PubLessBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.utils.LiveUtils;
import com.garnonex.finance.view.home.webview.WebViewKfActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

/**
 * 公开课
 */
public class OpenClassDetActivity extends BaseAct implements View.OnClickListener {


    @BindView(R.id.iv_open_video_back)
    ImageView iv_open_video_back;

    @BindView(R.id.iv_picture)
    ImageView iv_picture;

    @BindView(R.id.ll_consulting)
    LinearLayout ll_consulting;

    @BindView(R.id.bt_course_promptly_sign)
    Button bt_course_promptly_sign;

    @BindView(R.id.iv_det_teacher_pic)
    ImageView iv_det_teacher_pic;

    @BindView(R.id.tv_det_techer_name)
    TextView tv_det_techer_name;

    @BindView(R.id.tv_det_techer_info)
    TextView tv_det_techer_info;

    @BindView(R.id.iv_open_det_pic)
    ImageView iv_open_det_pic;

    /**
     * Created in MyPubless and reused by OpenGoorder and the LiveUtils calls. Those paths only run
     * once pubLessBean is set, which happens after MyPubless has created the loader.
     */
    private MyLoader loader;

    private Boolean isstart = false;
    /**
     * Keeps the intent's class id so a reservation can reload the same class afterwards.
     */
    private String classis;
    private String logo;
    private int pubclassid;

    /**
     * Stays null until the first detail request succeeds; the sign button does nothing while it is
     * null.
     */
    private PubLessBean pubLessBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_class_det;
    }

    @Override
    protected void initView() {
        super.initView();

        iv_open_video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        ll_consulting.setOnClickListener(this);
        bt_course_promptly_sign.setOnClickListener(this);

        // Lets the teacher introduction scroll inside its own bounds; touchListener stops the
        // parent from taking those drags.
        tv_det_techer_info.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_det_techer_info.setOnTouchListener(touchListener);
    }

    // 子View控制父ScrollView的滑动
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // While a finger is down or moving on the text, the parent is asked not to intercept,
            // so vertical drags scroll the text instead of the outer container. On ACTION_UP the
            // parent gets interception back.
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the TextView's own movement method still handle the event.
            return false;
        }
    };

    @Override
    protected void initData() {
        super.initData();

        // The class id arrives as a string extra named "classid"; it is sent to the server as is.
        classis = getIntent().getStringExtra("classid");

        MyPubless(classis);
    }

    private void MyPubless(String classid) {
        loader = new MyLoader(this);

        loader.Publessondet(classid).subscribe(new SxlSubscriber<BaseBean<PubLessBean>>() {


            @Override
            public void onSuccess(BaseBean<PubLessBean> pubLessBeanBaseBean) {
                // Replaces the shared bean on every load, including the reload after a
                // reservation.
                pubLessBean = pubLessBeanBaseBean.getData();

                Glide.with(mContext)
                        .load(pubLessBean.getPicture())
                        .into(iv_picture);

                tv_det_techer_name.setText(pubLessBean.getTeachername());
                tv_det_techer_info.setText(pubLessBean.getTeacherintroduction());

                // A custom target is used instead of into(ImageView) so the image can be resized
                // to the screen width once its size is known.
                Glide.with(mContext)
                        .load(pubLessBean.getIntroduction())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                iv_open_det_pic.setImageDrawable(resource);

                                WindowManager wm1 = getWindowManager();
                                float width = wm1.getDefaultDisplay().getWidth();
                                // Scale makes the drawable fill the display width with its aspect
                                // ratio kept; e.g. a 540x1200 image on a 1080-wide screen gives
                                // scale 2.0, so the view becomes 1080x2400.
                                float scale = (width / resource.getMinimumWidth());
                                int afterWidth = (int) (resource.getMinimumWidth() * scale);     // 缩放后的宽
                                int afterHeight = (int) (resource.getMinimumHeight() * scale);
                                ViewGroup.LayoutParams lp = iv_open_det_pic.getLayoutParams();
                                lp.width = afterWidth;
                                lp.height = afterHeight;
                                iv_open_det_pic.setLayoutParams(lp);
                            }
                        });

                GlideUtile.setTransformImage(mContext, pubLessBean.getTeacher_picture(), iv_det_teacher_pic, 0, 0);

                // When buy is 1, status "1" shows not started, "2" shows live, and "3" shows watch
                // replay (replay tag "1") or ended with a grey background. Any other status leaves
                // the button text as it was.
                if (pubLessBean.getBuy() == 1) {
                    if (pubLessBean.getLive_status().equals("1")) {
                        bt_course_promptly_sign.setText("未开始");
                    } else if (pubLessBean.getLive_status().equals("2")) {
                        bt_course_promptly_sign.setText("直播中");
                    } else if (pubLessBean.getLive_status().equals("3")) {
                        if (pubLessBean.getPlaybacktag() != null && pubLessBean.getPlaybacktag().equals("1")) {
                            bt_course_promptly_sign.setText("看回放");
                            bt_course_promptly_sign.setBackground(getResources().getDrawable(R.drawable.dot_bg_f5));
                        } else {
                            bt_course_promptly_sign.setText("已结束");
                            bt_course_promptly_sign.setBackground(getResources().getDrawable(R.drawable.dot_bg_hui));
                        }
                    }
                } else {
                    // Otherwise, statuses "1" and "2" both show the reserve label; status "3"
                    // follows the same replay/ended rule as above.
                    if (pubLessBean.getLive_status().equals("1") || pubLessBean.getLive_status().equals("2")) {
                        bt_course_promptly_sign.setText("去预约");
                    } else if (pubLessBean.getLive_status().equals("3")) {
                        if (pubLessBean.getPlaybacktag() != null && pubLessBean.getPlaybacktag().equals("1")) {
                            bt_course_promptly_sign.setText("看回放");
                            bt_course_promptly_sign.setBackground(getResources().getDrawable(R.drawable.dot_bg_f5));
                        } else {
                            bt_course_promptly_sign.setText("已结束");
                            bt_course_promptly_sign.setBackground(getResources().getDrawable(R.drawable.dot_bg_hui));
                        }
                    }

                }

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Sends a reservation for the class. On success it shows a toast and reloads the details,
     * using the intent id in classis rather than the id passed in.
     */
    private void OpenGoorder(String classid) {

        loader.OpenGoorder(classid).subscribe(new SxlSubscriber<BaseBean>() {


            @Override
            public void onSuccess(BaseBean openbean) {

                Log.e("url", "openbean:" + openbean.toString());

                ToastUtils.ToastMessage(mContext, "预约成功");

                MyPubless(classis);
            }

            @Override
            protected void onFinish() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onClick(View view) {

        // Only the consulting row and the sign button are registered with this listener; the back
        // icon has its own listener.
        switch (view.getId()) {
            case R.id.ll_consulting:

                IntentUtils.startActivity(mContext, WebViewKfActivity.class);
                break;

            case R.id.bt_course_promptly_sign:

                // The sign action only runs when ClickUtils.isFastClick() returns true, which
                // gates repeated taps.
                if (ClickUtils.isFastClick()) {
                    if (getIsLogin()) {

                        if (pubLessBean == null) {
                            break;
                        }
                        // This branch splits on buy == 0, while the label logic splits on buy ==
                        // 1. So a buy value other than 0 or 1 is labelled as not reserved but
                        // handled here as reserved.
                        if (pubLessBean.getBuy() == 0) {
                            if (!pubLessBean.getLive_status().equals("3")) {
                                // Reserves the class for status "1" or "2", or any status other
                                // than "3". The class id is turned into a string by concatenation.
                                OpenGoorder("" + pubLessBean.getClassid());
                            } else{
                                if (pubLessBean.getPlaybacktag() != null && pubLessBean.getPlaybacktag().equals("1")) {
                                    LiveUtils.Liveback(mContext, loader, pubLessBean.getOnline_interface());
                                }
                            }
                        } else {
                            // Status "1" only shows a toast, "2" opens the live room with the live
                            // type, and "3" plays the replay only when the replay tag is "1".
                            if (pubLessBean.getLive_status().equals("1")) {

                                ToastUtils.ToastMessage(mContext, "直播未开始");

                            } else if (pubLessBean.getLive_status().equals("2")){
                                LiveUtils.Live(mContext, loader, pubLessBean.getOnline_interface(), pubLessBean.getLivetype());
                            } else if (pubLessBean.getLive_status().equals("3")) {
                                if (pubLessBean.getPlaybacktag() != null && pubLessBean.getPlaybacktag().equals("1")) {
                                    LiveUtils.Liveback(mContext, loader, pubLessBean.getOnline_interface());
                                }
                            }

                        }

                    } else {
                        // Login is asked for before pubLessBean is checked, so a user who is not
                        // logged in is sent to the login screen even before the details load.
                        IntentUtils.startActivity(mContext, LogingTypeActivity.class);
                    }
                }
                break;


        }
    }
}
