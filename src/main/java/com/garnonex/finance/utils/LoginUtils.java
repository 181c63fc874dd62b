/*
 * Handles the user's sign-in state: it checks login before a screen opens, saves a signed-in user,
 * loads the avatar and runs one-tap phone login. Login sets up the verification SDK's screen and
 * then initializes the SDK. A token result from that screen goes to restart, which exchanges the
 * token with the backend for a phone string and passes it to loginMobile. A successful loginMobile
 * stores the user through setUserData and opens MainActivity. The saved user lives in the
 * DbUserInfoUtils store plus SPUtils keys, and setUserIcon reads that store, so a user must be
 * saved before it runs.
 */
package com.garnonex.finance.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.UserBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.view.home.activity.MainActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.login.PhoneLoginActivity;
import com.garnonex.finance.view.login.WxAuthorizationActivity;
import com.garnonex.finance.widget.GlideCircleTransform;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.video.UserInfo;

import java.util.Date;

public class LoginUtils {


    /**
     * 用户是否登录
     */
    public static boolean isLogin(Context context, boolean isLogin) {
        // The caller supplies the login state. When it is false the user is sent to
        // LogingTypeActivity and false is returned so the caller can stop what it was doing.
        if (!isLogin) {
            IntentUtils.startActivity(context, LogingTypeActivity.class);
            return false;
        }
        return true;
    }

    /**
     * 设置登录的数据到本地
     *
     * @param context   context
     * @param data      用户信息
     * @param loginType 登录类型
     * @param account   登录账号
     */
    public static void setUserData(Context context, UserBean data, int loginType, String account) {

        // A null unionid or the string "0" counts as unbound. The authorization screen opens only
        // if the saved "authorband" flag (default 0) is not 1. Saving continues below in every
        // case, so the user is stored even while that screen is shown.
        if (data.getUnionid() == null || data.getUnionid().equals("0")) {
            int authorband = (int) SPUtils.getData(context, "authorband", 0);

            if (authorband != 1) {
                IntentUtils.startActivity(context, WxAuthorizationActivity.class);
            }
        } else Log.e("url", "绑定的微信id：" + data.getUnionid());
        UserInfo userInfo = new UserInfo();
        userInfo.setIsLogin(true);
        userInfo.setUid(Long.valueOf(data.getUid()));
        userInfo.setToken(data.getToken());
        userInfo.setIsvip(data.getIs_vip());
        userInfo.setMobile(data.getMobile());
        userInfo.setAreaCode(data.getAreaCode());
        userInfo.setNickname(data.getUsername());
        // The regex "\\\\" matches one literal backslash, so an avatar of img\head.png is stored
        // as img/head.png. A null avatar throws here, before anything is saved.
        String picture = data.getAvatar().replaceAll("\\\\", "/");
        userInfo.setPicture(picture);
        userInfo.setUsername(data.getUsername());
        userInfo.setSex(data.getSex());
        // The current time in milliseconds is stored as text. setUserIcon uses it as the image
        // cache signature, so each new save makes the avatar load again instead of coming from
        // cache.
        userInfo.setHeadUpdateTime(new Date().getTime() + "");
        // Any stored user is deleted first, so the insert below replaces it instead of adding
        // alongside it.
        if (DbUserInfoUtils.getInstance(context).getUserInfo() != null) {
            exitLogin(context);
        }
        DbUserInfoUtils.getInstance(context).insert(userInfo);
        // Login type and account go into the "loginTag" preference group, while username and uid
        // use the default group. loginMobile passes type 1 and the phone string here.
        SPUtils.putData(context, "loginTag", "loginType", loginType);
        SPUtils.putData(context, "loginTag", "loginAccount", account);
        SPUtils.putData(context, "username", data.getUsername());
        SPUtils.putData(context, "uid", data.getUid());


    }

    /**
     * 加载用户头像
     */
    public static void setUserIcon(Context context, ImageView iv) {

        // The stored user is dereferenced directly, so setUserData must have saved a user before
        // this is called.
        String picture = DbUserInfoUtils.getInstance(context).getUserInfo().getPicture();
        RequestOptions options = new RequestOptions();
        // The signature changes whenever headUpdateTime changes, so a cached circle-cropped avatar
        // is reused only until the next save. The same icon is shown while loading and on error.
        options.signature(new ObjectKey(DbUserInfoUtils.getInstance(context).getUserInfo().getHeadUpdateTime()))
                .placeholder(R.mipmap.icon_my_avator) //加载成功之前占位图
                .error(R.mipmap.icon_my_avator) //加载错误之后的错误图
                .transform(new GlideCircleTransform());
        Log.e("url", "picture:" + picture);
        com.lanretor.video.ImageUtils.setImage(context, iv, picture, options);
    }


    /**
     * 退出登录
     */
    public static void exitLogin(Context context) {
        // Only the database record is removed; the SPUtils values written by setUserData stay in
        // place.
        DbUserInfoUtils.getInstance(context).delete();
    }

