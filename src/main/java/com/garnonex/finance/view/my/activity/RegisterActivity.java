/*
 * One screen serves several modes, chosen by the integer in the starting intent's flags:
 * registration (1), password reset (2) and two linking layouts (3 and 4). initView reads the mode,
 * and setThisTitle switches which inputs, titles and links appear. The submit button goes through
 * sumbit, which validates the inputs and then calls doSome, which sends the register or reset
 * request for modes 1 and 2 only. The social login icons start a ShareSDK authorization, and its
 * callbacks post messages through UIHandler to handleMessage, where the result toasts are shown.
 */
package com.garnonex.finance.view.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.UserBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.CountDownMSTimerUtils;
import com.garnonex.finance.utils.GetCodeUtils;
import com.garnonex.finance.utils.InputCheckUtils;
import com.garnonex.finance.utils.LoginUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.selectcountry.CountryActivity;
import com.lanretor.baselibrary.utils.AppManager;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.edittext.SuperEditText;

import java.util.HashMap;

public class RegisterActivity extends BaseAct implements View.OnClickListener, PlatformActionListener, Handler.Callback {
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.edit_account)
    SuperEditText editAccount;
    @BindView(R.id.all_login_mobile)
    RelativeLayout allLoginMobile;
    @BindView(R.id.edit_phone)
    SuperEditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.all_code)
    LinearLayout allCode;
    @BindView(R.id.edit_pwd)
    SuperEditText editPwd;
    @BindView(R.id.edit_nickname)
    SuperEditText edit_nickname;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.tv_remind_relevance)
            TextView tvRemindRelevance;
    @BindView(R.id.btn_login)                  //登陆或注册
            Button btnLogin;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.all_three_login)
    LinearLayout allThreeLogin;
    @BindView(R.id.reg_tv_login)
    TextView reg_tv_login;

    /**
     * Returned by GetCodeUtils after it wires the get-code text to the phone and code fields; kept
     * for the activity's lifetime.
     */
    CountDownMSTimerUtils countDownMSTimerUtils;
    /**
     * Mode read from the intent flags in initView. setThisTitle and doSome both branch on it, so
     * it must be set before either of them runs.
     */
    int flags;
    /**
     * Network loader bound to this activity; doSome subscribes to the observables returned by its
     * register and forgetPwd calls.
     */
    MyLoader myLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();
        myLoader = new MyLoader(this);
        flags = getIntent().getFlags();
        btnLogin.setOnClickListener(this);
        reg_tv_login.setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);
        // Baseline for every mode: phone, code, password and nickname are shown and the account
        // field is hidden. setThisTitle then overrides parts of this for modes 3 and 4.
        editAccount.setVisibility(View.GONE);
        editPhone.setVisibility(View.VISIBLE);
        allCode.setVisibility(View.VISIBLE);
        editPwd.setVisibility(View.VISIBLE);
        edit_nickname.setVisibility(View.VISIBLE);
        setThisTitle();
        // Resets the shared static country prefix on every entry, so a prefix picked earlier is
        // not carried into this screen; onResume copies it into tvCountryCode.
        Constants.COUNTRYNUMBER = "+86";
        countDownMSTimerUtils = GetCodeUtils.setCodeAndPhone(editCode, editPhone, mContext, tvGetCode);
    }

    private void setThisTitle() {
        // Both header widgets start hidden; only the fall-through branch below shows the user-logo
        // text again, as a skip button that finishes the screen.
        getIvRight().setVisibility(View.GONE);
        getTvUserLogo().setVisibility(View.GONE);
        if (flags == 1) {
            getTitleView().setText("注册");
            btnLogin.setText("注册");
            tvRemindRelevance.setVisibility(View.GONE);
            getTvUserLogo().setVisibility(View.GONE);
            getTvUserLogo().setText("登录");
            getTvUserLogo().setTextSize(15);
            getTvUserLogo().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            getTvUserLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Each clickable span opens WebViewActivity with a page path under Constants.BASEURL
            // and a title, one span for each agreement link.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("path", Constants.BASEURL + "about/Xieyi");
                    intent.putExtra("title", "《用户协议》");
                    startActivity(intent);
                }
            };
            ClickableSpan clickableSpanTwo = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("path", Constants.BASEURL + "about/Yinsi");
                    intent.putExtra("title", "《隐私政策》");
                    startActivity(intent);
                }
            };
            CharSequence text = tvAgreement.getText();
            SpannableString sp = new SpannableString(text);
            // The offsets are fixed character positions in the agreement text taken from the
            // layout: the first link covers indices 11 to 16 and the second runs from 18 to the
            // end. Changing that text means moving these numbers; for example, a 24-character text
            // gives the second link indices 18 to 23.
            sp.setSpan(clickableSpan, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(clickableSpanTwo, 18, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The colour spans follow the link ranges: grey over the leading text and the single
            // character between the links, blue over both links.
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            sp.setSpan(foregroundSpan, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundSpans = new ForegroundColorSpan(Color.parseColor("#0b8be6"));
            sp.setSpan(foregroundSpans, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundSpantwo = new ForegroundColorSpan(Color.parseColor("#666666"));
            sp.setSpan(foregroundSpantwo, 17, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundSpanss = new ForegroundColorSpan(Color.parseColor("#0b8be6"));
            sp.setSpan(foregroundSpanss, 18, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what lets the ClickableSpans respond to taps; without it the
            // text only shows its colours. A highlight colour of 0 is transparent, so no box
            // flashes when a link is tapped.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgreement.setHighlightColor(0);
            tvAgreement.setText(sp);

            // The social login icons get this listener only in registration mode; the other modes
            // hide their container instead.
            ivWeixin.setOnClickListener(this);
            ivQq.setOnClickListener(this);
            ivWeibo.setOnClickListener(this);
        } else if (flags == 2) {
            allThreeLogin.setVisibility(View.GONE);
            tvRemindRelevance.setVisibility(View.GONE);
            getTitleView().setText("忘记密码");
            btnLogin.setText("确定");
            tvAgreement.setVisibility(View.INVISIBLE);
        } else {   //flags == 3 和 flags == 4
            // Any flag value other than 1 or 2 lands here. The shared part sets up a skip action
            // and a finish button, and only 3 or 4 go on to pick a layout.
            allThreeLogin.setVisibility(View.GONE);
            tvAgreement.setVisibility(View.INVISIBLE);
            getTvUserLogo().setVisibility(View.VISIBLE);
            getTvUserLogo().setText("跳过");
            getTvUserLogo().setTextSize(15);
            getTvUserLogo().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            getTvUserLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            getTvUserLogo().setTextColor(getResources().getColor(R.color.color_blue));
            btnLogin.setText("完成");
            if (flags == 3) {
                getTitleView().setText("关联手机号");
                allCode.setVisibility(View.VISIBLE);
                allLoginMobile.setVisibility(View.VISIBLE);
                editAccount.setVisibility(View.GONE);
                editPwd.setVisibility(View.GONE);
                edit_nickname.setVisibility(View.GONE);
                tvRemindRelevance.setText("已验证QQ号:1243212\n关联手机号数据同步");
                CharSequence text = tvRemindRelevance.getText();
                SpannableString sp = new SpannableString(text);
                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
                // The three spans are sized to the text set just above: grey over the first seven
                // characters, blue from index 7 up to length minus 9, and grey over the last nine.
                // For that 24-character text, the blue part is indices 7 to 14.
                sp.setSpan(foregroundSpan, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundSpans = new ForegroundColorSpan(Color.parseColor("#0b8be6"));
                sp.setSpan(foregroundSpans, 7, text.length() - 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundSpantwo = new ForegroundColorSpan(Color.parseColor("#666666"));
                sp.setSpan(foregroundSpantwo, text.length() - 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRemindRelevance.setText(sp);
            } else if (flags == 4) {
                getTitleView().setText("关联账号");
                tvRemindRelevance.setVisibility(View.VISIBLE);
                // Mode 4 swaps the phone and code rows for the account, password and nickname
                // inputs.
                allCode.setVisibility(View.GONE);
                allLoginMobile.setVisibility(View.GONE);
                editAccount.setVisibility(View.VISIBLE);
                editPwd.setVisibility(View.VISIBLE);
                edit_nickname.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first display and again each time this screen comes back to the front,
        // so the label shows whatever shared prefix is current at that moment.
        tvCountryCode.setText(Constants.COUNTRYNUMBER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                sumbit();
                break;
            case R.id.iv_qq:
                // Each icon fetches its ShareSDK platform and passes a short type string, which
                // authorize stores in pingTai.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                authorize(qq, "qq");
                break;
            case R.id.iv_weibo:
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.SSOSetting(true);
                authorize(sina, "sina");
                break;
            case R.id.iv_weixin:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                authorize(wechat, "weixin");
                break;
            case R.id.reg_tv_login:
                finish();
                break;
            case R.id.tv_country_code:
                // The picker's result is not read here; the label is refreshed from the shared
                // static in onResume.
                IntentUtils.startActivity(mContext, CountryActivity.class);
                break;
        }
    }

    /**
     * Runs the checks in the order phone, account, password, code; the first check that returns
     * true stops the submit.
     */
    private void sumbit() {
        InputCheckUtils checkUtils = new InputCheckUtils();
        if (checkUtils.checkInputPhone(mContext, editPhone))
            return;
        if (checkUtils.checkInput(mContext, editAccount, "用户名不能为空"))
            return;
        if (checkUtils.checkInputPwd(mContext, editPwd))
            return;
        if (checkUtils.checkInputCode(mContext, editCode))
            return;
        // When the code row is visible, the request waits for the callback registered on
        // checkUtils and runs only when that callback reports true. When the row is hidden, doSome
        // runs straight away.
        if (editCode.getVisibility() == View.VISIBLE) {
            checkUtils.setOnClickListener(new InputCheckUtils.OnClickListener() {
                @Override
                public void onItemClick(boolean isTure) {
                    if (isTure) {
                        doSome();
                    }
                }
            });
        } else {
            doSome();
        }
    }

    /**
     * Collects the form values plus the goals, exam_time and jobs_time entries from SPUtils, each
     * defaulting to an empty string, then sends one request based on the mode. Modes other than 1
     * and 2 send nothing.
     */
    private void doSome() {
        final String phone = editPhone.getText().toString();
        String pwd = editPwd.getText().toString().trim();
        String nickname = edit_nickname.getText().toString().trim();
        String goals = (String) SPUtils.getData(mContext, "goals", "");
        String exam_time = (String) SPUtils.getData(mContext, "exam_time", "");
        String jobs_time = (String) SPUtils.getData(mContext, "jobs_time", "");
        // Loading is shown only for the two modes that send a request, so each showLoading is
        // matched by stopLoading in that request's onFinish.
        if (flags == 1 || flags == 2) {
            showLoading();
        }
        if (flags == 1) {
            myLoader.register(phone, pwd, nickname, goals, exam_time, "不固定", jobs_time)
                    .subscribe(new MySubscriber<BaseBean<UserBean>>() {
                        @Override
                        public void onSuccess(BaseBean<UserBean> data) {
                            // A code of 1 counts as success: the user data is stored with the
                            // phone number, then both this screen and LoginActivity are closed.
                            // Any other code shows the server message.
                            if (data.getCode() == 1) {
                                LoginUtils.setUserData(mContext, data.getData(), 1, phone);
                                finish();
                                AppManager.getAppManager().finishActivity(
                                        LoginActivity.class);
                            } else {
                                ToastUtils.ToastMessage(mContext, data.getMsg());
                            }
                        }

                        @Override
                        protected void onFinish() {
                            stopLoading();
                        }
                    });
        } else if (flags == 2) {
            myLoader.forgetPwd(phone, pwd).subscribe(new MySubscriber<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean data) {
                    // The server message is shown whatever the outcome; only status 1 closes the
                    // screen.
                    ToastUtils.ToastMessage(mContext, data.getMsg());
                    if (data.getStatus() == 1) {
                        finish();
                    }
                }

                @Override
                protected void onFinish() {
                    stopLoading();
                }
            });
        }
    }

    /**
     * Message kinds that handleMessage switches on; onComplete, onError and onCancel post them
     * through UIHandler with this activity as the callback.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    /**
     * Type string of the platform last passed to authorize: qq, sina or weixin.
     */
    String pingTai;

    /**
     * Clearing any stored authorization first makes showUser go through a fresh authorization
     * instead of reusing the old one.
     */
    private void authorize(Platform plat, String type) {
        pingTai = type;
        if (plat.isAuthValid()) {   //判断是否已经授权
            plat.removeAccount(true);   //移除授权
        }
        // Results come back to this activity's onComplete, onError and onCancel.
        plat.setPlatformActionListener(this);

        //  SSO授权，传false默认是客户端授权
        //  没有客户端则自动使用网页授权
        plat.SSOSetting(false);

        //获取用户资料，回调onComplete
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // 在子线程中将Toast代码加入到消息队列中
        if (action == Platform.ACTION_USER_INFOR) {
            // Only the user-information action is handled. The completion message is queued before
            // MSG_LOGIN on the same handler, so the UI thread handles it first.
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            loginThree(platform);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // 在子线程中将Toast代码加入到消息队列中
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        // The stack trace is printed for every action, not only for user-information requests.
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // 在子线程中将Toast代码加入到消息队列中
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    private void loginThree(Platform plat) {
        // 把平台对象交给UI线程处理
        Message msg = new Message();
        // The platform travels in obj; handleMessage casts it back when handling MSG_LOGIN.
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the UI thread through UIHandler, which is why the toasts are shown here rather
        // than in the platform callbacks.
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN: {
                // Reads the token, icon, name, gender and user id from the platform's stored data
                // for this authorization.
                Platform plat = (Platform) msg.obj;
                String tokens = plat.getDb().getToken();  //token
                String userIcon = plat.getDb().getUserIcon();
                String userName = plat.getDb().getUserName();
                String userGender = plat.getDb().getUserGender();
                if (userGender != null) {
                    if (userGender.equals("m")) {
                    }
                }
                String userId = plat.getDb().getUserId();  //用户唯一标识id
            }
            break;

            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();

            }
            break;
        }
        // Returning false reports the message as not consumed by this callback.
        return false;
    }
}
