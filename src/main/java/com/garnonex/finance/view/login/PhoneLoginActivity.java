/*
 * Logs in with an SMS code, or binds a phone number when a WeChat unionid is passed in. Sending a
 * code signs the phone number with an MD5 of the number, a fixed string and a timestamp, stores
 * the returned code, and starts a 60-second resend countdown run by mHandler and mRunnable.
 * Logging in checks the phone length, that a code was typed, that it matches the stored one, and
 * the agreement box. It then calls loginMobile, which saves the user and closes both this screen
 * and LogingTypeActivity.
 */
package com.garnonex.finance.view.login;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.UserBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.LoginUtils;
import com.garnonex.finance.utils.MD5Utils;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.AppManager;
import com.lanretor.baselibrary.utils.ToastUtils;

/**
 * 验证码登录界面
 */
public class PhoneLoginActivity extends BaseAct implements View.OnClickListener {
    /**
     * Set only by a getCode response with non-empty data, and stays null before that.
     */
    private String code;
    private long firstTime = 0;
    /**
     * unionid, nickname and headimgurl are read from the starting Intent in initData and passed
     * unchanged to loginMobile. A non-null unionid also switches tv_isband's text to the
     * phone-binding label.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;
    /**
     * Seconds left in the resend countdown. It is reset to 60 when it reaches 0.
     */
    private int times = 60;
    @BindView(R.id.iv_loging_back)
    ImageView iv_loging_back;
    @BindView(R.id.tv_send_cord)
    TextView tv_send_cord;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_cord)
    EditText ed_cord;
    @BindView(R.id.iv_login)
    ImageView iv_login;
    @BindView(R.id.iv_ck)
    ImageView iv_ck;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.tv_isband)
    TextView tv_isband;

    /**
     * Starts checked here, unlike LogingTypeActivity, so login goes ahead unless the user unchecks
     * the box.
     */
    private Boolean isck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {
        tv_send_cord.setOnClickListener(this);
        iv_login.setOnClickListener(this);
        iv_loging_back.setOnClickListener(this);
        iv_ck.setOnClickListener(this);
        tv_xy.setOnClickListener(this);
        tv_ys.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        unionid=getIntent().getStringExtra("unionid");
        nickname=getIntent().getStringExtra("nickname");
        headimgurl=getIntent().getStringExtra("headimgurl");
        if (unionid!=null){
            tv_isband.setText("绑定手机号");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_loging_back:
                finish();
                break;
            case R.id.iv_ck:
                if (isck) {
                    isck = false;
                    iv_ck.setBackgroundResource(R.drawable.iv_bg_cccccc360);
                } else {
                    isck = true;
                    iv_ck.setBackgroundResource(R.mipmap.icon_selectedbydefault);
                }
                break;
            case R.id.iv_login:
                // Only the trimmed length is checked: exactly 11 characters are required, and
                // their content is not examined here.
                if (ed_phone.getText().toString().trim().length() != 11) {
                    ToastUtils.ToastMessageCenter(mContext, "请输入正确手机号！");
                    return;
                }
                if (TextUtils.isEmpty(ed_cord.getText().toString().trim())) {
                    ToastUtils.ToastMessageCenter(mContext, "请输入验证码");
                    return;
                }
                // The typed code is compared with the code the server returned. If no request has
                // succeeded yet, code is null and every input fails this check.
                if (!ed_cord.getText().toString().trim().equals(code)) {
                    ToastUtils.ToastMessage(mContext, "请输入正确的验证码");
                    return;
                }
                if (isck) {
                    loginMobile(ed_phone.getText().toString().trim(),unionid);
                } else {
                    ToastUtils.ToastMessage(mContext, "请先阅读并同意用户协议与隐私政策");
                }
                break;
            case R.id.tv_send_cord:
                if (TextUtils.isEmpty(ed_phone.getText().toString().trim())) {
                    ToastUtils.ToastMessageCenter(mContext, "请输入手机号！");
                    return;
                }
                // authstr is the MD5 of the phone, a fixed string and this timestamp joined in
                // that order. The same timestamp is sent alongside it as a string.
                long timestr = MD5Utils.getTimestamp();
                String str = ed_phone.getText().toString().trim() + "SMS_SALT_PLACEHOLDER" + timestr;
                String authstr = MD5Utils.getMd5Value(str);
                MyLoader myLoader = new MyLoader((FragmentActivity) mContext);
                myLoader.getCode(ed_phone.getText().toString().trim(), Constants.COUNTRYNUMBER, authstr, timestr + "").subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> data) {
                        // Null or empty data counts as failure and leaves any earlier code in
                        // place.
                        if (data.getData() != null && !data.getData().equals("")) {
                            code = data.getData();
                        } else {
                            ToastUtils.ToastMessage(mContext, "验证码获取失败");
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.ToastMessage(mContext, "获取验证码异常");
                    }
                });
                // The countdown starts and the button is disabled as soon as the request is sent,
                // not when it succeeds. The first tick runs one second later.
                mHandler.postDelayed(mRunnable, 1000);
                tv_send_cord.setClickable(false);
                break;
            case R.id.tv_xy:
                Intent intent = new Intent();
                intent.putExtra("path", Constants.BASEURL+"about/Xieyi");
                intent.putExtra("title", "用户服务协议");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_ys:
                Intent intent2 = new Intent();
                intent2.putExtra("path", Constants.BASEURL+"about/Yinsi");
                intent2.putExtra("title", "用户隐私政策");
                intent2.setClass(mContext, WebViewActivity.class);
                startActivity(intent2);
                break;
        }

    }

    /**
     * Built while the activity is constructed on the main thread, so it uses the main Looper and
     * mRunnable's view updates run there.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself before counting down, so it ticks once a second.
            // Starting from 60, the first tick shows 59, and the sixtieth tick reaches 0 and
            // restores the button.
            mHandler.postDelayed(this, 1000);
            times--;
            tv_send_cord.setTextColor(getResources().getColor(R.color.color_666));
            tv_send_cord.setText(times + "s后可重新发送");
            Log.e("url", "---" + times);
            if (times == 0) {
                tv_send_cord.setText("重新发送");
                times = 60;
                tv_send_cord.setTextColor(getResources().getColor(R.color.coll_FF3838));
                tv_send_cord.setClickable(true);
                // Removing the post queued at the top of run is what stops the loop. Without it
                // the countdown would keep going.
                mHandler.removeCallbacks(this);

            }

        }
    };

    /**
     * Unlike LogingTypeActivity's version, this one shows no loading indicator. headimgurl and
     * nickname come from the fields set in initData. On code 1 it stores the user with type 1 and
     * the phone, closes LogingTypeActivity, then finishes itself.
     */
    private void loginMobile(String phone,String unionid){
        MyLoader myLoader= new MyLoader(this);
        myLoader.loginMobile(phone,unionid,headimgurl,nickname).subscribe(new MySubscriber<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> info) {
                if (info.getCode()== 1){
                    UserBean data= info.getData();
                    LoginUtils.setUserData(mContext,data,1,phone);
                    AppManager.getAppManager().finishActivity(LogingTypeActivity.class);
                    finish();
                }else {
                    ToastUtils.ToastMessage(mContext, info.getMsg());
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("url", "onBackPressed");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so mRunnable does not touch views after the activity is gone.
        mHandler.removeCallbacks(mRunnable);
    }
}
