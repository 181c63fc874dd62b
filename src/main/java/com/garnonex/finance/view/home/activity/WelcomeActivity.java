/*
 * Runs the launch screen. On start it reads a stored consent value and shows a consent dialog the
 * first time; otherwise, after a delay, it requests an opening ad from the server. One main-thread
 * Handler sequences the stages by message code, so bannerBean and timerUtils are shared between
 * the network callback, the handler and the click listeners. Every exit goes through
 * jumpMainActivity, which starts MainActivity and finishes this screen. For WHAT_FIRST the handler
 * also builds a ViewPager guide whose last page reveals a button.
 */
package com.garnonex.finance.view.home.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.adapter.NavigationVpAdapter;
import com.garnonex.finance.model.bean.BannerBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.net.HomePageLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.CommonUtils;
import com.garnonex.finance.utils.CountDownMSTimerUtils;
import com.garnonex.finance.utils.SDKinitUtils;
import com.garnonex.finance.view.dialog.AgreementDialog;
import com.garnonex.finance.widget.CustomVideoView;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.video.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseAct {
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.video_welcome)
    CustomVideoView video_welcome;
    @BindView(R.id.vp_start)
    ViewPager vpStart;
    @BindView(R.id.iv_button)
    ImageView ivButton;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    /**
     * False until the guide button is first tapped; click() sets and stores it once, and only a
     * later tap leaves the screen.
     */
    private boolean isClick;
    private SharedPreferences preference;
    /**
     * Message codes for handler: WHAT_NO_FIRST starts the ad request, and WHAT_ADVERTISING is
     * posted once that request ends, whatever its outcome.
     */
    private static final int WHAT_FIRST = 1;
    public static final int WHAT_FIRST_CLICK = 2;
    private static final int WHAT_NO_FIRST = 3;
    private static final int WHAT_ADVERTISING = 4;
    /**
     * Countdown for an image ad. It is created only on the image branch, so it stays null for a
     * video ad, and a tap that ends the ad early sets it to null so the finish callback's null
     * check skips a second jump.
     */
    private CountDownMSTimerUtils timerUtils;
    /**
     * Ad list, kept only when the server reply passes the checks in getAdvertising; while it is
     * null, WHAT_ADVERTISING goes straight to MainActivity.
     */
    private List<BannerBean> bannerBean;

    /**
     * Created in a field initializer, so it uses the Looper of the thread constructing the
     * activity (the main thread) and its messages can touch views. Returning false passes the
     * message on to Handler.handleMessage, which is not overridden here and does nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_FIRST:
                    ivStart.setVisibility(View.GONE);
                    video_welcome.setVisibility(View.GONE);
                    vpStart.setVisibility(View.VISIBLE);
                    ArrayList<Integer> imglist = new ArrayList<>();

                    imglist.add(R.mipmap.start1);
                    imglist.add(R.mipmap.start2);
                    imglist.add(R.mipmap.start3);
                    imglist.add(R.mipmap.start4);
                    // Keeps all four guide pages alive so swiping back does not recreate them.
                    vpStart.setOffscreenPageLimit(imglist.size());
                    NavigationVpAdapter navigationVpAdapter = new NavigationVpAdapter(mContext, imglist);
                    vpStart.setAdapter(navigationVpAdapter);
                    vpStart.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // With four images the last index is 3. Selecting page 3 waits 100 ms,
                            // then slides the button up over 200 ms from one of its own heights
                            // below (Y 1f to 0f).
                            if (position == imglist.size() - 1) {
                                final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);//平移动画
                                //动画时间
                                ctrlAnimation.setDuration(200);
                                ivButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivButton.setVisibility(View.VISIBLE);
                                        ivButton.startAnimation(ctrlAnimation);
                                    }
                                }, 100);
                            } else {
                                // Animates away only while the button is showing, so moving
                                // between earlier pages does not replay the slide-down; this
                                // translation runs from 0f to 1f.
                                if (ivButton.getVisibility() == View.VISIBLE) {
                                    final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);//平移动画
                                    //动画时间
                                    ctrlAnimation.setDuration(200);
                                    ivButton.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivButton.setVisibility(View.GONE);
                                            ivButton.startAnimation(ctrlAnimation);
                                        }
                                    }, 100);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    break;
                case WHAT_NO_FIRST:
                    //不是第一次打开app，则执行以下内容
                    getAdvertising();

                    break;

                case WHAT_ADVERTISING://广告开屏
                    // These three checks also guard the get(0) calls in the click listeners below,
                    // which are only installed inside this branch.
                    if (bannerBean != null && bannerBean.size() > 0 && bannerBean.get(0) != null) {
                        Log.e("url", "WHAT_ADVERTISING:" + bannerBean.get(0).getBanner_img());

                        tvTimeStart.setVisibility(View.VISIBLE);
                        // A non-empty video URL selects the video branch; null or an empty string
                        // falls through to the image with a countdown.
                        if (bannerBean.get(0).getVideo() != null && !bannerBean.get(0).getVideo().equals("")) {
                            //视频类型的开屏
                            tvTimeStart.setText("跳过");
                            ivStart.setVisibility(View.GONE);
                            video_welcome.setVideoPath(bannerBean.get(0).getVideo());
                            video_welcome.start();
                        } else {
                            //图片类型的开屏
                            video_welcome.setVisibility(View.GONE);
                            // The countdown drives the skip label. When its finish callback fires,
                            // it leaves for MainActivity unless a tap has already set timerUtils
                            // to null.
                            timerUtils = new CountDownMSTimerUtils(tvTimeStart, 6000, 1000, "跳过", 1);
                            timerUtils.start();
                            timerUtils.setTimeIsFinsh(new CountDownMSTimerUtils.TimeIsFinsh() {
                                @Override
                                public void timeIsFinshListener() {
                                    if (timerUtils != null) {
                                        jumpMainActivity();
                                    }
                                }
                            });

                        }
                        // Tapping the ad image ends any countdown, opens MainActivity, and hands
                        // the first ad item to CommonUtils.intentCommon.
                        ivStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (timerUtils != null) {
                                    // The callback is removed before onFinish is called directly,
                                    // so ending early cannot reach the jump inside that callback;
                                    // setting the field to null also makes that callback's null
                                    // check fail.
                                    timerUtils.setTimeIsFinsh(null);
                                    timerUtils.setIsFinshWithListener(false);
                                    timerUtils.onFinish();
                                    timerUtils = null;
                                }
                                jumpMainActivity();
                                Log.e("url", "jumpMainActivity2");
                                CommonUtils.intentCommon(mContext, bannerBean.get(0));
                            }
                        });
                        // Touching the video ends the ad the same way as tapping the image;
                        // returning false leaves the touch event unconsumed.
                        video_welcome.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                if (timerUtils != null) {
                                    timerUtils.setTimeIsFinsh(null);
                                    timerUtils.setIsFinshWithListener(false);
                                    timerUtils.onFinish();
                                    timerUtils = null;
                                }
                                jumpMainActivity();
                                CommonUtils.intentCommon(mContext, bannerBean.get(0));
                                Log.e("跳转", "jumpMainActivity2");
                                return false;
                            }
                        });
                        //跳过点击
                        tvTimeStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Disabling the image first stops a pending tap on it from also
                                // opening the ad target once skip has been chosen.
                                ivStart.setClickable(false);

                                if (timerUtils != null) {
                                    timerUtils.setTimeIsFinsh(null);
                                    timerUtils.setIsFinshWithListener(false);
                                    timerUtils.onFinish();
                                }
                                jumpMainActivity();
                                Log.e("跳转", "jumpMainActivity3");
                            }
                        });
                    } else {
                        // There is no usable ad (the reply was rejected or the request failed), so
                        // go straight to MainActivity.
                        jumpMainActivity();
                        Log.e("跳转", "jumpMainActivity4");
                    }

                    break;

            }

            return false;
        }
    });


    /**
     * Chooses the first step from the stored isagree value. 0, the default when nothing is stored,
     * shows the consent dialog; any other value schedules WHAT_NO_FIRST after 3000 ms.
     */
    private void setNavigation() {
        // Assigned here because click() later calls preference.edit() on this field.
        preference = getSharedPreferences("navigationConfig", MODE_PRIVATE);
        preference.getBoolean("navigationFlag", false);
        int isagree = (int) SPUtils.getData(mContext, "isagree", 0);

        if (isagree == 0) {
            agreeDialog();
        } else {
            handler.sendEmptyMessageDelayed(WHAT_NO_FIRST, 3000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        super.initData();
        setNavigation();

    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void onDestroy() {
        // Drops a pending WHAT_NO_FIRST or WHAT_ADVERTISING so the handler never touches views or
        // starts MainActivity after destruction.
        handler.removeCallbacksAndMessages(null);
        // The finish callback is cleared before cancel, so the countdown cannot launch
        // MainActivity from a destroyed screen.
        if (timerUtils != null) {
            timerUtils.setTimeIsFinsh(null);
            timerUtils.setIsFinshWithListener(false);
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * Consent dialog, shown only while isagree is 0. Agreeing stores 1, initialises SDKs through
     * SDKinitUtils and starts the ad step after 1000 ms instead of 3000. Declining ends the whole
     * process with System.exit(0).
     */
    private void agreeDialog() {
        Log.e("url", "welcomeactivity");
        AgreementDialog dialog = new AgreementDialog(mContext);
        String msg = "欢迎您使用鹰理财学堂，我们将通过《用户隐私保护政策》帮助您了解我们收集、使用、存储、和共享个人信息的情况，特别是我们所采集的个人信息类型及其用途。同时，您还可以通过《服务协议》了解到你所享有的相关权利和实现途径以及我们为了保护好您的个人信息安全所采取的相关策略。如您同意，可以点击“同意”开始接受我们的服务。";
        dialog.setTitle("隐私政策及服务条款概要").setMessage(msg)
                .setSingle(false).setOnClickBottomListener(new AgreementDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                SPUtils.putData(mContext, "isagree", 1);
                SDKinitUtils.initSdk(getApplication());
                handler.sendEmptyMessageDelayed(WHAT_NO_FIRST, 1000);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                System.exit(0);
            }
        }).show();
    }

    /**
     * Bound by WelcomeActivity_ViewBinding. The first tap only records navigationFlag as true; a
     * second tap opens MainActivity.
     */
    @OnClick(R.id.iv_button)
    void click() {
        if (!isClick) {
            isClick = true;
            SharedPreferences.Editor edit = preference.edit();
            edit.putBoolean("navigationFlag", isClick);
            edit.apply();
        } else {
            jumpMainActivity();
        }
    }

    //开屏广告获取数据
    private void getAdvertising() {
        // A reply is accepted only when code is 1, the list is non-empty and the first item has a
        // non-empty link_url. Its image then loads into ivStart and the guide views are hidden.
        new HomePageLoader(this).getOpenAd("app_openads")
                .subscribe(new MySubscriber<BaseBean<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<BannerBean>> listBaseBean) {
                        if (listBaseBean.getCode() == 1) {
                            if (listBaseBean.getData().size() > 0 && listBaseBean.getData().get(0).getLink_url() != null && !listBaseBean.getData().get(0).getLink_url().equals("")) {
                                bannerBean = listBaseBean.getData();
                                Log.e("url", "bannerBean:" + bannerBean);
                                GlideApp.with(mContext).load(bannerBean.get(0).getBanner_img())
                                        .into(ivStart);
                                vpStart.setVisibility(View.GONE);
                                ivStart.setVisibility(View.VISIBLE);
                                ivButton.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    protected void onFinish() {
                        // Posted from onFinish rather than onSuccess, so the handler decides from
                        // whatever bannerBean holds: null means MainActivity directly. A delay of
                        // 0 still queues the message behind work already on the main thread.
                        handler.sendEmptyMessageDelayed(WHAT_ADVERTISING, 0);
                    }
                });
    }

    /**
     * Shared exit of every path; finish() removes the welcome screen so that back from
     * MainActivity does not return here.
     */
    private void jumpMainActivity() {
        IntentUtils.startActivity(this, MainActivity.class);
        finish();
    }
}
