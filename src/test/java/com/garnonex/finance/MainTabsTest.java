/*
 * Runs MainActivity's five tabs under Robolectric against the local API server and checks that
 * each tab shows what the server returns for the logged-in user and that its actions change the
 * server's store. The static helpers choose a tab and wait for its fragment view, scroll a
 * RecyclerView row into place, and read the intent the activity started last; they are
 * package-visible so other tests can use them. Every wait runs the main looper through
 * AppTest.waitFor, because replies arrive from RxJava threads. Tests usually log in through
 * AppTest.login before building MainActivity, so the screen starts already logged in.
 */
package com.garnonex.finance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.LiveRoomActivity;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.view.home.activity.CourseDetActivity;
import com.garnonex.finance.view.home.activity.CourseTest;
import com.garnonex.finance.view.home.activity.LatestAllActivity;
import com.garnonex.finance.view.home.activity.MainActivity;
import com.garnonex.finance.view.home.activity.MyCourseDetActivity;
import com.garnonex.finance.view.home.activity.PlayActivity;
import com.garnonex.finance.view.home.fragment.HomefindFragment;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.google.gson.JsonObject;
import com.lanretor.sunupdate.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * MainActivity's five tabs against the API stand-in: each tab shows what the stand-in computed for
 * the logged-in user, and its actions reach the stand-in.
 */
public class MainTabsTest extends AppTest {

    /** Chooses the tab of this radio button; gives the view of its fragment. */
    static View tab(MainActivity main, int radio, String tag) {
        // The fragment is added by a transaction that runs on the main looper, so it only exists
        // after waitFor has idled it, and its view only after it is created.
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
        // A row that is not laid out has no view holder, so it is scrolled to and the looper is
        // run until one is bound; a position past the list's end times out after ten seconds.
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The name box UpNameDialog adds under its message. */
    static EditText nameBox(Dialog dialog) {
        // This relies on the dialog's layout order: the name box is the third child of the message
        // view's parent.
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
        // The count before booking is the index the new order gets: with 3 rows stored, the new
        // one is at index 3.
        int booked = server.store.rows("pub_orders").size();
        row(home, R.id.home_cousser_list, pos).findViewById(R.id.tv_open_bt).performClick();
        // A final copy of pos is needed for use inside the lambda.
        int at = pos;
        waitFor(() -> !"去预约".equals(((TextView) row(home, R.id.home_cousser_list, at).findViewById(R.id.tv_open_bt)).getText().toString()));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.store.rows("pub_orders").get(booked);
        // 10002 is the uid of the account logged in at the start of this test.
        assertEquals("10002", order.get("uid").getAsString());
    }

    @Test
    public void homeRoutesBannersAndStarsByType() {
        MainActivity main = main();
        // Logged out, MainActivity starts the login choice itself; consuming it here means the
        // next call returns the intent from the tap.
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
        // With nobody logged in, the link is built with uid=0.
        assertEquals(System.getProperty("finance.baseurl") + "article/Details?uid=0&id=3", web.getStringExtra("path"));
    }

    @Test
    public void homeBestSellerAndCombatTileOpenWhatTheyName() {
        MainActivity main = main();
        next(main); // the login choice
        View home = main.getSupportFragmentManager().findFragmentByTag("mAnalysisFragment").getView();
        // 畅销套餐 always opens course 22, with its catalogue
        row(home, R.id.rv_home_tab, 1).performClick();
        // Course 22's title comes from the store, so the check follows the seed data and not a
        // fixed string.
        CourseDetActivity det = CourseTest.next(main, CourseDetActivity.class);
        String title = server.store.find("courses", "course_id", "22").get("course_title").getAsString();
        waitFor(() -> CourseTest.shown(det).contains(title));
        det.findViewById(R.id.rl_ml_course).performClick();
        waitFor(() -> CourseTest.shown(det).contains("第一章 基金组合\n组合配置的思路"));

        // the 实战课堂 tile plays its course's video: the player gets the vid, and reports that there is no video service
        row(home, R.id.rv_yj_gushi, 0).performClick();
        PlayActivity play = CourseTest.next(main, PlayActivity.class);
        assertEquals(server.store.find("courses", "course_id", "2").get("video").getAsString(), play.getIntent().getStringExtra("vid"));
        // Moving the looper's clock by 50 ms fires the delayed work that shows the error dialog of
        // the player.
        idleFor(50);
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("网络异常，无法连接视频服务"));
    }