    /**
     * 一键登录控件
     */
    public static void Login(FragmentActivity context) {
        // This is an 18dp close button placed 10dp from the top-left of the navigation bar. It
        // replaces the SDK's own return button, which is hidden in the config below.
        Button navBtn = new Button(context);
        navBtn.setBackgroundResource(R.mipmap.icon_shutdown);
        RelativeLayout.LayoutParams navBtnParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        navBtnParam.setMargins(DpUtil.dp2px(context, 10), DpUtil.dp2px(context, 10), 0, 0);
        navBtnParam.width = DpUtil.dp2px(context, 18);
        navBtnParam.height = DpUtil.dp2px(context, 18);
        navBtn.setLayoutParams(navBtnParam);

        RelativeLayout.LayoutParams layoutParamPhoneLogin = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT plus a 270dp top margin places the "other login" text below the one-tap
        // button.
        layoutParamPhoneLogin.setMargins(0, DpUtil.dp2px(context, 270), 0, 0);
        layoutParamPhoneLogin.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        TextView tvPhoneLogin = new TextView(context);
        tvPhoneLogin.setText("其他登录方式");
        tvPhoneLogin.setTextColor(context.getResources().getColor(R.color.bg_05a2f6));
        tvPhoneLogin.setTextSize(16);
        tvPhoneLogin.setLayoutParams(layoutParamPhoneLogin);

        // Offsets and sizes are plain numbers handed to the SDK, and the privacy box starts
        // unchecked. This config is registered before init, so the login screen shown later uses
        // it.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setNavColor(0xFF0086D0)
                .setNavText("登录")
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgPath("icon_shutdown")
                .setNavReturnBtnHidden(true)
                .setLogoWidth(70)//设置logo宽度
                .setLogoHeight(70)//设置logo高度
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                .setSloganTextColor(0xFF999999)
                .setLogoOffsetY(90)
                .setSloganHidden(true)//隐藏掉 极光的slog
                .setNumFieldOffsetY(170)//设置手机号码栏Y偏移
                .setSloganOffsetY(230)//设置slog
                .setLogBtnOffsetY(220)//设置一键登录按钮
                .setNumberSize(18)//设置手机号码字体大小
                .setLogBtnTextSize(20)//设置按钮字体
                .setPrivacyTextSize(14)//设置协议文本字体大小
                .setPrivacyOffsetX(20)//设置协议文本x偏移
                .setPrivacyState(false)//设置隐私条款默认勾选状态
                .setNavTransparent(true)
                .addCustomView(tvPhoneLogin, true, new JVerifyUIClickCallback() {

                    @Override
                    public void onClicked(Context context, View view) {
                        // This context parameter shadows the outer activity, so PhoneLoginActivity
                        // starts from the context the SDK passes in.
                        IntentUtils.startActivity(context, PhoneLoginActivity.class);
                    }
                })
                .addNavControlView(navBtn, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Closing the login screen ignores its result code and message.
                        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                            @Override
                            public void onResult(int code, String arg) {
                            }
                        });
                    }
                })
                .setPrivacyOffsetY(30)

                .build();
        JVerificationInterface.setCustomUIWithConfig(uiConfig);

        Log.e("login", "初始化一键登录");
        JVerificationInterface.setDebugMode(true);
        // Init gets a 5000 ms timeout. loginAuth runs inside this callback whatever code init
        // returns, so a failed init still tries to open the login screen.
        JVerificationInterface.init(context, 5000, new RequestCallback<String>() {

            @Override
            public void onResult(int code, String message) {
                Log.e("tag", "code = " + code + " msg = " + message);

                Log.e("login", "一键登录开始");
                boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
                Log.e("一键登录", "verifyEnable:" + verifyEnable);
                // An unsupported network is only logged. loginAuth still runs, and its result code
                // decides what happens next.
                if (!verifyEnable) {
                    Log.e("一键登录", "当前网络环境不支持认证");
                }
                JVerificationInterface.loginAuth(context, false, new VerifyListener() {
                    @Override
                    public void onResult(int code, String content, String operator) {
                        // Code 6000 hands content to restart as the login token with app type "4".
                        // Codes 6002 and 7002 are only logged and leave the user on the current
                        // screen. Every other code falls back to PhoneLoginActivity.
                        if (code == 6000) {
                            Log.e("一键登录", "code=" + code + " ,operator=" + operator);
                            restart(context, content, "4");
                        } else if (code == 6002) {
                            Log.e("一键登录6002", "code=" + code + ", message=" + content);
                        } else if (code == 7002) {
                            Log.e("一键登录7002", "code=" + code + ", message=" + content);
                        } else {
                            IntentUtils.startActivity(context, PhoneLoginActivity.class);
                            Log.e("一键登录xxx", "code=" + code + ", message=" + content);
                        }
                    }
                });
            }
        });
    }

    /**
     * 重新认证
     *
     * @param context    :上下文
     * @param logintoken ：一键登录返回的token
     * @param app_type   :调用一键登录的app类型
     */
    public static void restart(FragmentActivity context, String logintoken, String app_type) {
        // The backend phonedecrypt call turns the token into phone data. On code 1 the data is
        // turned into text with + "", so a null data becomes the string "null" and is sent on as
        // the phone.
        MyLoader loader = new MyLoader(context);
        loader.phonedecrypt(logintoken, app_type)
                .subscribe(new SxlSubscriber<BaseBean>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            loginMobile(context, baseBean.getData() + "");
                        } else {
                            ToastUtils.ToastMessage(context, "认证失败");
                        }


                    }
                });

    }

    /**
     * 一键登录向后台发起登录请求
     *
     * @param phone 手机号
     */
    public static void loginMobile(FragmentActivity context, String phone) {
        // Only the phone is sent; the other three arguments are empty strings.
        new MyLoader(context)
                .loginMobile(phone, "", "", "")
                .subscribe(new MySubscriber<BaseBean<UserBean>>() {

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseBean<UserBean> info) {
                        if (info.getCode() == 1) {

                            UserBean data = info.getData();
                            // The user is saved with login type 1 and the phone as the account.
                            // MainActivity then opens, even when setUserData has also started the
                            // authorization screen.
                            LoginUtils.setUserData(context, data, 1,  phone);
                            IntentUtils.startActivity(context, MainActivity.class);

                        } else {
                            // Any code other than 1 shows the server's message and stores nothing.
                            ToastUtils.ToastMessage(context, info.getMsg());
                        }

                    }
                });

    }
}
