/*
 * Drives the paper list, the exam and practice pager and the two study-goal screens under
 * Robolectric. Each screen is built from an Intent that is either taken from the screen before
 * with getNextStartedActivity or put together by hand, so one screen's extras feed the next.
 * Answers are given by clicking option rows inside the pager's fragments. They are then read back
 * from the activity's answerList, from the answer-sheet cell backgrounds and from the exam record
 * that AssessmentTest.lastExam returns. The helpers at the end open the list and wait for its
 * first row, space out taps, and dig the sheet cells and option rows out of the view tree.
 */
package com.garnonex.finance.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.finance.AppTest;
import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.GoalslistBean;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Screens that nothing in the app starts, opened with the extras their code reads: the paper list
 * by year, the exam / practice pager with its answer sheet, and the two study-goal steps.
 */
public class PracticeTest extends AppTest {

    @Test
    public void wholePaperIsTimedFillsTheAnswerSheetAndIsScored() throws Exception {
        // Logged in first: without a session the start button opens the login screen instead, as
        // startingAPaperAsksForLogin checks.
        login("13800000001", "123456");
        TruequelistsActivity list = years();
        assertEquals("真题训练", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        View year = ((RecyclerView) list.findViewById(R.id.full_recycler_time)).getChildAt(0);
        assertTrue(shownText(year).startsWith("2026年\n"));
        year.findViewById(R.id.tv_statr_test).performClick();
        // The start comes only after the click's asynchronous work, so this polls with peek, which
        // leaves the intent queued for getNextStartedActivity on the next line.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals("做题", start.getStringExtra("type"));
        assertEquals("60", start.getStringExtra("countdown"));

        TestStartActivity exam = Robolectric.buildActivity(TestStartActivity.class, start).setup().get();
        // One second of idle clock moves the 60-minute countdown to 59 minutes and some seconds,
        // which is why only the prefix is compared.
        idleFor(1000);
        assertTrue(((TextView) exam.findViewById(R.id.tv_clock)).getText().toString().startsWith("答题时间59分钟"));
        ViewPager pager = exam.findViewById(R.id.test_vp);
        // parts 22, 23, 24 of paper 21: five questions, a page each
        assertEquals(5, pager.getAdapter().getCount());
        // 交卷 with nothing answered: a prompt with one button
        tapPause();
        exam.findViewById(R.id.tv_title_test_text).performClick();
        assertEquals("温馨提示\n您还未做题，请先做题\n确定\n", shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        tapOption(pager, 0, 2);
        // The third option of question 18 is stored in answerList under the question id as 183.
        assertEquals("183", exam.answerList.get("18"));
        exam.findViewById(R.id.test_ll_sheet).performClick();
        idleFor(100);
        RecyclerView sheet = exam.findViewById(R.id.test_rv_sheet);
        assertEquals(5, sheet.getChildCount());
        // In exam mode an answered cell is ash and an unanswered one plain; no right or wrong
        // colour shows, unlike practice mode below.
        assertEquals(R.drawable.text_stroke_ash_bg, cell(sheet, 0));
        assertEquals(R.drawable.text_stroke_bg, cell(sheet, 1));

        // 交卷 with every question answered: four of five right (19 needs three options)
        int[] options = {0, 0, 1, 2};
        // Page 0 is already answered, so pages 1 to 4 take options[page - 1]; for example, page 3
        // gets options[2], which is 1, the second option.
        for (int page = 1; page < 5; page++) {
            // Switched without animation and then idled, so the page is current before tapOption
            // reaches into its fragment.
            pager.setCurrentItem(page, false);
            idleFor(100);
            tapOption(pager, page, options[page - 1]);
        }
        tapPause();
        exam.findViewById(R.id.tv_title_test_text).performClick();
        // Handing in is asynchronous and ends by finishing the activity, so the toast and the
        // stored record are checked only after that.
        waitFor(exam::isFinishing);
        assertEquals("恭喜通过，答对4题", ShadowToast.getTextOfLatestToast());
        // 10001 is the id of the account logged in above, and 21 is the paper whose parts filled
        // the pager.
        JsonObject scored = AssessmentTest.lastExam("10001", 21);
        assertEquals(80, scored.get("score").getAsInt());
        // Stored answers are keyed by question id, as answerList is.
        assertEquals("223", scored.getAsJsonObject("answers").get("22").getAsString());
    }

    @Test
    public void practiceOpensAtTheQuestionAndMarksTheAnswer() throws Exception {
        login("13800000001", "123456");
        TruequelistsActivity list = years();
        View year = ((RecyclerView) list.findViewById(R.id.full_recycler_time)).getChildAt(0);
        // Opening the reading section loads that year's parts into rv_reading, hence the wait for
        // its two rows.
        year.findViewById(R.id.rl_item_reading_open).performClick();
        RecyclerView reading = year.findViewById(R.id.rv_reading);
        waitFor(() -> reading.getChildCount() == 2);
        // Spaced from the click that opened the section, so the throttle lets this tap through.
        tapPause();
        reading.getChildAt(1).findViewById(R.id.tv_item_test).performClick();
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals("练习", start.getStringExtra("type"));

        TestStartActivity practice = Robolectric.buildActivity(TestStartActivity.class, start).setup().get();
        ViewPager pager = practice.findViewById(R.id.test_vp);
        idleFor(100);
        // The second row was tapped, so the pager opens on page 1 rather than 0.
        assertEquals(1, pager.getCurrentItem());
        // 211 is wrong, 212 right: the sheet cell turns red
        tapOption(pager, 1, 0);
        practice.findViewById(R.id.test_ll_sheet).performClick();
        idleFor(100);
        RecyclerView sheet = practice.findViewById(R.id.test_rv_sheet);
        // Practice mode colours a wrong answer red at once, while the unanswered first question
        // stays plain.
        assertEquals(R.drawable.text_stroke_red_bg, cell(sheet, 1));
        assertEquals(R.drawable.text_stroke_bg, cell(sheet, 0));
    }

    @Test
    public void startingAPaperAsksForLogin() {
        TruequelistsActivity list = years();
        ((RecyclerView) list.findViewById(R.id.full_recycler_time)).getChildAt(0).findViewById(R.id.tv_statr_test).performClick();
        // Logged out, the redirect to LogingTypeActivity is immediate, so no wait is needed here.
        assertEquals(LogingTypeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studyGoalTakesLevelThenJob() throws Exception {
        GoalslistBean goals;
        // The goal data is fetched straight from the backend at the finance.baseurl property,
        // since Collection2Activity only reads it from the data extra.
        try (Reader in = new InputStreamReader(new URL(System.getProperty("finance.baseurl") + "guide/index?source=1").openStream(), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic type BaseBean<GoalslistBean> for
            // Gson, which a plain class literal would lose.
            goals = new Gson().<BaseBean<GoalslistBean>>fromJson(in, new TypeToken<BaseBean<GoalslistBean>>() {
            }.getType()).getData();
        }
        Collection2Activity levels = Robolectric.buildActivity(Collection2Activity.class, new Intent().putExtra("data", goals)).setup().get();
        RecyclerView cells = levels.findViewById(R.id.rv_exam_list);
        assertEquals("基金从业资格考试\n证券从业资格考试\n", shownText(cells));
        // Picking the second level saves its exam time, finishes this screen and starts the job
        // step that the next lines build.
        cells.getChildAt(1).findViewById(R.id.tv_levels).performClick();
        assertEquals("2027-06-15", SPUtils.getData(levels, "exam_time", ""));
        assertTrue(levels.isFinishing());

        Collection3Activity jobs = Robolectric.buildActivity(Collection3Activity.class, shadowOf(levels).getNextStartedActivity()).setup().get();
        RecyclerView jobCells = jobs.findViewById(R.id.rv_learn_list);
        assertEquals(5, jobCells.getChildCount());
        // The fourth of the five job rows is picked; its label is saved under jobs_time and this
        // screen finishes too.
        jobCells.getChildAt(3).findViewById(R.id.tv_levels).performClick();
        assertEquals("学生", SPUtils.getData(jobs, "jobs_time", ""));
        assertTrue(jobs.isFinishing());
    }

    /** The paper list as IntentUtils.startActivity(ctx, TruequelistsActivity.class, 1) opens it. */
    private static TruequelistsActivity years() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TruequelistsActivity.class).setFlags(1);
        TruequelistsActivity list = Robolectric.buildActivity(TruequelistsActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.full_recycler_time);
        // The rows load asynchronously, so the list is returned only once at least one is laid
        // out.
        waitFor(() -> rows.getChildCount() > 0);
        return list;
    }

    /** ClickUtils takes one tap in 500 ms of real time (this or another test may have just tapped). */
    private static void tapPause() throws InterruptedException {
        Thread.sleep(500);
    }

    /** The drawable an answer-sheet cell is drawn with. */
    private static int cell(RecyclerView sheet, int index) {
        // Robolectric's drawable shadow remembers the resource id the drawable was loaded from,
        // which is what lets the tests compare it with R.drawable values.
        return shadowOf(sheet.getChildAt(index).findViewById(R.id.tv_sell_number).getBackground()).getCreatedFromResId();
    }

    private static void tapOption(ViewPager pager, int page, int option) {
        // Takes the page's fragment from the adapter and the first row of its rv_test_item list as
        // the question, then clicks that question's option row at the given index.
        View question = ((RecyclerView) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv_test_item)).getChildAt(0);
        RecyclerView options = question.findViewById(R.id.rv_options_item);
        options.getChildAt(option).performClick();
        idleFor(100);
    }
}
