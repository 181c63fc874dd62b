/*
 * Drives TestActivity and the screens around it in Robolectric, against the server's store.
 * Helpers do the tapping: open builds TestActivity and waits for its pager; page reaches the
 * option list of a question's fragment; tap clicks an option row; answer walks the pages and
 * presses commit after each. submit confirms the dialog and waits for a new exams row, and scored
 * chains answer and submit and then reads the score card. submitted posts an answer set straight
 * to dotest/add without the UI, so the list and detail screens can be checked against known
 * answers, and exams and lastExam filter the stored exams rows by uid and paper.
 */
package com.garnonex.finance.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.finance.AppTest;
import com.garnonex.finance.R;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.view.my.activity.MyQuestionActivity;
import com.garnonex.finance.view.my.activity.MyQuestionDetActivity;
import com.garnonex.finance.view.my.activity.MyTestActivity;
import com.garnonex.finance.view.my.activity.MyTestDetActivity;
import com.garnonex.finance.widget.RadarTestView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Timed papers: the risk assessment from its entry screen to the result, a lesson exam from the
 * score card to the certificate, and the submit rules of TestActivity (every question answered,
 * one submission, time up).
 */
public class AssessmentTest extends AppTest {

    @Test
    public void riskAssessmentShowsTheLevelOfTheAnswers() throws Exception {
        // This user's exams are stored with uid 10002, which is the uid lastExam reads below.
        login("13900000002", "abc12345");
        Intent start = fromEntry();
        // For a user who has not yet taken the assessment, the entry sends paper 7 to
        // TestActivity.
        assertEquals("7", start.getStringExtra("paper_id"));

        TestActivity test = open(start);
        // Picks options 0 to 4 on the five pages; the stored score of 15 shows those rows are
        // worth 1 to 5 points in that order.
        answer(test, 0, 1, 2, 3, 4);
        submit(test);
        // The newest exams row for uid 10002 on paper 7 is the one submit just waited for.
        JsonObject exam = lastExam("10002", 7);
        assertEquals(1 + 2 + 3 + 4 + 5, exam.get("score").getAsInt());
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is keyed by that exams row's id, passed as examid.
        assertEquals(exam.get("id").getAsString(), result.getStringExtra("examid"));

        TestResultActivity shown = Robolectric.buildActivity(TestResultActivity.class, result).setup().get();
        TextView level = shown.findViewById(R.id.tv_examdesc_title);
        // Polls until the level title has text, since it is only filled once the result arrives.
        waitFor(() -> level.length() > 0);
        // 15 points reach the level starting at 15
        assertEquals("平衡型", level.getText().toString());
        assertTrue(shownText(shown.getWindow().getDecorView()).contains("您的风险承受能力为平衡型"));
        // 分享结果 saves the share card as an image for the share sheet, which is not there
        grantStorage();
        shown.findViewById(R.id.tv_share).performClick();
        // A short idle lets the image be written and the toast be shown before both are checked.
        idleFor(100);
        assertTrue(new File(shown.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "yinglc_pic.png").length() > 0);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // once done, the entry opens the result of that assessment
        Intent done = fromEntry();
        // With an exam now stored, the same tap starts TestResultActivity instead of a new paper.
        assertEquals(TestResultActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(exam.get("id").getAsString(), done.getStringExtra("examid"));
    }

    @Test
    public void myAssessmentsListTheLastResult() throws Exception {
        login("13800000001", "123456");
        // Posts paper 7 directly with answertime 65; the option map links each question id to the
        // chosen option id.
        String id = submitted("7", "{\"1\":\"15\",\"2\":\"25\",\"3\":\"35\",\"4\":\"44\",\"5\":\"55\"}");
        MyTestActivity list = Robolectric.buildActivity(MyTestActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_my_test_list);
        // Polls the child count, not the adapter count, because a row's text can only be read once
        // the row has been laid out.
        waitFor(() -> rows.getChildCount() > 0);
        View risk = rows.getChildAt(0);
        // 24 points: the level from 20 up
        assertTrue(shownText(risk).startsWith("投资风险承受能力测评\n进取型\n"));
        // The 65 seconds from answertime=65 show as 1 minute 5 seconds: 65 / 60 = 1 and 65 % 60 =
        // 5.
        assertTrue(shownText(risk).contains("用时：1分5秒"));
        risk.findViewById(R.id.tv_look_test_det).performClick();
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(id, result.getStringExtra("examid"));
    }

    @Test
    public void assessmentDetailDrawsTheRadarOfTheAnswers() throws Exception {
        login("13800000001", "123456");
        // These are the same answers as the test above, so the detail screen should show the same
        // level.
        String id = submitted("7", "{\"1\":\"15\",\"2\":\"25\",\"3\":\"35\",\"4\":\"44\",\"5\":\"55\"}");
        // nothing starts this screen; it reads exam_id
        MyTestDetActivity det = Robolectric.buildActivity(MyTestDetActivity.class, new Intent().putExtra("exam_id", id)).setup().get();
        RadarTestView radar = det.findViewById(R.id.radarview);
        // Waits until the radar has data, then expects one value per answered question in question
        // order, with the fourth at 80.
        waitFor(() -> !radar.getData().isEmpty());
        assertEquals(List.of(100.0, 100.0, 100.0, 80.0, 100.0), radar.getData());
        assertTrue(shownText(det.getWindow().getDecorView()).contains("共作答5道题\n"));
        assertEquals("进取型", ((TextView) det.findViewById(R.id.tv_examdesc_title)).getText().toString());
    }

    @Test
    public void questionBankListsPracticeAndReviewsIt() throws Exception {
        login("13900000002", "abc12345");
        // Paper 11 is answered with one option each for questions 11 and 12, and with three
        // options for question 13.
        String id = submitted("11", "{\"11\":\"112\",\"12\":\"121\",\"13\":\"131,132,134\"}");
        MyQuestionActivity bank = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        RecyclerView rows = bank.findViewById(R.id.rv_question_list);
        waitFor(() -> rows.getChildCount() > 0);
        // two of three right
        assertTrue(shownText(rows.getChildAt(0)).startsWith("第一章 课后练习\n题目总数3道题"));
        // Two of three right is 66.67, which is shown rounded as 67.
        assertEquals("67", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_my_score)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent det = shadowOf(bank).getNextStartedActivity();
        assertEquals(id, det.getStringExtra("exam_id"));

        MyQuestionDetActivity review = Robolectric.buildActivity(MyQuestionDetActivity.class, det).setup().get();
        RecyclerView questions = review.findViewById(R.id.rv_question_item);
        waitFor(() -> questions.getChildCount() > 0);
        assertEquals("67分", ((TextView) review.findViewById(R.id.tv_score)).getText().toString());
        // The second question may be off screen, so it is scrolled into place and laid out first;
        // findViewHolderForAdapterPosition returns null for a position that is not bound.
        questions.scrollToPosition(1);
        idleFor(100);
        View second = questions.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(shownText(second).startsWith("2.货币基金的主要投资对象是？\n"));
        assertTrue(shownText(second).contains("正确答案：B"));
        // the wrong pick (121, A) is marked as an error
        RecyclerView options = second.findViewById(R.id.rv_detitem);
        // getCreatedFromResId gives the drawable resource that the first option's marker was built
        // from.
        assertEquals(R.mipmap.icon_error, shadowOf(options.getChildAt(0).findViewById(R.id.iv_isright).getBackground()).getCreatedFromResId());

        // this user has no exams: the exams tab shows the empty view
        bank.findViewById(R.id.rl_st).performClick();
        // The method reference binds to the view found once, so isShown is polled on that same
        // view.
        waitFor(bank.findViewById(R.id.rl_null_data)::isShown);
    }

    @Test
    public void passedLessonExamGivesTheCertificate() throws Exception {
        login("13800000001", "123456");
        // Permission is granted up front because a passed exam asks for storage before it fetches
        // its certificate.
        grantStorage();
        // what MyCourseDetActivity sends for lesson 106 (结业考试) of class 1
        TestActivity test = open(lesson("12", "106", "1"));
        // Options 0, 3, 0, 0 on the four pages are all right, giving a score of 100.
        assertEquals("100", scored(test, 0, 3, 0, 0));
        test.findViewById(R.id.tv_look_det).performClick();
        Intent det = shadowOf(test).getNextStartedActivity();
        assertEquals(MyQuestionDetActivity.class.getName(), det.getComponent().getClassName());
        // The review screen gets the id of the newest exams row for uid 10001 on paper 12.
        assertEquals(lastExam("10001", 12).get("id").getAsString(), det.getStringExtra("exam_id"));

        MyQuestionDetActivity review = Robolectric.buildActivity(MyQuestionDetActivity.class, det).setup().get();
        View card = review.findViewById(R.id.rl_card_pop);
        // The certificate card is polled until shown, because it appears only after the review
        // screen has loaded the result.
        waitFor(card::isShown);
        String course = server.store.find("courses", "course_id", "1").get("course_title").getAsString();
        assertTrue(((TextView) review.findViewById(R.id.tv_pop_title)).getText().toString().contains(course));
        // Exactly one certs row may point at this exam, so a second certificate for the same exam
        // fails the check.
        assertEquals(1, server.store.rows("certs").stream().filter(c -> c.get("exam_id").getAsString().equals(det.getStringExtra("exam_id"))).count());
    }

    @Test
    public void failedLessonExamGivesNoCertificate() throws Exception {
        login("13800000001", "123456");
        TestActivity test = open(lesson("12", "106", "1"));
        // two of four right: 50 points
        assertEquals("50", scored(test, 0, 3, 1, 1));
        test.findViewById(R.id.tv_look_det).performClick();
        Intent det = shadowOf(test).getNextStartedActivity();
        MyQuestionDetActivity review = Robolectric.buildActivity(MyQuestionDetActivity.class, det).setup().get();
        TextView mine = review.findViewById(R.id.tv_score);
        // Polls until the score text is filled before comparing it.
        waitFor(() -> mine.length() > 0);
        assertEquals("50分", mine.getText().toString());
        // a passed exam would ask for storage before fetching its certificate
        assertNull(shadowOf(review).getLastRequestedPermission());
        assertTrue(!review.findViewById(R.id.rl_card_pop).isShown());
    }

    @Test
    public void submitNeedsEveryAnswerAndHappensOnce() throws Exception {
        login("13800000001", "123456");
        // Paper 1 with examid 0 and no lesson extras; for this kind of paper the result link leads
        // to MyTestActivity, as checked at the end.
        TestActivity test = open(new Intent().putExtra("paper_id", "1").putExtra("examid", "0"));
        // Answers the first three pages and leaves the last two blank. Commit on the last page
        // then gives the unanswered toast and no confirm dialog.
        answer(test, 0, 1, 1, -1, -1);
        assertEquals("还有题未答", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // The exams count before submitting, so the test can show the count grows by exactly one.
        long before = exams("10001", 1).size();
        // Fills the pages at index 3 and 4, the second with two options, so every page is now
        // answered.
        tap(page(test, 3), 0);
        tap(page(test, 4), 0);
        tap(page(test, 4), 1);
        // q1-q3 right, q4 (multi) half chosen, q5 (multi) two of three: 3 of 5 right
        assertEquals("60", scored(test));
        // the countdown (15 minutes) stops at the submit and never submits again
        TextView clock = test.findViewById(R.id.tv_times);
        String stopped = clock.getText().toString();
        // Sixteen minutes of idle time run past the 15-minute limit; the clock text must stay the
        // same and no further exams row may appear.
        idleFor(16 * 60_000);
        assertEquals(stopped, clock.getText().toString());
        assertEquals(before + 1, exams("10001", 1).size());
        test.findViewById(R.id.tv_look_det).performClick();
        assertEquals(MyTestActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timeUpSubmitsWhatIsAnsweredOrCloses() throws Exception {
        login("13800000001", "123456");
        long before = exams("10001", 11).size();
        // Paper 11 under lesson 101 of class 1, with only the option at row 1 of the first page
        // chosen before the time runs out.
        TestActivity test = open(lesson("11", "101", "1"));
        tap(page(test, 0), 1);
        // Idling ten minutes and one second lets the paper's countdown run out, which submits
        // whatever is answered.
        idleFor(10 * 60_000 + 1000);
        TextView score = test.findViewById(R.id.tv_pop_score);
        waitFor(() -> score.isShown());
        assertEquals(before + 1, exams("10001", 11).size());
        // one of three right
        assertEquals("33", score.getText().toString());

        // A second run with nothing answered: when time is up the screen closes with the exam-over
        // toast and adds no exams row.
        TestActivity idle = open(lesson("11", "101", "1"));
        idleFor(10 * 60_000 + 1000);
        assertEquals("考试结束", ShadowToast.getTextOfLatestToast());
        assertTrue(idle.isFinishing());
        assertEquals(before + 1, exams("10001", 11).size());
    }

    @Test
    public void aPaperTheStandInRefusesCloses() throws Exception {
        login("13800000001", "123456");
        // The server gives no paper 99, so the screen finishes after its toast; open is not used
        // because its wait for a pager adapter would never end.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("paper_id", "99")).setup().get();
        waitFor(test::isFinishing);
        assertEquals("暂无试题", ShadowToast.getTextOfLatestToast());
    }

    /** Taps 风险测评 on the entry screen once the user's assessments are in; gives what it starts. */
    private static Intent fromEntry() {
        FinancialersActivity entry = Robolectric.buildActivity(FinancialersActivity.class).setup().get();
        // The click is repeated inside the poll because the tap starts nothing until the user's
        // assessments have loaded. peek leaves the intent in place for the get below.
        waitFor(() -> {
            entry.findViewById(R.id.tv_fengxian_test).performClick();
            return shadowOf(entry).peekNextStartedActivity() != null;
        });
        return shadowOf(entry).getNextStartedActivity();
    }

    private static void grantStorage() {
        // Grants both storage permissions on the application's shadow, so permission checks by any
        // activity see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Submits a paper for the logged-in user straight to the stand-in; gives the exam id. */
    private static String submitted(String paper, String option) throws IOException {
        // The option JSON is URL-encoded into the query. The token header names the logged-in
        // user, so login must run first.
        URL url = new URL(System.getProperty("finance.baseurl") + "dotest/add?answertime=65&paper_id=" + paper + "&option=" + URLEncoder.encode(option, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("token", DbUserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getToken());
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Reads data.exam_id from the JSON reply; a reply without a data object throws here.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").get("exam_id").getAsString();
        }
    }

    private static Intent lesson(String paper, String lessonid, String classesid) {
        return new Intent().putExtra("paper_id", paper).putExtra("lessonid", lessonid).putExtra("classesid", classesid);
    }

    /** Opens TestActivity and waits for the paper's pages. */
    private static TestActivity open(Intent intent) {
        // setClass points the caller's intent at TestActivity and keeps its extras. The short idle
        // after the adapter appears lets the first page's fragment build its view.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), TestActivity.class)).setup().get();
        ViewPager pager = test.findViewById(R.id.test_vp);
        waitFor(() -> pager.getAdapter() != null);
        idleFor(100);
        return test;
    }

    private static RecyclerView page(TestActivity test, int index) {
        ViewPager pager = test.findViewById(R.id.test_vp);
        idleFor(100);
        // Reads the option list from the fragment that getItem returns for that index; getView is
        // non-null only once that fragment has created its view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_detitem);
    }

    private static void tap(RecyclerView rows, int row) {
        // Scrolls first so the row is bound, and idles so layout runs before the view holder is
        // looked up.
        rows.scrollToPosition(row);
        idleFor(100);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Taps one option a page (-1: none) and 下一题 / 提交 after each. */
    private static void answer(TestActivity test, int... rows) {
        for (int i = 0; i < rows.length; i++) {
            // A row of -1 leaves the page blank. Commit is pressed after every page: it moves to
            // the next question, and on the last page it submits.
            if (rows[i] >= 0) tap(page(test, i), rows[i]);
            test.findViewById(R.id.tv_commit_paper).performClick();
        }
    }

    /** Answers, confirms the submit and gives the score the card shows. */
    private static String scored(TestActivity test, int... rows) {
        answer(test, rows);
        // With no rows, answer taps nothing, so commit is pressed here once to bring up the
        // confirm dialog.
        if (rows.length == 0) test.findViewById(R.id.tv_commit_paper).performClick();
        submit(test);
        TextView score = test.findViewById(R.id.tv_pop_score);
        waitFor(score::isShown);
        return score.getText().toString();
    }

    /** Confirms the submit dialog and waits for the stand-in's reply. */
    private static void submit(TestActivity test) {
        // Counting the rows before the tap makes the wait end on a new exams row, not on rows that
        // already exist; settle then lets the app handle the reply.
        long before = server.store.rows("exams").size();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitFor(() -> server.store.rows("exams").size() > before);
        settle();
    }

    private static List<JsonObject> exams(String uid, int paper) {
        // paper_id is read with getAsInt, so a stored "7" or 7 both match paper 7, while uid must
        // match as a string.
        return server.store.rows("exams").stream()
                .filter(e -> e.get("uid").getAsString().equals(uid) && e.get("paper_id").getAsInt() == paper).collect(Collectors.toList());
    }

    static JsonObject lastExam(String uid, int paper) {
        // The last match is taken as the newest submission, which relies on rows keeping insertion
        // order; with no match, get(-1) throws IndexOutOfBoundsException.
        List<JsonObject> all = exams(uid, paper);
        return all.get(all.size() - 1);
    }
}
