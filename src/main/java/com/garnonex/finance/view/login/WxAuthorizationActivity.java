/*
 * Requests WeChat authorization to link a WeChat account to the signed-in user. Tapping
 * ll_get_wxauthor stores wxindex 1 and a random state, then sends a SendAuth request. onNewIntent
 * keeps the latest Intent. When onResume finds a unionid extra, it calls loginMobile with the
 * phone from the stored user info and the nickname and headimgurl extras. A response code of 1
 * closes the screen, any other code shows the server message, and onDestroy records authorband 1.
 */
package com.garnonex.finance.view.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.UserBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.lanretor.baselibrary.utils.AppManager;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

public class WxAuthorizationActivity extends BaseAct {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_get_wxauthor)
    LinearLayout ll_get_wxauthor;
    /**
     * Created again on each authorization tap, only to send that request.
     */
    private IWXAPI msgApi;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_authorization;
    }

    @Override
    protected void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_get_wxauthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wxindex 1 tells this request apart from the login screen's value 2 under the
                // same key. As there, the random state is saved under wxstate before sendReq.
                SPUtils.putData(mContext,"wxindex",1);
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                msgApi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", true);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = UUID.randomUUID().toString();
                SPUtils.putData(mContext, "wxstate", req.state);
                msgApi.sendReq(req);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Unlike the two login screens, success here only closes the activity and does not call
     * LoginUtils.setUserData. Loading is shown before the call and hidden in onFinish.
     */
    private void loginMobile(String phone,String unionid,String headimgurl,String nickname){
        showLoading();
        MyLoader myLoader= new MyLoader(this);
        myLoader.loginMobile(phone,unionid,headimgurl,nickname).subscribe(new MySubscriber<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> info) {
                if (info.getCode()== 1){
                    UserBean data= info.getData();
                    AppManager.getAppManager().finishActivity(WxAuthorizationActivity.class);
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent is what lets onResume see the unionid and profile extras of
        // a newer delivery.
        setIntent(intent);
    }
    @Override
    protected void onResume() {
        String nickname = this.getIntent().getStringExtra("nickname");
        String headimgurl = this.getIntent().getStringExtra("headimgurl");
        String unionid = this.getIntent().getStringExtra("unionid");
        // getUserInfo() is dereferenced on every resume, even when there is no unionid, so a
        // stored user record must already exist when this screen is shown.
        String phone=  DbUserInfoUtils.getInstance(mContext).getUserInfo().getMobile();
        if (unionid!=null){
            loginMobile(phone,unionid,headimgurl,nickname);
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // authorband is set to 1 every time the activity is destroyed, whether or not
        // authorization completed.
        SPUtils.putData(mContext,"authorband",1);
        super.onDestroy();
    }
}
