package com.garnonex.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.view.home.activity.LatestAllActivity;
import com.garnonex.finance.view.home.activity.MainActivity;
import com.garnonex.finance.view.home.activity.MyCourseDetActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * MainActivity's five tabs against the API stand-in: each tab shows what the stand-in computed for
 * the logged-in user, and its actions reach the stand-in.
 */
public class MainTabsTest extends AppTest {

    /** Chooses the tab of this radio button; gives the view of its fragment. */
    static View tab(MainActivity main, int radio, String tag) {
        main.findViewById(radio).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The row of a list, scrolled into view. */
    static View row(View parent, int list, int pos) {
        RecyclerView rv = parent.findViewById(list);
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The name box UpNameDialog adds under its message. */
    static EditText nameBox(Dialog dialog) {
        return (EditText) ((ViewGroup) dialog.findViewById(R.id.message).getParent()).getChildAt(2);
    }

    static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeBooksAnOpenClass() throws IOException {
        login("13900000002", "abc12345");
        MainActivity main = main();
        View home = main.getSupportFragmentManager().findFragmentByTag("mAnalysisFragment").getView();
        RecyclerView open = home.findViewById(R.id.home_cousser_list);
        waitFor(() -> open.getAdapter() != null && open.getAdapter().getItemCount() > 0);
        int pos = 0;
        while (!"去预约".equals(((TextView) row(home, R.id.home_cousser_list, pos).findViewById(R.id.tv_open_bt)).getText().toString())) pos++;
        int booked = server.store.rows("pub_orders").size();
        row(home, R.id.home_cousser_list, pos).findViewById(R.id.tv_open_bt).performClick();
        int at = pos;
        waitFor(() -> !"去预约".equals(((TextView) row(home, R.id.home_cousser_list, at).findViewById(R.id.tv_open_bt)).getText().toString()));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.store.rows("pub_orders").get(booked);
        assertEquals("10002", order.get("uid").getAsString());
    }

    @Test
    public void homeRoutesBannersAndStarsByType() {
        MainActivity main = main();
        next(main); // the login choice
        View home = main.getSupportFragmentManager().findFragmentByTag("mAnalysisFragment").getView();
        RecyclerView stars = home.findViewById(R.id.home_ty_course_list);
        waitFor(() -> stars.getAdapter() != null);
        // banner 0 is a course (type 3): logged out, it asks for login
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(LogingTypeActivity.class.getName(), next(main).getComponent().getClassName());
        // star 0 is a link (type 1): it opens in the web page
        row(home, R.id.home_ty_course_list, 0).performClick();
        Intent web = next(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(System.getProperty("finance.baseurl") + "article/Details?uid=0&id=3", web.getStringExtra("path"));
    }

    @Test
    public void combatShowsPlansByGainAndOpensACase() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View combat = tab(main, R.id.rd_homef2, "combatFragment");
        List<JsonObject> byGain = server.store.rows("plans").stream()
                .sorted(Comparator.comparingDouble((JsonObject p) -> -Double.parseDouble(p.get("inmoney").getAsString().replace("%", ""))))
                .collect(Collectors.toList());
        waitFor(() -> shownText(combat.findViewById(R.id.rv_ranking)).startsWith(byGain.get(0).get("names").getAsString()));
        assertEquals(View.GONE, combat.findViewById(R.id.tv_latest_vip).getVisibility());
        row(combat, R.id.rv_ranking, 0).performClick();
        assertEquals(View.VISIBLE, combat.findViewById(R.id.rl_webviewgroup).getVisibility());
        assertTrue(shadowOf((WebView) combat.findViewById(R.id.webview)).getLastLoadedUrl()
                .endsWith("ygshare/index.html?id=" + byGain.get(0).get("id").getAsString() + "&uid=10001"));
        combat.findViewById(R.id.tv_latest_gd).performClick();
        assertEquals(LatestAllActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void combatMoreIsForVipOnly() throws IOException {
        login("13900000002", "abc12345");
        MainActivity main = main();
        View combat = tab(main, R.id.rd_homef2, "combatFragment");
        waitFor(() -> combat.findViewById(R.id.tv_latest_vip).getVisibility() == View.VISIBLE);
        combat.findViewById(R.id.tv_yg_gd).performClick();
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("仅限VIP会员查看"));
        assertNull(next(main));
    }

    @Test
    public void learningCentreShowsBoughtCourses() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View find = tab(main, R.id.rd_daily, "findFragment");
        // seed: user 10001 has bought course 1
        String title = server.store.find("courses", "course_id", "1").get("course_title").getAsString();
        waitFor(() -> shownText(find.findViewById(R.id.rv_my_course)).startsWith(title));
        row(find, R.id.rv_my_course, 0).performClick();
        Intent course = next(main);
        assertEquals(MyCourseDetActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("courseid"));
    }

    @Test
    public void learningCentreWithoutCoursesShowsTheEmptyState() throws IOException {
        login("13900000002", "abc12345");
        MainActivity main = main();
        View find = tab(main, R.id.rd_daily, "findFragment");
        waitFor(() -> ((RecyclerView) find.findViewById(R.id.rv_licaifudao_list)).getAdapter() != null);
        assertEquals(View.VISIBLE, find.findViewById(R.id.ll_null_course).getVisibility());
        assertEquals(View.GONE, find.findViewById(R.id.rv_my_course).getVisibility());
    }

    @Test
    public void serviceShowsVipPlanAndFundHoldings() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View serve = tab(main, R.id.rd_serve, "serveFragment");
        JsonObject user = server.store.find("users", "uid", "10001");
        waitFor(() -> ((TextView) serve.findViewById(R.id.tv_server_end_time)).getText().toString().equals(user.get("vip_end").getAsString()));
        assertEquals(View.GONE, serve.findViewById(R.id.ll_no_buy).getVisibility());
        assertEquals(View.VISIBLE, serve.findViewById(R.id.ll_jj_group).getVisibility());
        serve.findViewById(R.id.rl_jj_chicang).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = next(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("基金持仓", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.base_webview)).getLastLoadedUrl().endsWith("howbuy/auth?uid=10001"));
    }

