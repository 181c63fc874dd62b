/*
 * Login screen with two modes, switched by a tab bar: account plus password, or phone plus
 * verification code. It also has third-party authorization buttons. initView prefills the last
 * stored account from the "loginTag" preferences, builds the tabs and sets up the code countdown
 * helper. onResume shows the shared country code. login reads the fields of whichever mode is
 * visible, checks them, and hands them with stored goal and time preferences to LoginPresenter;
 * loginSuccess then closes the screen. Platform callbacks are posted as numbered messages to
 * handleMessage, which shows status toasts and reads the platform's user fields.
 */
package com.garnonex.finance.view.my.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mob.tools.utils.UIHandler;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseMvpActivity;
import com.garnonex.finance.impl.LoginView;
import com.garnonex.finance.model.bean.UserBean;
import com.garnonex.finance.presenter.LoginPresenter;
import com.garnonex.finance.utils.CountDownMSTimerUtils;
import com.garnonex.finance.utils.GetCodeUtils;
import com.garnonex.finance.utils.InputCheckUtils;
import com.garnonex.finance.view.dialog.AgreementDialog;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.selectcountry.CountryActivity;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.edittext.SuperEditText;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, PlatformActionListener, Handler.Callback,View.OnClickListener {
    /**
     * These are message codes posted through UIHandler and matched in handleMessage's switch, so
     * each value must stay distinct.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR= 4;
    private static final int MSG_AUTH_COMPLETE = 5;

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_title_user_logo) TextView tvTitleUserLogo;
    @BindView(R.id.tablayout_login) CommonTabLayout tabLayoutLogin;

    @BindView(R.id.edit_account) SuperEditText editAccount;
    @BindView(R.id.edit_pwd) SuperEditText editPwd;
    @BindView(R.id.tv_forget_pwd) TextView tvForgetPwd;

    @BindView(R.id.tv_country_code) TextView tvCountryCode;
    @BindView(R.id.edit_phone) SuperEditText editPhone;
    @BindView(R.id.edit_code) EditText editCode;
    @BindView(R.id.tv_get_code) TextView tvGetCode;

    @BindView(R.id.btn_login) Button btnLogin;

    @BindView(R.id.iv_weixin) ImageView ivWeixin;
    @BindView(R.id.iv_qq) ImageView ivQq;
    @BindView(R.id.iv_weibo) ImageView ivWeibo;
    @BindView(R.id.all_login_mobile) RelativeLayout allLoginMobile;
    @BindView(R.id.all_code) LinearLayout allCode;
    /**
     * Returned by GetCodeUtils.setCodeAndPhone in initView, which is given the code, phone and
     * get-code views.
     */
    CountDownMSTimerUtils countDownMSTimerUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        tvTitle.setText("登录");
        tvTitleUserLogo.setText("注册");

        tvTitleUserLogo.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        tvTitleUserLogo.setTextSize(15);

        tvTitleUserLogo.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        /*普通登录*/
        editAccount.setVisibility(View.VISIBLE);
        // The screen starts in account-and-password mode to match tab 0. login chooses its mode
        // from editAccount's visibility, so this setup must agree with setLoginLayout(0).
        editPwd.setVisibility(View.VISIBLE);
        allLoginMobile.setVisibility(View.GONE);
        allCode.setVisibility(View.GONE);

        // The shared country code is reset each time the screen is created; onResume then displays
        // whatever value Constants.COUNTRYNUMBER holds.
        Constants.COUNTRYNUMBER = "+86";

        // A loginType of 1, which is also the default, prefills the phone field; any other value
        // prefills the account field. For example, type 2 with stored account "abc" puts "abc" in
        // editAccount. The selected tab stays 0 either way.
        int loginType = (int) SPUtils.getData(mContext, "loginTag", "loginType", 1);
        String loginAccount = (String) SPUtils.getData(mContext, "loginTag", "loginAccount", "");
        if (!TextUtils.isEmpty(loginAccount)) {
            if (loginType == 1) {
                editPhone.setText(loginAccount);
            } else {
                editAccount.setText(loginAccount);
            }
        }


        // Tabs carry no icons (0). Their order fixes positions 0 and 1, which setLoginLayout uses
        // to pick the mode.
        ArrayList<CustomTabEntity> mTitle = new ArrayList<>();
        mTitle.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "普通登录";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        mTitle.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "手机快速登录";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabLayoutLogin.setTabData(mTitle);
        tabLayoutLogin.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setLoginLayout(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        countDownMSTimerUtils = GetCodeUtils.setCodeAndPhone(editCode, editPhone, mContext, tvGetCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, so a code chosen in CountryActivity and stored
        // in Constants.COUNTRYNUMBER appears in the label.
        tvCountryCode.setText(Constants.COUNTRYNUMBER);
    }

    @Override
    protected void initData() {
        super.initData();

        // The three social buttons are wired here in initData rather than in initView; all of them
        // route to onClick.
        ivWeixin.setOnClickListener(this);
        ivQq.setOnClickListener(this);
        ivWeibo.setOnClickListener(this);
    }

    /*弹框*/
    private void agreeDialog() {
        // On "agree" the dialog stores isagree=1 in preferences. On "disagree" it ends the whole
        // process with System.exit(0).
        AgreementDialog dialog = new AgreementDialog(mContext);
        String msg = "欢迎您使用星辰课堂，我们将通过《用户隐私保护政策》帮助您了解我们收集、使用、存储、和共享个人信息的情况，特别是我们所采集的个人信息类型及其用途。同时，您还可以了解到你所享有的相关权利和实现途径以及我们为了保护好您的个人信息安全所采取的相关策略。如您同意，可以点击“同意”开始接受我们的服务。";
        dialog.setTitle("隐私政策及服务条款概要").setMessage(msg).setSingle(false).setOnClickBottomListener(new AgreementDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                SPUtils.putData(mContext, "isagree",1);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                System.exit(0);
            }
        })
        .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_country_code:
                IntentUtils.startActivity(mContext, CountryActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_pwd://忘记密码
                // The forgot-password and register entries open the same RegisterActivity and
                // differ only by the trailing int: 2 here, 1 for registration.
                IntentUtils.startActivity(mContext, RegisterActivity.class, 2);
                break;
            case R.id.tv_title_user_logo://注册
                IntentUtils.startActivity(mContext, RegisterActivity.class, 1);
                break;
            case R.id.iv_weixin://微信
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                authorize(wechat,"weixin");
                break;
            case R.id.iv_qq://qq
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                authorize(qq,"qq");
                break;
            case R.id.iv_weibo://微博
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                // authorize later calls SSOSetting(false) on every platform, so this true value is
                // overwritten before showUser runs.
                sina.SSOSetting(true);
                authorize(sina,"sina");
                break;
        }
    }

    private void login() {
        InputCheckUtils checkUtils = new InputCheckUtils();
        // The mode is inferred from which views setLoginLayout left visible, not from the tab
        // index.
        if (editAccount.getVisibility() == View.VISIBLE) {//用户名登录
            String account = editAccount.getText().toString().trim();
            String pwd = editPwd.getText().toString().trim();
            String goals = (String) SPUtils.getData(mContext, "goals", "");
            String exam_time = (String) SPUtils.getData(mContext, "exam_time", "");
            // learn_time is always the fixed text here; goals, exam_time and jobs_time come from
            // preferences and default to "".
            String learn_time = "不固定";
            String jobs_time = (String) SPUtils.getData(mContext, "jobs_time", "");

            Log.e("url","goals:"+goals);
            Log.e("url","exam_time:"+exam_time);
            Log.e("url","learn_time:"+learn_time);
            Log.e("url","jobs_time:"+jobs_time);

            // Each check utility returns true when it rejected the input, so login stops at the
            // first failed check without calling the presenter.
            if (checkUtils.checkInput(mContext, editAccount, "用户名不能为空"))
                return;
            if (checkUtils.checkInputPwd(mContext, editPwd))
                return;
            presenter.login(account, pwd,goals , exam_time, learn_time, jobs_time);
        } else {//手机号登录
            String phone = editPhone.getText().toString().trim();
            String goals = (String) SPUtils.getData(mContext, "goals", "");
            String exam_time = (String) SPUtils.getData(mContext, "exam_time", "");
            String learn_time = "不固定";
            String jobs_time = (String) SPUtils.getData(mContext, "jobs_time", "");

            Log.e("ggg","goals:"+goals);
            Log.e("ggg","exam_time:"+exam_time);
            Log.e("ggg","learn_time:不固定");
            Log.e("ggg","jobs_time:"+jobs_time);
            if (checkUtils.checkInputPhone(mContext, editPhone))
                return;
            if (checkUtils.checkInputCode(mContext, editCode))
                return;
            // In phone mode, presenter.loginMobile runs only when InputCheckUtils calls back with
            // true. The code text itself was only checked above and is not passed on.
            checkUtils.setOnClickListener(new InputCheckUtils.OnClickListener() {
                @Override
                public void onItemClick(boolean isTure) {
                    if (isTure){
                        presenter.loginMobile(phone,goals ,exam_time, learn_time, jobs_time);
                    }
                }
            });

        }
    }


    /**
     * Set by authorize to "weixin", "qq" or "sina" for the platform most recently tapped.
     */
    String pingTai;
    private void authorize(Platform plat, String type) {
        pingTai = type;
        // Removing an already valid authorization forces a fresh authorization before the user
        // info is fetched.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        // showUser(null) asks the platform for the current user's info. The outcome arrives in
        // onComplete, onError or onCancel with action ACTION_USER_INFOR.
        plat.showUser(null);

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only the user-info action is handled: it posts the completion toast message first, then
        // MSG_LOGIN carrying the platform.
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            loginThree(platform);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        // The stack trace is printed for every failed action, not only for user-info requests.
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    private void loginThree(Platform plat) {
        // The platform rides in msg.obj; handleMessage casts it back, so what must match that
        // cast.
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND:
                ToastUtils.ToastMessage(this, R.string.userid_found);
                break;
            case MSG_LOGIN:
                Platform platform = (Platform) msg.obj;
                // The token, icon, name, gender and user id all come from the platform's local
                // auth store that was filled during authorization.
                String token = platform.getDb().getToken();
                String icon = platform.getDb().getUserIcon();
                Log.i("请求", "handleMessage: " +icon);

                String name = platform.getDb().getUserName();
                String gender = platform.getDb().getUserGender();

                // The null check comes first because getUserGender may return null, and calling
                // equals on it would throw.
                if (gender != null) {
                    if (gender.equals("m")) {
                    }
                }

                String uid = platform.getDb().getUserId();

                break;
            case MSG_AUTH_CANCEL: {
                ToastUtils.ToastMessage(this, R.string.auth_cancel);
            }

            break;
            case MSG_AUTH_ERROR: {
                ToastUtils.ToastMessage(this, R.string.auth_error);
            }
            break;
            case MSG_AUTH_COMPLETE:
                ToastUtils.ToastMessage(this, R.string.auth_complete);

                break;
        }
        // Under the Handler.Callback contract, returning false marks the message as not fully
        // consumed, so the dispatching Handler's own handling may also run.
        return false;
    }

    /**
     * 布局显示
     * @param position
     */
    private void setLoginLayout(int position) {
        // Position 0 shows the account fields with an indicator width of 60. Position 1 shows the
        // phone and code rows with a width of 100. Any other position leaves the layout unchanged.
        switch (position) {
            case 0:
                editAccount.setVisibility(View.VISIBLE);
                editPwd.setVisibility(View.VISIBLE);
                allLoginMobile.setVisibility(View.GONE);
                allCode.setVisibility(View.GONE);
                tabLayoutLogin.setIndicatorWidth(60);
                tvForgetPwd.setVisibility(View.VISIBLE);
                break;
            case 1:
                editAccount.setVisibility(View.GONE);
                editPwd.setVisibility(View.GONE);
                allLoginMobile.setVisibility(View.VISIBLE);
                allCode.setVisibility(View.VISIBLE);
                tabLayoutLogin.setIndicatorWidth(100);
                // INVISIBLE rather than GONE keeps the forgot-password link's space, so the
                // surrounding layout does not shift between tabs.
                tvForgetPwd.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public LoginPresenter initPresenter() {
        // The presenter is given this screen as its LoginView, which it uses to report back
        // through loginSuccess and the other view callbacks.
        return new LoginPresenter(this);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onFial(ExceptionHandle.ResponeThrowable throwable) {

    }

    @Override
    public void onFinish() {

    }


    @Override
    public void loginSuccess() {
        // A successful account or phone login simply closes the screen.
        finish();
    }

    @Override
    public void threeLoginSuccess(UserBean data) {
    }


}