    @Test
    public void newerVersionDownloadsAndStartsTheInstall() throws IOException {
        login("13800000001", "123456");
        JsonObject version = server.store.find("versions", "types", "2");
        // The store's row is changed before MainActivity starts, so the version check it makes on
        // start sees a newer version with this download address.
        version.addProperty("version", "1.3.0");
        version.addProperty("download_url", "{base}download/finance-1.3.0.apk");
        MainActivity main = main();
        // The same predicate is used both to wait for the dialog and to pick it out of every
        // dialog shown.
        Predicate<Dialog> asksToUpdate = d -> shownText(d.getWindow().getDecorView()).contains("发现新版本");
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(asksToUpdate));
        AlertDialog update = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(asksToUpdate).findFirst().get();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs off the main thread, so the looper runs until the install intent has
        // been started.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = next(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file saved on the device must equal, byte for byte, the file the server serves.
        assertArrayEquals(server.store.file("download/finance-1.3.0.apk"), Files.readAllBytes(new File(Config.saveFilePath).toPath()));
    }

    @Test
    public void combatShowsPlansByGainAndOpensACase() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View combat = tab(main, R.id.rd_homef2, "combatFragment");
        List<JsonObject> byGain = server.store.rows("plans").stream()
                .sorted(Comparator.comparingDouble((JsonObject p) -> -Double.parseDouble(p.get("inmoney").getAsString().replace("%", ""))))
                .collect(Collectors.toList());
        // The ranking list's text starts with the best plan's name only once the reply has been
        // shown in the server's order.
        waitFor(() -> shownText(combat.findViewById(R.id.rv_ranking)).startsWith(byGain.get(0).get("names").getAsString()));
        // The VIP notice stays hidden for user 10001, in contrast with combatMoreIsForVipOnly.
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
        // A user without VIP gets only the notice dialog.
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("仅限VIP会员查看"));
        // Logged in, MainActivity starts no login choice, so a null intent means the tap started
        // nothing.
        assertNull(next(main));
    }

    @Test
    public void learningCentreShowsBoughtCourses() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View find = tab(main, R.id.rd_daily, "findFragment");
        // only the learning centre shows; the tabs added with it stay hidden, and home is not added twice
        assertEquals(List.of(main.getSupportFragmentManager().findFragmentByTag("findFragment")),
                main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl && !f.isHidden()).collect(Collectors.toList()));
        // Exactly one HomefindFragment must exist, so choosing a tab does not add the home
        // fragment again.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomefindFragment).count());
        // seed: user 10001 has bought course 1
        String title = server.store.find("courses", "course_id", "1").get("course_title").getAsString();
        // The list's text starts with the title of course 1 once the bought courses have loaded.
        waitFor(() -> shownText(find.findViewById(R.id.rv_my_course)).startsWith(title));
        row(find, R.id.rv_my_course, 0).performClick();
        Intent course = next(main);
        assertEquals(MyCourseDetActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("courseid"));
    }

    /** The CDN lines the large-class room's switch dialog lists. */
    static RadioGroup cdnLines(LiveRoomActivity room) {
        room.findViewById(R.id.switch_cdn_iv).performClick();
        // Idling the main looper lets the dialog fragment be added before it is looked up by its
        // tag; each call opens the dialog again.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("CDNSwitchDialog")).requireView().findViewById(R.id.radio_group);
    }

    @Test
    public void learningCentreTodayLiveEntersTheLargeClassRoom() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View find = tab(main, R.id.rd_daily, "findFragment");
        // seed: lesson 107 of the bought course 1 is a large-class live (livetype 1) on now
        int pos = 0;
        while (!shownText(row(find, R.id.rv_today_openl_list, pos)).contains("定投组合大班课\n")) pos++;
        View live = row(find, R.id.rv_today_openl_list, pos);
        assertEquals("直播中", ((TextView) live.findViewById(R.id.tv_good_course)).getText().toString());
        live.findViewById(R.id.tv_good_course).performClick();
        // The room is started after a reply arrives, so the looper runs until its intent is there.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        LiveRoomActivity room = CourseTest.next(main, LiveRoomActivity.class);
        // The sign extra passed to the room holds the room id from the seed data.
        assertEquals(2612150005L, ((LPSignEnterRoomModel) room.getIntent().getSerializableExtra("sign")).roomId);
        shadowOf(Looper.getMainLooper()).idle();

        // the PPT menu shows; a student cannot start the class and has no hands-up list
        View right = room.findViewById(R.id.right_container);
        assertTrue(right.isShown());
        assertEquals(View.GONE, right.findViewById(R.id.ivHandsUpImg).getVisibility());
        assertEquals(View.GONE, right.findViewById(R.id.tvHandsUpCount).getVisibility());
        // The parent's first child, beside the hands-up views, is hidden too.
        assertEquals(View.GONE, ((ViewGroup) right.findViewById(R.id.ivHandsUpImg).getParent()).getChildAt(0).getVisibility());

        RadioGroup lines = cdnLines(room);
        assertEquals(2, lines.getChildCount());
        assertEquals("线路1（主）", ((RadioButton) lines.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) lines.getChildAt(0)).isChecked());
        lines.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is opened again, so the checked second line shows that the choice was kept
        // beyond the first dialog.
        assertTrue(((RadioButton) cdnLines(room).getChildAt(1)).isChecked());
    }

    @Test
    public void learningCentreWithoutCoursesShowsTheEmptyState() throws IOException {
        login("13900000002", "abc12345");
        MainActivity main = main();
        View find = tab(main, R.id.rd_daily, "findFragment");
        // An adapter on this list marks that the tab's data has loaded, and only then is the empty
        // state checked.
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
        // The end-of-service text equals the user's vip_end field in the store.
        waitFor(() -> ((TextView) serve.findViewById(R.id.tv_server_end_time)).getText().toString().equals(user.get("vip_end").getAsString()));
        assertEquals(View.GONE, serve.findViewById(R.id.ll_no_buy).getVisibility());
        assertEquals(View.VISIBLE, serve.findViewById(R.id.ll_jj_group).getVisibility());
        serve.findViewById(R.id.rl_jj_chicang).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = next(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page is built with the intent the row started, so it gets the title and the address
        // the row set.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("基金持仓", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.base_webview)).getLastLoadedUrl().endsWith("howbuy/auth?uid=10001"));
    }

    @Test
    public void serviceWithoutVipOffersTheVipCourse() throws IOException {
        login("13900000002", "abc12345");
        MainActivity main = main();
        View serve = tab(main, R.id.rd_serve, "serveFragment");
        // As in the empty-state test, an adapter on the course list marks that the reply has been
        // shown.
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
        // The student ID line appears once the user's reply has been shown.
        waitFor(() -> shownText(me).contains("学员ID：" + user.get("student_id").getAsString()));
        TextView name = me.findViewById(R.id.me_tv_name);
        assertEquals(user.get("username").getAsString(), name.getText().toString());
        // seed: 10001 has unread messages; the dot shows right beside 消息 and the text keeps its place
        View dot = me.findViewById(R.id.iv_isshow), text = me.findViewById(R.id.tv_message), bar = me.findViewById(R.id.rl_right);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        // Moving the clock on lets the layout pass that places the dot run before its position is
        // read.
        idleFor(50);
        // The dot starts where the text ends, and the bar is exactly as wide as its paddings plus
        // the text; with paddings of 10 and a text of 40 the bar is 60, the text ends at 50, and
        // the dot must end by 60.
        assertEquals(text.getRight(), dot.getLeft());
        assertEquals(bar.getPaddingLeft() + text.getWidth() + bar.getPaddingRight(), bar.getWidth());
        assertTrue(dot.getRight() <= bar.getWidth());

        name.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        nameBox(dialog).setText("张小明");
        dialog.findViewById(R.id.positive).performClick();
        waitFor(() -> name.getText().toString().equals("张小明"));
        // The rename reaches the store's row for 10001, which user refers to.
        assertEquals("张小明", user.get("username").getAsString());
    }

    @Test
    public void renameAfterTheSessionEndedAsksToLogInAgain() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View me = tab(main, R.id.rd_me, "meFragment");
        waitFor(() -> shownText(me).contains("学员ID："));
        // The server forgets the token the app still holds, so the next request is refused as if
        // the session had ended.
        server.store.logout(DbUserInfoUtils.getInstance(main).getUserInfo().getToken());
        me.findViewById(R.id.iv_upname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        nameBox(dialog).setText("张小明");
        dialog.findViewById(R.id.positive).performClick();
        waitFor(() -> "请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DbUserInfoUtils.getInstance(main).getIsLogin());
        // The refused rename leaves the stored username at its seed value.
        assertEquals("张晓明", server.store.find("users", "uid", "10001").get("username").getAsString());
    }

    @Test
    public void meLoggedOutSendsRowsToLogin() {
        MainActivity main = main();
        next(main); // the login choice MainActivity opens itself
        View me = tab(main, R.id.rd_me, "meFragment");
        // Logged out, the name field shows the login text, and tapping it opens the login choice.
        assertEquals("登录/注册", ((TextView) me.findViewById(R.id.me_tv_name)).getText().toString());
        me.findViewById(R.id.me_tv_name).performClick();
        assertEquals(LogingTypeActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
