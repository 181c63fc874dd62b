/*
 * Drives the account screens under Robolectric against the local API server that AppTest starts,
 * then checks both what each screen shows or toasts and what the server's store holds afterwards.
 * Each test either builds an activity directly or follows the intent the previous screen started
 * (next), and types and clicks as a user would. Because click calls settle, replies to requests
 * are handled before the test asserts. The logged-in user is read back through the token the app
 * saved in DbUserInfoUtils. startAgain resets app-wide static state so that tests do not see each
 * other's open screens or country code.
 */
package com.garnonex.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.model.bean.MyOrderBean;
import com.garnonex.finance.view.home.activity.MainActivity;
import com.garnonex.finance.view.home.activity.MyOrderDetActivity;
import com.garnonex.finance.view.home.webview.WebViewKfActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.login.PhoneLoginActivity;
import com.garnonex.finance.view.login.WxAuthorizationActivity;
import com.garnonex.finance.view.my.activity.CancellationActivity;
import com.garnonex.finance.view.my.activity.LoginActivity;
import com.garnonex.finance.view.my.activity.MticklingActivity;
import com.garnonex.finance.view.my.activity.MyCollActivity;
import com.garnonex.finance.view.my.activity.MupDataPswActivity;
import com.garnonex.finance.view.my.activity.MySttingActivity;
import com.garnonex.finance.view.my.activity.PersoinDataActivity;
import com.garnonex.finance.view.my.activity.RegisterActivity;
import com.garnonex.finance.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.selectcountry.CountryActivity;
import com.lanretor.baselibrary.utils.AppManager;
import com.lanretor.video.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import apiserver.Rows;

/**
 * Account jobs against the API stand-in: login by SMS code, by password and after WeChat, register
 * (with the country code), forgotten and changed password, profile picture, settings (version,
 * agreement, logout, account deletion), feedback and the contact screen.
 */
public class AccountTest extends AppTest {

    @Before
    public void startAgain() {
        // screens left open by earlier tests are gone, as when the app is started again
        AppManager.getAppManager().finishAllActivity();
        // COUNTRYNUMBER is static, and countryCodeDecidesThePhoneCheck changes it through the
        // country list, so without this reset later tests would start with another code and fail
        // the phone check.
        Constants.COUNTRYNUMBER = "+86";
    }