    @Test
    public void serviceWithoutVipOffersTheVipCourse() throws IOException {
        login("13900000002", "abc12345");
        MainActivity main = main();
        View serve = tab(main, R.id.rd_serve, "serveFragment");
        waitFor(() -> ((RecyclerView) serve.findViewById(R.id.rv_dialog_course_list)).getAdapter() != null);
        assertEquals(View.VISIBLE, serve.findViewById(R.id.ll_no_buy).getVisibility());
        assertEquals(View.GONE, serve.findViewById(R.id.ll_jj_group).getVisibility());
        assertEquals(View.GONE, serve.findViewById(R.id.tv_server_course_title).getVisibility());
    }

    @Test
    public void meShowsTheAccountAndRenames() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View me = tab(main, R.id.rd_me, "meFragment");
        JsonObject user = server.store.find("users", "uid", "10001");
        waitFor(() -> shownText(me).contains("学员ID：" + user.get("student_id").getAsString()));
        TextView name = me.findViewById(R.id.me_tv_name);
        assertEquals(user.get("username").getAsString(), name.getText().toString());

        name.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        nameBox(dialog).setText("张小明");
        dialog.findViewById(R.id.positive).performClick();
        waitFor(() -> name.getText().toString().equals("张小明"));
        assertEquals("张小明", user.get("username").getAsString());
    }

    @Test
    public void renameAfterTheSessionEndedAsksToLogInAgain() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View me = tab(main, R.id.rd_me, "meFragment");
        waitFor(() -> shownText(me).contains("学员ID："));
        server.store.logout(DbUserInfoUtils.getInstance(main).getUserInfo().getToken());
        me.findViewById(R.id.iv_upname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        nameBox(dialog).setText("张小明");
        dialog.findViewById(R.id.positive).performClick();
        waitFor(() -> "请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DbUserInfoUtils.getInstance(main).getIsLogin());
        assertEquals("张晓明", server.store.find("users", "uid", "10001").get("username").getAsString());
    }

    @Test
    public void meLoggedOutSendsRowsToLogin() {
        MainActivity main = main();
        next(main); // the login choice MainActivity opens itself
        View me = tab(main, R.id.rd_me, "meFragment");
        assertEquals("登录/注册", ((TextView) me.findViewById(R.id.me_tv_name)).getText().toString());
        me.findViewById(R.id.me_tv_name).performClick();
        assertEquals(LogingTypeActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
