/*
 * Drives the course screens end to end against the test server's data store, checking what the
 * screens show against the store's rows. A test logs in first, except the logged-out one, then
 * builds one activity with Robolectric. Each tap that starts a screen is followed by `next`, which
 * takes the started intent and builds the activity from it, so every step runs on the previous
 * screen's real intent. The static helpers `shown`, `next`, `row` and `tapOnce` are also imported
 * by the open-class and order tests. Study-time checks count the `learn_logs` rows before an
 * action and read the row appended at that index.
 */
package com.garnonex.finance.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveshow.ui.LiveShowActivity;
import com.baijiayun.liveshow.ui.mainvideopanel.MainVideoFragment;
import com.garnonex.finance.AppTest;
import com.garnonex.finance.R;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Courses, checkout and study against the API stand-in: the course list and detail, paying with a
 * gift card (the order stays unpaid), a bought course's video and live lessons.
 */
public class CourseTest extends AppTest {

    /**
     * Joins the visible text of the whole window through the inherited `shownText`, so checks can
     * match text from any view on the screen.
     */
    public static String shown(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    /** Starts the screen the activity asked for, checking it is the one expected. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // `getNextStartedActivity` takes the intent off the shadow's queue, so a second call sees
        // the next start and not this one; a screen that started nothing gives null here and the
        // test fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent carries its extras, such as `courseid`, into the new
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at pos once the list has its data, scrolled into view. */
    public static View row(RecyclerView list, int pos) {
        // Waits until the adapter holds more than `pos` items: for `pos` 2, that is at least
        // three.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.scrollToPosition(pos);
        // The scroll only asks for a layout, so the main looper runs briefly first; without this,
        // `findViewByPosition` can return null for a row that is not yet laid out.
        idleFor(50);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /** Taps a view whose handler takes one tap in half a second (ClickUtils). */
    static void tapOnce(View view) throws InterruptedException {
        // 510 ms is just over the half second the handler needs between taps, so this tap is never
        // dropped as a repeat of an earlier one.
        Thread.sleep(510);
        view.performClick();
    }

    static JsonObject course(String id) {
        // Finds the `courses` row whose `course_id` equals `id`.
        return server.store.find("courses", "course_id", id);
    }

    @Test
    public void courseListFromLearningCentreOpensDetail() throws Exception {
        login("13900000002", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rd_daily).performClick();
        // The learning-centre tab builds its content after the tap, so the test waits until
        // `tv_yk` exists and is shown before tapping it.
        waitFor(() -> main.findViewById(R.id.tv_yk) != null && main.findViewById(R.id.tv_yk).isShown());
        main.findViewById(R.id.tv_yk).performClick();
        AllCourseListActivity list = next(main, AllCourseListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_course_list);
        row(rows, 0);
        // The list shows one row for each row in the `courses` table, unfiltered.
        assertEquals(server.store.rows("courses").size(), rows.getAdapter().getItemCount());
        String first = shownText(rows.getChildAt(0));
        JsonObject c1 = server.store.rows("courses").get(0);
        assertTrue(first.contains(c1.get("course_title").getAsString()));
        // Price and sales count share one text run: a `sale_num` of 120 and a price of 699.00 give
        // "120已学习\n¥699.00".
        assertTrue(first.contains(c1.get("sale_num").getAsInt() + "已学习\n¥" + c1.get("actual_price").getAsString()));

        // The second row opens course 2, which the check at 85 reads by that id.
        rows.getChildAt(1).performClick();
        CourseDetActivity det = next(list, CourseDetActivity.class);
        TextView buy = det.findViewById(R.id.tv_isbuy);
        waitFor(() -> buy.getText().length() > 0);
        JsonObject c2 = course("2");
        // This user has not bought course 2, so the button offers to buy, not to study.
        assertEquals("立即购买", buy.getText().toString());
        assertTrue(shown(det).contains(c2.get("course_title").getAsString() + "\n" + c2.get("desc").getAsString()));
        assertTrue(shown(det).contains("¥" + c2.get("actual_price").getAsString()));
        // course_type 5 renames the catalogue tab, which lists the course's chapters
        det.findViewById(R.id.rl_ml_course).performClick();
        waitFor(() -> shown(det).contains("第一章 看懂财报"));
        assertTrue(shown(det).contains("基金实战课"));
    }

    @Test
    public void checkoutWithGiftCardsLeavesOrderUnpaid() throws Exception {
        // This login is the user whose orders carry uid 10001 (see 121).
        login("13800000001", "123456");
        CourseDetActivity det = Robolectric.buildActivity(CourseDetActivity.class, new Intent().putExtra("courseid", "2")).setup().get();
        TextView buy = det.findViewById(R.id.tv_isbuy);
        waitFor(() -> buy.getText().toString().equals("立即购买"));
        buy.performClick();
        PaymentActivity pay = next(det, PaymentActivity.class);
        TextView payable = pay.findViewById(R.id.tv_payprice);
        // ¥699.00 is course 2's full price before any card.
        waitFor(() -> payable.getText().toString().equals("¥699.00"));

        // a card of money off, then a discount card: the payable price follows the card picked
        RecyclerView cards = pay.findViewById(R.id.rv_card_select);
        pay.findViewById(R.id.ll_select_card).performClick();
        assertTrue(shownText(row(cards, 0)).contains("¥50\n新人礼金卡"));
        row(cards, 0).performClick();
        pay.findViewById(R.id.iv_close).performClick();
        // The ¥50 card takes 699.00 down to 649.00.
        assertEquals("¥649.00", payable.getText().toString());
        pay.findViewById(R.id.ll_select_card).performClick();
        assertTrue(shownText(row(cards, 2)).contains("85折\n实战营85折"));
        row(cards, 2).performClick();
        pay.findViewById(R.id.iv_close).performClick();
        // Picking the 85% card replaces the ¥50 card rather than adding to it: 699.00 × 0.85 =
        // 594.15, whereas both together would give 551.65.
        assertEquals("¥594.15", payable.getText().toString());

        // `tapOnce` is needed because the commit button ignores a tap within half a second of the
        // last one.
        tapOnce(pay.findViewById(R.id.tv_commit_order));
        // The order is created and the prepay step runs, but no WeChat app is installed, so
        // payment stops at this toast.
        waitFor(() -> "您还没有安装微信...".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.store.rows("orders").stream().filter(o -> o.get("uid").getAsString().equals("10001")
                && o.get("courseid").getAsInt() == 2).findFirst().get();
        // The order keeps the discounted price the screen showed, and the id of the card picked at
        // 115.
        assertEquals("¥" + order.get("actual_price").getAsString(), payable.getText().toString());
        assertEquals("3", order.get("cardid").getAsString());
        assertTrue(order.has("prepayid"));
        // A `pay_status` of 0 means the order is created but not paid.
        assertEquals(0, order.get("pay_status").getAsInt());
    }

    @Test
    public void loggedOutBuyerAndTrialViewerAreSentToLogin() {
        // No login in this test, so both the buy button and a trial lesson must send the user to
        // the login screen.
        CourseDetActivity det = Robolectric.buildActivity(CourseDetActivity.class, new Intent().putExtra("courseid", "2")).setup().get();
        TextView buy = det.findViewById(R.id.tv_isbuy);
        waitFor(() -> buy.getText().length() > 0);
        buy.performClick();
        assertEquals(LogingTypeActivity.class.getName(), shadowOf(det).getNextStartedActivity().getComponent().getClassName());
        det.findViewById(R.id.rl_ml_course).performClick();
        RecyclerView chapters = det.findViewById(R.id.rv_ml_list);
        // Chapters and their lessons are nested lists: row 0 of the chapter list holds its own
        // `rv_less` list, and that list's row 0 is tapped.
        row(((RecyclerView) row(chapters, 0).findViewById(R.id.rv_less)), 0).performClick();
        // Reads a second started intent, because the first was already taken at 135.
        assertEquals(LogingTypeActivity.class.getName(), shadowOf(det).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the bought course 1 from its detail ("立即学习"). */
    private MyCourseDetActivity myCourse() {
        // Needs a login done first: course 1 is one the logged-in user bought, which is why the
        // button reads "立即学习".
        CourseDetActivity det = Robolectric.buildActivity(CourseDetActivity.class, new Intent().putExtra("courseid", "1")).setup().get();
        TextView buy = det.findViewById(R.id.tv_isbuy);
        waitFor(() -> buy.getText().toString().equals("立即学习"));
        buy.performClick();
        return next(det, MyCourseDetActivity.class);
    }

    /** The lesson row pos of chapter chapter in the study page. */
    private static View lesson(MyCourseDetActivity my, int chapter, int pos) {
        // Same nesting as at 138: each chapter row of `rv_course_stud` holds a lesson list,
        // `rv_less_item`, and `pos` indexes into that.
        return row(row(my.findViewById(R.id.rv_course_stud), chapter).findViewById(R.id.rv_less_item), pos);
    }

    @Test
    public void videoLessonPlaysAndRecordsStudyTime() throws Exception {
        login("13800000001", "123456");
        MyCourseDetActivity my = myCourse();
        View watched = lesson(my, 0, 0);
        assertTrue(shown(my).contains("基金定投2026冬季班"));
        assertTrue(shown(my).contains("购买后一年内有效"));
        // A lesson row joins its title, progress and both buttons into one text, in that order.
        assertTrue(shownText(watched).contains("什么是基金\n已学习100%\n做练习\n立即学习"));
        assertTrue(shownText(lesson(my, 0, 2)).contains("开班直播：理财第一课"));
        assertTrue(shownText(lesson(my, 0, 2)).contains("看回放"));

        // Lesson 1 of chapter 0 is a video; `tv_lf` is its study button.
        tapOnce(lesson(my, 0, 1).findViewById(R.id.tv_lf));
        PlayActivity play = next(my, PlayActivity.class);
        assertEquals("基金的分类与选择", ((TextView) play.findViewById(R.id.tv_video_title)).getText().toString());
        idleFor(50);
        // no video service here: the player reports it
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("网络异常，无法连接视频服务"));
        // Rows already in `learn_logs`; the row this visit adds is expected at exactly this index.
        long before = server.store.rows("learn_logs").size();
        play.findViewById(R.id.iv_paly_back).performClick();
        waitFor(play::isFinishing);
        JsonObject log = server.store.rows("learn_logs").get((int) before);
        // Leaving the player logs the watched lesson (102) under the course (1).
        assertEquals("102", log.get("course_lesson").getAsString());
        assertEquals("1", log.get("course_class").getAsString());
    }

    @Test
    public void liveLessonOpensLiveShowRoom() throws Exception {
        login("13800000001", "123456");
        // The controller is kept so that the screen can be paused and resumed at 203.
        ActivityController<MyCourseDetActivity> controller = Robolectric.buildActivity(MyCourseDetActivity.class,
                new Intent().putExtra("courseid", "1")).setup();
        MyCourseDetActivity my = controller.get();
        // Chapter 1's first lesson is the live one.
        View live = lesson(my, 1, 0);
        assertTrue(shownText(live).contains("定投实战直播课"));
        assertTrue(shownText(live).contains("直播中"));
        tapOnce(live.findViewById(R.id.tv_lf));

        // The room is started only after a reply comes back, so the test waits using `peek`, which
        // leaves the intent in place for `next` to take.
        waitFor(() -> shadowOf(my).peekNextStartedActivity() != null);
        LiveShowActivity room = next(my, LiveShowActivity.class);
        LPSignEnterRoomModel sign = (LPSignEnterRoomModel) room.getIntent().getSerializableExtra("sign");
        // The room id in the sign model is lesson 104's `online_interface` value, and the user
        // number is the logged-in uid.
        assertEquals(server.store.find("lessons", "lesson_id", "104").get("online_interface").getAsLong(), sign.roomId);
        assertEquals("10001", sign.user.number);
        assertNotNull(sign.sign);
        idleFor(50);
        // After a short idle, the room has put its main video fragment in place.
        assertTrue(room.getSupportFragmentManager().findFragmentById(com.baijiayun.liveshow.ui.R.id.bjls_main_video_container) instanceof MainVideoFragment);

        // back from the room, the time spent is recorded on the lesson
        long before = server.store.rows("learn_logs").size();
        // Pausing then resuming stands for coming back from the room; the resume is what records
        // the time spent.
        controller.pause().resume();
        waitFor(() -> server.store.rows("learn_logs").size() > before);
        assertEquals("104", server.store.rows("learn_logs").get((int) before).get("course_lesson").getAsString());
    }
}