    /** Types into a field the way the keyboard does, editing the text the field holds. */
    private static void type(Activity a, int id, String text) {
        Editable field = ((EditText) a.findViewById(id)).getText();
        // Replacing the whole range of the Editable fires the field's text watchers, as typing
        // does; anything already in the field is overwritten.
        field.replace(0, field.length(), text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // settle waits until every RxJava task started in this test has run and the main looper is
        // idle, so a request sent by the tap has its reply handled before the caller asserts.
        settle();
    }

    /** Taps a view guarded by ClickUtils.isFastClick, which takes no tap within half a second of the last. */
    private static void tap(Activity a, int id) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // Turning the interrupt into an AssertionError fails the test, and callers need no
            // throws clause.
            throw new AssertionError(e);
        }
        click(a, id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Asks the stand-in for an SMS code for the mobile (button getCode) and types the code sent. */
    private static void smsCode(Activity a, String mobile, int phone, int getCode, int code) {
        type(a, phone, mobile);
        click(a, getCode);
        // The code is read from the server's store after settle, so it is the code the server
        // issued for this mobile.
        type(a, code, server.store.smsCode(mobile));
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each call moves to the next
        // started screen; if nothing was started, the intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the same intent, so it receives the extras the previous screen
        // put in.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The user the app keeps as logged in, as the stand-in knows it by the token the app holds. */
    private static JsonObject loggedIn() {
        UserInfo info = DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
        // Null when the app has no saved user; the store's lookup may also find no user for a
        // token the server no longer knows.
        return info == null ? null : server.store.userByToken(info.getToken());
    }

    /** An account with a password in the stand-in, logged in on the app. */
    private static JsonObject newUser(String mobile) throws IOException {
        int uid = 10001;
        // The new uid is one more than the largest uid stored, but at least 10001: if the highest
        // existing uid is 10002, the new account gets 10003.
        for (JsonObject u : server.store.rows("users")) uid = Math.max(uid, u.get("uid").getAsInt() + 1);
        // The store keeps the MD5 of the password, so login with the plain "old123" matches it.
        server.store.add("users", Rows.obj("uid", uid + "", "mobile", mobile, "password", Rows.md5("old123"),
                "username", "学员" + uid, "avatar", "", "sex", "0", "unionid", "0"));
        login(mobile, "old123");
        return loggedIn();
    }

    /** Opens the "me" tab of MainActivity and taps a row there. */
    private static Intent fromMeTab(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rd_me);
        // Clearing drops the login choice or any other screen MainActivity started while opening,
        // so the intent returned is the one the row started.
        shadowOf(main).clearNextStartedActivities();
        tap(main, row);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void newUserLogsInBySmsCode() {
        // logged out, the app opens the login choice over the home tab
        LogingTypeActivity choice = next(Robolectric.buildActivity(MainActivity.class).setup().get(), LogingTypeActivity.class);
        // iv_ck must be ticked first; without it the phone-login row only toasts, as
        // refusalsShowTheirMessage checks.
        click(choice, R.id.iv_ck);
        click(choice, R.id.ll_phone_loging);
        // the one-click stand-in has no carrier service, so the code login opens
        PhoneLoginActivity phone = next(choice, PhoneLoginActivity.class);
        smsCode(phone, "13700000003", R.id.ed_phone, R.id.tv_send_cord, R.id.ed_cord);
        click(phone, R.id.iv_login);

        assertEquals("学员0003", loggedIn().get("username").getAsString());
        // A successful code login finishes both the code screen and the login choice behind it.
        assertTrue(phone.isFinishing() && choice.isFinishing());
        // a new account has no WeChat bound yet, so the app offers to bind it
        assertEquals(WxAuthorizationActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatAccountsComeBackFromWXEntry() throws IOException {
        // a WeChat account bound to a mobile: WXEntryActivity hands its query_unionid reply to the login choice
        ActivityController<LogingTypeActivity> choice = Robolectric.buildActivity(LogingTypeActivity.class, new Intent()
                .putExtra("info", "{\"mobile\":\"13900000002\",\"unionid\":\"wx_union_10002\"}")
                .putExtra("nickname", "静").putExtra("headimgurl", "")).setup();
        // Building LogingTypeActivity with an "info" extra makes it log in with that reply; settle
        // waits for that login request to complete.
        settle();
        assertEquals("李静", loggedIn().get("username").getAsString());
        assertTrue(choice.get().isFinishing());
        String token = DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getToken();
        // Pausing and resuming the same choice screen and settling again must leave the saved
        // token unchanged, so a resume does not log in a second time.
        choice.pause().resume();
        settle();
        assertEquals(token, DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getToken());

        // binding WeChat to the account logged in
        JsonObject user = newUser("13700000012");
        Robolectric.buildActivity(WxAuthorizationActivity.class, new Intent().putExtra("unionid", "wx_union_new")
                .putExtra("nickname", "小新").putExtra("headimgurl", "")).setup();
        settle();
        // This reads the JsonObject that newUser returned, so it relies on the store changing that
        // row in place when the binding request arrives.
        assertEquals("wx_union_new", user.get("unionid").getAsString());

        // a reply that does not carry the state of the request sent goes no further
        LogingTypeActivity type = Robolectric.buildActivity(LogingTypeActivity.class).setup().get();
        click(type, R.id.iv_ck);
        // Starting a WeChat login here makes the app send its own request before the reply below
        // is delivered.
        click(type, R.id.ll_wechat_loging);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp forged = new SendAuth.Resp();
        forged.code = "code";
        forged.state = "wechat_sdk_demo_test";
        entry.onResp(forged);
        // A reply whose state differs from the request's only finishes WXEntryActivity; no login
        // follows.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void refusalsShowTheirMessage() {
        LogingTypeActivity choice = Robolectric.buildActivity(LogingTypeActivity.class).setup().get();
        click(choice, R.id.ll_phone_loging);
        assertEquals("请先阅读并同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        // Without the agreement ticked, no screen is started.
        assertNull(shadowOf(choice).getNextStartedActivity());

        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        smsCode(phone, "13700000005", R.id.ed_phone, R.id.tv_send_cord, R.id.ed_cord);
        // This picks a code that cannot match: if the server sent "000000", "111111" is typed,
        // otherwise "000000".
        type(phone, R.id.ed_cord, "000000".equals(server.store.smsCode("13700000005")) ? "111111" : "000000");
        click(phone, R.id.iv_login);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_account, "13900000002");
        type(login, R.id.edit_pwd, "wrong-pass");
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused password login leaves the screen open so that the user can try again.
        assertFalse(login.isFinishing());

        // The register intent carries flags 1, as in countryCodeDecidesThePhoneCheck.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, new Intent().setFlags(1)).setup().get();
        smsCode(register, "13900000002", R.id.edit_phone, R.id.tv_get_code, R.id.edit_code);
        type(register, R.id.edit_pwd, "pass1234");
        click(register, R.id.btn_login);
        // 13900000002 is an existing account in the seed data, so registering it is refused and
        // nobody ends up logged in.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(loggedIn());
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_account, "13900000002");
        type(login, R.id.edit_pwd, "abc12345");
        click(login, R.id.btn_login);
        assertEquals("李静", loggedIn().get("username").getAsString());
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneTabOfLoginChecksTheCodeWithTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) login.findViewById(R.id.tablayout_login)).getChildAt(0)).getChildAt(1).performClick();
        smsCode(login, "13700000006", R.id.edit_phone, R.id.tv_get_code, R.id.edit_code);
        String code = text(login, R.id.edit_code);
        // This is the same wrong-code trick as in refusalsShowTheirMessage; the real code is kept
        // in code so it can be typed again below.
        type(login, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(loggedIn());

        // The server has not used up the code on the failed attempt, so the correct code still
        // logs in.
        type(login, R.id.edit_code, code);
        click(login, R.id.btn_login);
        assertEquals("13700000006", loggedIn().get("mobile").getAsString());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_title_user_logo);
        RegisterActivity register = next(login, RegisterActivity.class);
        assertEquals("注册", text(register, R.id.tv_title));
        smsCode(register, "13700000004", R.id.edit_phone, R.id.tv_get_code, R.id.edit_code);
        type(register, R.id.edit_pwd, "pass1234");
        type(register, R.id.edit_nickname, "王小新");
        click(register, R.id.btn_login);

        JsonObject user = loggedIn();
        assertEquals("王小新", user.get("username").getAsString());
        // The password is stored as the MD5 of what was typed, compared with Rows.md5.
        assertEquals(Rows.md5("pass1234"), user.get("password").getAsString());
        // Registering from the login screen finishes both screens.
        assertTrue(register.isFinishing() && login.isFinishing());
    }

