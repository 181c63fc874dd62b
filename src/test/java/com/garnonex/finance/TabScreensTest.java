/*
 * Checks the screens reached from MainActivity's tabs. Each test opens a tab with MainTabsTest's
 * helpers and taps an entry. open then turns the intent MainActivity started into the target
 * activity, and the test compares what it shows with rows read from the server's store. Expected
 * lists are rebuilt here from the store, sorted by date or by gain, so assertRows checks both
 * content and order. Four tests log in first; the kaihu test runs logged out and so drains the
 * login-choice intent before tapping.
 */
package com.garnonex.finance;

import static com.garnonex.finance.MainTabsTest.main;
import static com.garnonex.finance.MainTabsTest.next;
import static com.garnonex.finance.MainTabsTest.row;
import static com.garnonex.finance.MainTabsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.finance.view.home.activity.KaihuListActivity;
import com.garnonex.finance.view.home.activity.LatestAllActivity;
import com.garnonex.finance.view.home.activity.MainActivity;
import com.garnonex.finance.view.home.activity.PdfActivity;
import com.garnonex.finance.view.home.activity.YgAllActivity;
import com.garnonex.finance.view.home.webview.WebViewKfActivity;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** The screens the tabs open: each starts from its tab and shows what the stand-in computed. */
public class TabScreensTest extends AppTest {

    /**
     * Fails unless the intent targets the expected class. It then builds the activity from that
     * intent and runs setup, so the extras are present when onCreate reads them.
     */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The case list shows the plans in this order. */
    static void assertRows(Activity screen, List<JsonObject> plans) {
        RecyclerView list = screen.findViewById(R.id.rv_latest);
        // Waits until the adapter holds exactly as many items as there are plans, so a list that
        // is too long or too short never gets to the row checks.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == plans.size());
        // Row i must contain the names of plans.get(i), so the right plans in another order still
        // fail.
        for (int i = 0; i < plans.size(); i++) {
            assertTrue(shownText(row(screen.getWindow().getDecorView(), R.id.rv_latest, i)).contains(plans.get(i).get("names").getAsString()));
        }
    }

    @Test
    public void kaihuListFromTheHomeStars() {
        MainActivity main = main();
        next(main); // the login choice
        View home = main.getSupportFragmentManager().findFragmentByTag("mAnalysisFragment").getView();
        RecyclerView stars = home.findViewById(R.id.home_ty_course_list);
        waitFor(() -> stars.getAdapter() != null);
        int pos = stars.getAdapter().getItemCount() - 1; // the seed's last star is type 5, link "3"
        // row gives the item view at that adapter position inside home_ty_course_list; the intent
        // its click starts is read back from main with next.
        row(home, R.id.home_ty_course_list, pos).performClick();
        KaihuListActivity kaihu = open(next(main), KaihuListActivity.class);
        List<JsonObject> rows = server.store.rows("kaihu");
        // Waits for the desc of the second kaihu row (index 1) to be shown before clicking that
        // row, so the list is bound by then.
        waitFor(() -> shownText(kaihu.findViewById(R.id.rv_kaihu_list)).contains(rows.get(1).get("desc").getAsString()));
        row(kaihu.getWindow().getDecorView(), R.id.rv_kaihu_list, 1).performClick();
        Intent web = shadowOf(kaihu).getNextStartedActivity();
        assertEquals(rows.get(1).get("title").getAsString(), web.getStringExtra("title"));
        assertTrue(web.getStringExtra("path").endsWith("about/Jijin"));
    }

    @Test
    public void latestCasesByDateFromCombat() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View combat = tab(main, R.id.rd_homef2, "combatFragment");
        waitFor(() -> ((RecyclerView) combat.findViewById(R.id.rv_latest)).getAdapter() != null);
        combat.findViewById(R.id.tv_latest_gd).performClick();
        LatestAllActivity latest = open(next(main), LatestAllActivity.class);
        // Sorts by indate as plain strings, newest first; this equals date order only while every
        // indate uses the same fixed-width format.
        List<JsonObject> byDate = server.store.rows("plans").stream()
                .sorted(Comparator.comparing((JsonObject p) -> p.get("indate").getAsString()).reversed()).collect(Collectors.toList());
        assertRows(latest, byDate);
        // With every plan already on one page, paging forward only produces the toast checked
        // below.
        latest.findViewById(R.id.tv_pager).performClick();
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
        // Tapping the first row loads the share page into the screen's own WebView, with the
        // newest plan's id and uid 10001 in the query.
        row(latest.getWindow().getDecorView(), R.id.rv_latest, 0).performClick();
        assertTrue(shadowOf((WebView) latest.findViewById(R.id.webview)).getLastLoadedUrl()
                .endsWith("ygshare/index.html?id=" + byDate.get(0).get("id").getAsString() + "&uid=10001"));
    }

    @Test
    public void shareRankingByGainFromCombat() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View combat = tab(main, R.id.rd_homef2, "combatFragment");
        waitFor(() -> ((RecyclerView) combat.findViewById(R.id.rv_latest)).getAdapter() != null);
        combat.findViewById(R.id.tv_yg_gd).performClick();
        YgAllActivity yg = open(next(main), YgAllActivity.class);
        List<JsonObject> byGain = server.store.rows("plans").stream()
                .sorted(Comparator.comparingDouble((JsonObject p) -> -Double.parseDouble(p.get("inmoney").getAsString().replace("%", ""))))
                .collect(Collectors.toList());
        assertRows(yg, byGain);
        // Paging back from the first page produces only the first-page toast.
        yg.findViewById(R.id.tv_pagel).performClick();
        assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void planPdfFromService() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        View serve = tab(main, R.id.rd_serve, "serveFragment");
        // Polls the serve tab's text until the latest-plan heading appears, and only then taps the
        // plan entry.
        waitFor(() -> shownText(serve).contains("您的最新方案"));
        serve.findViewById(R.id.rl_server_fanan).performClick();
        PdfActivity pdf = open(next(main), PdfActivity.class);
        ViewPager pages = pdf.findViewById(R.id.pdfView);
        waitFor(() -> pages.getAdapter() != null);
        // the stand-in's plan file; the host has no PDF renderer, so the view shows one page saying so
        assertEquals(System.getProperty("finance.baseurl") + "plan.pdf", pdf.getIntent().getStringExtra("pdfurl"));
        assertEquals(1, pages.getAdapter().getCount());
    }

    @Test
    public void customerServiceFromTheLearningCentre() throws IOException {
        login("13800000001", "123456");
        MainActivity main = main();
        tab(main, R.id.rd_daily, "findFragment").findViewById(R.id.tv_kefu).performClick();
        WebViewKfActivity kf = open(next(main), WebViewKfActivity.class);
        // Only the start of the customer-service URL is checked, so its path and query may vary.
        assertTrue(shadowOf((WebView) kf.findViewById(R.id.kf_web_view)).getLastLoadedUrl().startsWith("https://tb.53kf.com/"));
    }
}
