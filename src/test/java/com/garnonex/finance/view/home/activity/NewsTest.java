/*
 * Tests the news, search and message screens against the test server's store, each after a login.
 * The list screens choose their data from intent extras: `flag` "0" lists public columns and "1"
 * lists my favourites, while `catid` with `type` picks a type list. Expected titles are read from
 * the store's `articles` rows through `title`, so the checks follow the seeded data. Like and
 * favourite taps are checked in the store's `article_ops` rows through `op`, where `types` "1" is
 * the favourite and "2" the like, as the taps in the favourite test show.
 */
package com.garnonex.finance.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.finance.AppTest;
import com.garnonex.finance.R;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * News lists (public by column, by type, my favourites and likes), search, like and favourite
 * through article/Operation, and the message list with its unread dot.
 */
public class NewsTest extends AppTest {

    @Test
    public void newsListByColumnOpensTheArticle() throws Exception {
        login("13800000001", "123456");
        // as the home tab's tv_news_gd sends it
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("flag", "0")).setup().get();
        RecyclerView rows = news.findViewById(R.id.rv_newslist);
        waitFor(() -> rows.getChildCount() > 0);
        // column 1, newest first
        assertTrue(shownText(rows).startsWith(title(1) + "\n"));
        assertTrue(shownText(rows).contains(title(2) + "\n"));
        // `rl_lc_news` switches to the second column, whose newest article is 3.
        news.findViewById(R.id.rl_lc_news).performClick();
        waitFor(() -> shownText(rows).startsWith(title(3) + "\n"));
        assertTrue(shownText(rows).contains(title(4) + "\n"));
        rows.getChildAt(1).performClick();
        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // The article opens in the web screen, with a path carrying the logged-in uid and the id
        // of the tapped row (article 4).
        assertTrue(article.getStringExtra("path").endsWith("article/Details?uid=10001&id=4"));

        // `tv_right` is the search entry on the public list; on the favourites and type lists it
        // is hidden (see 272 and 319).
        news.findViewById(R.id.tv_right).performClick();
        assertEquals(NewsSelectActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsListByType() throws Exception {
        login("13800000001", "123456");
        // as the home tab's tv_jj_gd sends it
        News2Activity news = Robolectric.buildActivity(News2Activity.class, new Intent().putExtra("catid", "11").putExtra("type", "12")).setup().get();
        RecyclerView rows = news.findViewById(R.id.rv_newslist);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(shownText(rows).startsWith(title(5) + "\n"));
        assertTrue(!news.findViewById(R.id.tv_right).isShown());
        settle();
        // `rl_tz_news` swaps to the other type, whose list also holds two articles, newest 7.
        news.findViewById(R.id.rl_tz_news).performClick();
        waitFor(() -> shownText(rows).startsWith(title(7) + "\n"));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsTitlesOrSaysNothingFound() throws Exception {
        login("13800000001", "123456");
        NewsSelectActivity search = Robolectric.buildActivity(NewsSelectActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView rows = search.findViewById(R.id.rv_newslist);
        box.setText("定投");
        // The keyboard's search action and the `tv_right` button at 292 both start a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getChildCount() > 0);
        // "定投" matches three titles, newest first, starting with article 3.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(shownText(rows).startsWith(title(3) + "\n"));

        box.setText("没有这个词");
        search.findViewById(R.id.tv_right).performClick();
        View none = search.findViewById(R.id.rl_nulldata);
        // When nothing matches, the empty-data view appears, a toast explains, and the list is
        // hidden.
        waitFor(none::isShown);
        assertEquals("暂未搜索到内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!rows.isShown());
    }

    @Test
    public void favouriteAndLikeReachMyLists() throws Exception {
        // This user is uid 10002, the uid `op` filters on.
        login("13900000002", "abc12345");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("flag", "0")).setup().get();
        RecyclerView rows = news.findViewById(R.id.rv_newslist);
        waitFor(() -> rows.getChildCount() > 0);
        View first = rows.getChildAt(0);
        TextView favours = first.findViewById(R.id.tv_favornum);
        int before = Integer.parseInt(favours.getText().toString());
        first.findViewById(R.id.ll_collection_group).performClick();
        // The count rises on screen at once, before the server has stored the favourite, which is
        // awaited on the next line.
        assertEquals(before + 1 + "", favours.getText().toString());
        waitFor(() -> op("1", "1") != null);
        first.findViewById(R.id.ll_click_group).performClick();
        waitFor(() -> op("1", "2") != null);

        // `flag` "1" opens the same screen as my favourites, titled "我的收藏".
        NewsActivity mine = Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("flag", "1")).setup().get();
        RecyclerView kept = mine.findViewById(R.id.rv_newslist);
        waitFor(() -> kept.getChildCount() > 0);
        assertEquals("我的收藏", ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shownText(kept).startsWith(title(1) + "\n"));
        assertTrue(!mine.findViewById(R.id.tv_right).isShown());

        // a second tap takes the favourite back
        kept.getChildAt(0).findViewById(R.id.ll_collection_group).performClick();
        // Tapping favourite on an already-favourited article deletes the `types` "1" row; the like
        // row for the same article stays.
        waitFor(() -> op("1", "1") == null);
        assertNotNull(op("1", "2"));
    }

    @Test
    public void messagesShowTheUnreadDot() throws Exception {
        login("13800000001", "123456");
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView rows = msg.findViewById(R.id.rv_msglist);
        waitFor(() -> rows.getChildCount() > 0);
        // my messages, newest first: 3 is unread, 4 was read
        assertEquals("您的直播课即将开始\n2026-12-15 18:00\n", shownText(rows.getChildAt(0)));
        // `iv_ifread` is the unread dot: shown for unread message 3, hidden for read message 4.
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_ifread).isShown());
        assertEquals("作业批改完成\n2026-12-14 16:30\n", shownText(rows.getChildAt(1)));
        assertTrue(!rows.getChildAt(1).findViewById(R.id.iv_ifread).isShown());
        rows.getChildAt(0).performClick();
        // Opening a message passes its `msgid` and `batchid` in the web path, with the uid.
        assertTrue(shadowOf(msg).getNextStartedActivity().getStringExtra("path").endsWith("mine/Msgdet?uid=10001&msgid=3&batchid=3"));

        msg.findViewById(R.id.tv_open_tonzhi).performClick();
        // `tv_open_tonzhi` opens the system's notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(msg).getNextStartedActivity().getAction());

        // `rl_system_msg` switches the same list to system messages, two of them.
        msg.findViewById(R.id.rl_system_msg).performClick();
        waitFor(() -> shownText(rows).startsWith("新课上线：家庭理财规划必修课\n"));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    private static String title(int article) {
        // Finds the `articles` row by id, with the number turned into a string first; a missing id
        // fails with a null pointer.
        return server.store.find("articles", "id", article + "").get("title").getAsString();
    }

    /**
     * Scans `article_ops` for user 10002's row with this article and type, and returns the first
     * match; null means the operation is not stored.
     */
    private static JsonObject op(String newsid, String types) {
        for (JsonObject o : server.store.rows("article_ops")) {
            if (o.get("uid").getAsString().equals("10002") && o.get("newsid").getAsString().equals(newsid) && o.get("types").getAsString().equals(types)) return o;
        }
        return null;
    }
}
