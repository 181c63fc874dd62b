/*
 * Activity that receives the WeChat SDK callback, turns an authorization code into the user's
 * unionid, nickname and avatar, and routes on to the next login or binding page. Callbacks arrive
 * through onCreate or onNewIntent into onResp, which checks a one-time state and starts a
 * background thread. getUserInfo makes two blocking HTTP calls and posts the results to the UI
 * thread, where next picks a destination and start attaches the shared extras. Each failure path
 * calls finish.
 */
package com.garnonex.finance.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.UnionidBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.login.PhoneLoginActivity;
import com.garnonex.finance.view.login.WxAuthorizationActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanretor.baselibrary.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 微信授权回调：用 code 换取微信用户信息，再按 SP wxindex 继续（2 微信登录，1 绑定微信）
 */
public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {
    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static final String APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final true asks the SDK to check the calling app's signature.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for the reused instance before the new callback is
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // 只接受本机最近一次授权请求的 state，用过即作废
        Object state = SPUtils.getData(this, "wxstate", "");
        // The stored state is cleared before the comparison, so it can match at most one response,
        // and a second or replayed response fails.
        SPUtils.putData(this, "wxstate", "");
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && !"".equals(state) && state.equals(((SendAuth.Resp) resp).state)) {
            String code = ((SendAuth.Resp) resp).code;
            // Runs on a plain thread because OkHttp's execute blocks the calling thread.
            new Thread(() -> getUserInfo(code)).start();
        } else {
            finish();
        }
    }

    private void getUserInfo(String code) {
        try {
            OkHttpClient client = new OkHttpClient();
            // The code is first exchanged for access_token and openid, which the second call needs
            // to fetch the profile.
            JsonObject token = get(client, "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID
                    + "&secret=" + APP_SECRET + "&code=" + code + "&grant_type=authorization_code");
            JsonObject user = get(client, "https://api.weixin.qq.com/sns/userinfo?access_token="
                    + token.get("access_token").getAsString() + "&openid=" + token.get("openid").getAsString());
            // If a field is missing, get returns null and getAsString throws. The catch below
            // handles that and the activity closes.
            String unionid = user.get("unionid").getAsString();
            String nickname = user.get("nickname").getAsString();
            String headimgurl = user.get("headimgurl").getAsString();
            runOnUiThread(() -> next(unionid, nickname, headimgurl));
        } catch (Exception e) {
            // Any network or parsing failure finishes the activity on the UI thread without
            // showing a message.
            runOnUiThread(this::finish);
        }
    }

    private JsonObject get(OkHttpClient client, String url) throws IOException {
        // A synchronous call; body().string() reads and closes the whole response. A body that is
        // not a JSON object makes Gson throw, and getUserInfo catches it.
        String body = client.newCall(new Request.Builder().url(url).build()).execute().body().string();
        return new Gson().fromJson(body, JsonObject.class);
    }

    private void next(String unionid, String nickname, String headimgurl) {
        // A stored flag of 1 skips the server lookup and opens the authorization page directly.
        // Any other value, including the default 0, goes to the unionid query.
        if ((int) SPUtils.getData(this, "wxindex", 0) == 1) {
            start(new Intent(this, WxAuthorizationActivity.class), unionid, nickname, headimgurl);
            finish();
            return;
        }
        // Asks the server whether this unionid is known. finish is placed in onFinish so the
        // activity closes only after the result has been handled.
        new MyLoader(this).query_unionid(unionid).subscribe(new MySubscriber<BaseBean<UnionidBean>>() {
            @Override
            public void onSuccess(BaseBean<UnionidBean> info) {
                // 已绑定手机号的直接登录，否则先绑定手机号
                if (info.getCode() == 1) {
                    // The server's data is serialized back to JSON and passed as the info extra
                    // for the next page to parse.
                    start(new Intent(WXEntryActivity.this, LogingTypeActivity.class)
                            .putExtra("info", new Gson().toJson(info.getData())), unionid, nickname, headimgurl);
                } else {
                    start(new Intent(WXEntryActivity.this, PhoneLoginActivity.class), unionid, nickname, headimgurl);
                }
            }

            @Override
            protected void onFinish() {
                finish();
            }
        });
    }

    private void start(Intent intent, String unionid, String nickname, String headimgurl) {
        intent.putExtra("unionid", unionid).putExtra("nickname", nickname).putExtra("headimgurl", headimgurl);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task. It
        // removes the activities above that instance and delivers the extras through onNewIntent
        // instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
