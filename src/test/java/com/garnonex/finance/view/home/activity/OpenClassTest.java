/*
 * Tests the open-class list and detail screens as user 10002, using the course tests' helpers to
 * take rows, follow started screens and make taps the half-second guard accepts. One test books a
 * live class, checks the booking reached the store's `pub_orders` rows, then waits for the
 * refreshed row to offer entry to the live room. The other switches to the past-class tab, opens
 * an ended class's detail and checks its teacher text against the store's `publessons` row before
 * asking for the replay.
 */
package com.garnonex.finance.view.home.activity;

import static com.garnonex.finance.view.home.activity.CourseTest.next;
import static com.garnonex.finance.view.home.activity.CourseTest.row;
import static com.garnonex.finance.view.home.activity.CourseTest.shown;
import static com.garnonex.finance.view.home.activity.CourseTest.tapOnce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.liveshow.ui.LiveShowActivity;
import com.garnonex.finance.AppTest;
import com.garnonex.finance.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Open classes: booking one that is live and entering its room, and a replay from an ended one's detail. */
public class OpenClassTest extends AppTest {

    @Test
    public void openClassBookedThenEnteredLive() throws Exception {
        login("13900000002", "abc12345");
        OpenListActivity open = Robolectric.buildActivity(OpenListActivity.class).setup().get();
        View live = row(open.findViewById(R.id.rv_open_list), 0);
        TextView button = live.findViewById(R.id.tv_open_bt);
        // Row 0 is the live class 1, which this user has not booked yet, so it offers "去预约".
        assertTrue(shownText(live).contains("直播中\n2027年基金投资展望\n周明远"));
        assertEquals("去预约", button.getText().toString());
        // `tapOnce` is used because the button drops a tap within half a second of the last.
        tapOnce(button);
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.rows("pub_orders").stream().anyMatch(b -> b.get("uid").getAsString().equals("10002")
                && b.get("classid").getAsString().equals("1")));

        RecyclerView list = open.findViewById(R.id.rv_open_list);
        // After booking, the list reloads and the same row's button turns to "直播中"; `row` is
        // called again each time because the row view can be rebound.
        waitFor(() -> ((TextView) row(list, 0).findViewById(R.id.tv_open_bt)).getText().toString().equals("直播中"));
        tapOnce(row(list, 0).findViewById(R.id.tv_open_bt));
        // The room starts only after a reply comes back, so `peek` waits without taking the intent
        // off the queue.
        waitFor(() -> shadowOf(open).peekNextStartedActivity() != null);
        assertEquals(LiveShowActivity.class.getName(),
                shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void endedOpenClassDetailOffersReplay() throws Exception {
        login("13900000002", "abc12345");
        OpenListActivity open = Robolectric.buildActivity(OpenListActivity.class).setup().get();
        // `rl_wq_live` shows the past classes; the first one listed is ended class 3.
        open.findViewById(R.id.rl_wq_live).performClick();
        RecyclerView list = open.findViewById(R.id.rv_open_list);
        waitFor(() -> shown(open).contains("看懂利率变化"));
        row(list, 0).performClick();
        OpenClassDetActivity det = next(open, OpenClassDetActivity.class);
        TextView button = det.findViewById(R.id.bt_course_promptly_sign);
        // An ended class's detail button reads "看回放" once its data has loaded.
        waitFor(() -> button.getText().toString().equals("看回放"));
        JsonObject p = server.store.find("publessons", "classid", "3");
        // The teacher's name and introduction are shown as one text run, joined by a newline.
        assertTrue(shown(det).contains(p.get("teachername").getAsString() + "\n" + p.get("teacherintroduction").getAsString()));
        // there is no playback service here: the replay room says so
        tapOnce(button);
        waitFor(() -> "回放服务不可用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
