/*
 * Reaches the 我的 tab's coupon and certificate screens through OrderTest.fromMeTab and
 * CourseTest.next after logging in, then checks what their rows show. Coupon rows are counted
 * against the server's cards store for user 10001. A certificate is added to the certs store
 * before login, so the second account's list has one to open, view and save.
 */
package com.garnonex.finance.view.my.activity;

import static com.garnonex.finance.view.home.activity.CourseTest.next;
import static com.garnonex.finance.view.home.activity.CourseTest.row;
import static com.garnonex.finance.view.home.activity.CourseTest.shown;
import static com.garnonex.finance.view.home.activity.OrderTest.fromMeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.finance.AppTest;
import com.garnonex.finance.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab's coupons (礼金卡) and certificates. */
public class CardTest extends AppTest {

    @Test
    public void couponsShowValueByTypeAndUsedOnes() throws Exception {
        login("13800000001", "123456");
        MyyhQuanActivity coupons = next(fromMeTab(R.id.my_card), MyyhQuanActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_yh_card);
        assertTrue(shownText(row(list, 0)).contains("¥50\n新人礼金卡\n全部课程可用"));
        assertTrue(shownText(row(list, 1)).contains("满减\n满500减100"));
        assertTrue(shownText(row(list, 2)).contains("85折\n实战营85折"));
        // Every stored card of the logged-in user, 10001, gets a row, used ones included, as row 4
        // shows.
        assertEquals(server.store.rows("cards").stream().filter(k -> k.get("uid").getAsString().equals("10001")).count(),
                list.getAdapter().getItemCount());
        View used = row(list, 4);
        assertTrue(shownText(used).contains("开学季礼金卡"));
        // The status icon's resource id is what marks this card as used.
        assertEquals(R.mipmap.icon_card_sy, shadowOf(used.findViewById(R.id.iv_status).getBackground()).getCreatedFromResId());
    }

    @Test
    public void certificateListedThenSaved() throws Exception {
        // a certificate the user has earned
        JsonObject cert = JsonParser.parseString("{\"id\": 90, \"uid\": \"10002\", \"exam_id\": \"0\", \"name\": \"基金定投入门到精通结业证书\","
                + " \"certtime\": \"2026-12-01\", \"certurl\": \"{base}img/cert.png\"}").getAsJsonObject();
        // Added before login so the list fetched for this account, uid 10002, includes it.
        server.store.add("certs", cert);
        login("13900000002", "abc12345");
        MyCardActivity certs = next(fromMeTab(R.id.my_certificate), MyCardActivity.class);
        View first = row(certs.findViewById(R.id.rv_my_card), 0);
        assertTrue(shownText(first).contains("基金定投入门到精通结业证书\n2026-12-01"));
        first.performClick();
        MyCardDetActivity det = next(certs, MyCardDetActivity.class);
        assertTrue(shown(det).contains("基金定投入门到精通结业证书\n2026-12-01"));
        det.findViewById(R.id.tv_seven).performClick();
        // Saving finishes asynchronously, so the test waits for the success toast.
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