    @Test
    public void countryCodeDecidesThePhoneCheck() {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class, new Intent().setFlags(1)).setup();
        RegisterActivity register = controller.get();
        // This eight-digit number fails the check for the country code that startAgain set, so no
        // code is sent and the store has none for it.
        type(register, R.id.edit_phone, "51234567");
        click(register, R.id.tv_get_code);
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.smsCode("51234567"));

        click(register, R.id.tv_country_code);
        ListView countries = next(register, CountryActivity.class).findViewById(R.id.lv_country);
        // Item 1 of the country list is the entry that the assertion below expects to show as
        // "+852".
        countries.performItemClick(null, 1, 1);
        // Pausing and resuming the register screen is what makes it show the chosen code; without
        // it the label keeps the old one.
        controller.pause().resume();
        assertEquals("+852", text(register, R.id.tv_country_code));
        click(register, R.id.tv_get_code);
        // With the new country code the same number passes the check and the server issues a code.
        assertNotNull(server.store.smsCode("51234567"));
    }

    @Test
    public void forgottenPasswordIsReset() throws IOException {
        JsonObject user = newUser("13700000007");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        RegisterActivity reset = next(login, RegisterActivity.class);
        assertEquals("忘记密码", text(reset, R.id.tv_title));
        smsCode(reset, "13700000007", R.id.edit_phone, R.id.tv_get_code, R.id.edit_code);
        type(reset, R.id.edit_pwd, "new4567");
        click(reset, R.id.btn_login);

        assertEquals("密码已重置，请用新密码登录", ShadowToast.getTextOfLatestToast());
        // The reset changes the stored hash of the account that newUser made, which user still
        // refers to.
        assertEquals(Rows.md5("new4567"), user.get("password").getAsString());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void passwordIsChanged() throws IOException {
        JsonObject user = newUser("13700000008");
        MupDataPswActivity change = Robolectric.buildActivity(MupDataPswActivity.class).setup().get();
        smsCode(change, "13700000008", R.id.edit_phone, R.id.tv_get_code, R.id.edit_code);
        type(change, R.id.edit_pwd, "changed99");
        click(change, R.id.btn_login);

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Rows.md5("changed99"), user.get("password").getAsString());
        assertTrue(change.isFinishing());
    }

    @Test
    public void profilePictureIsUploaded() throws IOException {
        JsonObject user = newUser("13700000009");
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the screen opens, so the album choice does not stop
        // at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersoinDataActivity profile = Robolectric.buildActivity(PersoinDataActivity.class).setup().get();
        assertEquals(user.get("username").getAsString(), text(profile, R.id.tv_name));
        assertEquals("男", text(profile, R.id.tv_sex));

        tap(profile, R.id.all_head);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        // Returning a content Uri for the pick makes the screen start the crop, which is read as
        // the next started intent.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the crop app writes the picture where it was told
        try (FileOutputStream out = new FileOutputStream(new File(com.lanretor.video.Constants.LOGO_PATH, "avatar.jpg"))) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        settle();

        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
        // For uid 10003 the path is "upload/avatar_10003.png", and the stored avatar is that path
        // prefixed with the literal "{base}".
        String path = "upload/avatar_" + user.get("uid").getAsString() + ".png";
        assertEquals("{base}" + path, user.get("avatar").getAsString());
        assertTrue(server.store.file(path).length > 0);
    }

    @Test
    public void logoutFromSettings() throws IOException {
        login("13800000001", "123456");
        String token = DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getToken();
        // Settings is opened with the intent the row on the me tab started, so it gets whatever
        // extras that row sets.
        MySttingActivity settings = Robolectric.buildActivity(MySttingActivity.class, fromMeTab(R.id.my_setting)).setup().get();
        tap(settings, R.id.my_exit_login);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shownText(confirm.getWindow().getDecorView()).contains("是否确认退出登录"));
        confirm.findViewById(R.id.positive).performClick();
        settle();

        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // After logout the server no longer knows the old token, and the app no longer counts as
        // logged in.
        assertNull(server.store.userByToken(token));
        assertFalse(DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).getIsLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsShowVersionAndAgreement() throws IOException {
        newUser("13700000013");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MySttingActivity settings = Robolectric.buildActivity(MySttingActivity.class).setup().get();
        assertEquals("软件版本号V1.2.0", text(settings, R.id.tv_verson));
        // tap waits half a second first, because the version row guards against fast taps.
        tap(settings, R.id.rl_upverson);
        // the stand-in's latest version for Android is the one installed
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        tap(settings, R.id.rl_xy);
        // The agreement row starts a page whose "path" extra ends in the agreement's address on
        // the server.
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("path").endsWith("/about/Xieyi"));
    }

    @Test
    public void accountDeletionIsRequested() throws IOException {
        JsonObject user = newUser("13700000010");
        MySttingActivity settings = Robolectric.buildActivity(MySttingActivity.class).setup().get();
        click(settings, R.id.rl_zx);
        CancellationActivity cancel = next(settings, CancellationActivity.class);
        click(cancel, R.id.tv_sq_zx);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(shownText(done.getWindow().getDecorView()).contains("我们会在1个工作日内处理"));
        // An account deletion request is stored as a feedback row for the user's uid with fixed
        // content.
        JsonObject request = server.store.find("feedback", "uid", user.get("uid").getAsString());
        assertEquals("申请账号注销", request.get("content").getAsString());

        // Closing the dialog finishes both the deletion screen and the settings screen under it.
        done.findViewById(R.id.iv_guan).performClick();
        assertTrue(cancel.isFinishing() && settings.isFinishing());
    }

    @Test
    public void feedbackIsSent() throws IOException {
        JsonObject user = newUser("13700000011");
        MticklingActivity feedback = Robolectric.buildActivity(MticklingActivity.class, fromMeTab(R.id.my_feedback)).setup().get();
        type(feedback, R.id.ed_frrdback, "课程视频希望能倍速播放");
        // The counter shows typed length over 200: the text typed is eleven characters, so it
        // reads 11/200.
        assertEquals("11/200字", text(feedback, R.id.tv_feed_len));
        click(feedback, R.id.bt_commit);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.store.find("feedback", "uid", user.get("uid").getAsString());
        assertEquals("课程视频希望能倍速播放", sent.get("content").getAsString());
        // The app fills channel with a fixed prefix followed by device details, so only the prefix
        // is checked.
        assertTrue(sent.get("channel").getAsString().startsWith("手机厂商："));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void contactScreenFromAnOrder() {
        MyOrderDetActivity order = Robolectric.buildActivity(MyOrderDetActivity.class,
                new Intent().putExtra("orderData", new MyOrderBean.DataBean())).setup().get();
        click(order, R.id.tv_kf);
        MyCollActivity contact = next(order, MyCollActivity.class);
        assertEquals("联系客服", text(contact, R.id.tv_title));
        // the WeCom code is the picture the stand-in serves (its plain default picture)
        ImageView code = contact.findViewById(R.id.iv_qiwei);
        // The image loads asynchronously, so the looper is run until the view holds a bitmap whose
        // pixel at (1, 1) has this colour, which is the picture the server serves.
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getPixel(1, 1) == 0xFFD9E2EC);
        click(contact, R.id.rl_coll);
        // The phone row starts a dial intent, and rl_53kf opens the web chat screen.
        assertEquals(Intent.ACTION_DIAL, shadowOf(contact).getNextStartedActivity().getAction());
        click(contact, R.id.rl_53kf);
        assertEquals(WebViewKfActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }
}
