/*
 * Lets the user choose phone or WeChat login, and links to the service agreement and privacy
 * policy pages; both login paths are gated by the agreement checkbox state held in isck. Choosing
 * WeChat stores wxindex 2 and a random state through SPUtils, then sends a SendAuth request.
 * onNewIntent keeps the latest Intent, so onResume reads extras delivered when the activity is
 * brought back. When an info JSON string is present, onResume parses it into a UnionidBean and
 * passes its mobile and unionid, plus the nickname and headimgurl extras, to loginMobile. A
 * response code of 1 saves the user through LoginUtils and closes this screen.
 */
package com.garnonex.finance.view.login;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.UnionidBean;
import com.garnonex.finance.model.bean.UserBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.LoginUtils;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.AppManager;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 登录类型界面
 */
public class LogingTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created again on every WeChat tap and used only to send that one auth request.
     */
    private IWXAPI msgApi;
    @BindView(R.id.tv_home_go)
    TextView tv_home_go;
    @BindView(R.id.iv_off)
    ImageView iv_off;
    @BindView(R.id.ll_phone_loging)
    LinearLayout ll_phone_loging;
    @BindView(R.id.ll_wechat_loging)
    LinearLayout ll_wechat_loging;
    @BindView(R.id.iv_ck)
    ImageView iv_ck;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    /**
     * Agreement checkbox state. It starts unchecked here, so both login buttons only show a toast
     * until the user taps iv_ck.
     */
    private Boolean isck= false;
    private long firstTime = 0L;
    private final static int MSG_AUTH_COMPLETE = 5;
    private final static int MSG_USERID_FOUND = 1;
    private final static int MSG_LOGIN = 2;
    private final static int MSG_AUTH_CANCEL = 3;
    private final static int MSG_AUTH_ERROR = 4;
    String pingTai;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_loging_type;
    }

    @Override
    protected void initView() {
        tv_home_go.setOnClickListener(this);
        iv_off.setOnClickListener(this);
        iv_ck.setOnClickListener(this);
        ll_phone_loging.setOnClickListener(this);
        ll_wechat_loging.setOnClickListener(this);
        tv_xy.setOnClickListener(this);
        tv_ys.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String logintype= getIntent().getStringExtra("logintype");
        // A logintype of "1" shows the tv_home_go text instead of the close icon. Any other value,
        // or no extra at all, shows iv_off. Both views just call finish.
        if (logintype!=null&&logintype.equals("1")){
            tv_home_go.setVisibility(View.VISIBLE);
            iv_off.setVisibility(View.GONE);
        }else {
            tv_home_go.setVisibility(View.GONE);
            iv_off.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Shows the loading indicator, and onFinish hides it again. On code 1 it stores the user with
     * login type 1 and the phone, then closes this activity both through the AppManager stack and
     * through finish(). Any other code shows the server's message as a toast.
     */
    private void loginMobile(String phone,String unionid,String headimgurl,String nickname){
        showLoading();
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
                stopLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_ck:
                // Flips isck and swaps the checkbox background between the grey circle drawable
                // and the selected icon.
                if (isck){
                    isck=false;
                    iv_ck.setBackgroundResource(R.drawable.iv_bg_cccccc360);
                }else {
                    isck=true;
                    iv_ck.setBackgroundResource(R.mipmap.icon_selectedbydefault);
                }
                break;
            // The close icon and the home text both simply end this screen.
            case R.id.iv_off:
            case R.id.tv_home_go:
                finish();
                break;
            case R.id.ll_phone_loging:
                if (isck){
                    LoginUtils.Login(this);
                }else {
                    ToastUtils.ToastMessage(mContext,"请先阅读并同意用户协议与隐私政策");
                }
                break;
            case R.id.ll_wechat_loging:
                if (isck){
                    // wxindex 2 marks the request as coming from this login screen;
                    // WxAuthorizationActivity writes 1 under the same key.
                    SPUtils.putData(mContext,"wxindex",2);
                    // 通过WXAPIFactory工厂，获取IWXAPI的实例
                    msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // A fresh random UUID is used as the request state. It is saved under wxstate
                    // before sendReq, so the stored value already exists when any reply comes
                    // back.
                    req.state = UUID.randomUUID().toString();
                    SPUtils.putData(mContext, "wxstate", req.state);
                    msgApi.sendReq(req);
                }else {
                    ToastUtils.ToastMessage(mContext,"请先阅读并同意用户协议与隐私政策");
                }

                break;

            // Both links open WebViewActivity with a path under Constants.BASEURL and a page title
            // for the screen.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        Log.e("url","onResume");
        String nickname = this.getIntent().getStringExtra("nickname");
        String headimgurl = this.getIntent().getStringExtra("headimgurl");
        String info=this.getIntent().getStringExtra("info");
        // info is removed as soon as it is read, so a later onResume on the same Intent does not
        // log in a second time. nickname and headimgurl stay in the Intent.
        getIntent().removeExtra("info");
        if (info!=null){
            Gson gson=new Gson();
            // info must be JSON that matches UnionidBean; a malformed string makes Gson throw a
            // JsonSyntaxException here.
            UnionidBean userinfo=gson.fromJson(info,UnionidBean.class);
            loginMobile(userinfo.getMobile(),userinfo.getUnionid(),headimgurl,nickname);
        }

        super.onResume();
    }
}
