/*
 * Tests the order list, order detail and order-success screens as the user with uid 10001,
 * comparing against the store's `orders` rows. One test first places an unpaid order for course 3
 * by posting straight to the server's base URL with the user's token, then finds it on the list's
 * unpaid tab. It checks that paying it stops where WeChat is missing and that the detail's copy
 * button puts its number on the clipboard. Another checks that the pay button of a paid order
 * sends nothing: RxJava errors are collected during the tap, and the order must not gain a
 * `prepayid`. `fromMeTab` opens a screen the way the 我的 tab does.
 */
package com.garnonex.finance.view.home.activity;

import static com.garnonex.finance.view.home.activity.CourseTest.next;
import static com.garnonex.finance.view.home.activity.CourseTest.row;
import static com.garnonex.finance.view.home.activity.CourseTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.finance.AppTest;
import com.garnonex.finance.R;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * My orders (reached from the 我的 tab), the order detail, WeChat pay with no WeChat app (the
 * order stays unpaid), and the order-success screen.
 */
public class OrderTest extends AppTest {

    /** Taps a row of the 我的 tab; returns the main screen, which started that row's screen. */
    public static MainActivity fromMeTab(int rowId) {
        // The caller follows with `next`, which takes the intent that `main` started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rd_me).performClick();
        // The 我的 tab's rows are built after the tab is tapped, so the test waits for the row to
        // exist.
        waitFor(() -> main.findViewById(rowId) != null);
        main.findViewById(rowId).performClick();
        return main;
    }

    @Test
    public void unpaidOrderListedPaysOnlyThroughWeChat() throws Exception {
        // an order for course 3 placed earlier and not paid
        Context context = RuntimeEnvironment.getApplication();
        login("13800000001", "123456");
        // The base URL comes from the `finance.baseurl` system property; an empty `cardid` and
        // `classid` place the order with no card.
        HttpURLConnection add = (HttpURLConnection) new URL(System.getProperty("finance.baseurl")
                + "Courseorder/add?courseid=3&cardid=&app_type=4&classid=").openConnection();
        add.setRequestMethod("POST");
        // The server identifies the user by the token saved at login, so the order belongs to uid
        // 10001.
        add.setRequestProperty("token", DbUserInfoUtils.getInstance(context).getUserInfo().getToken());
        // Reading the response is what sends the POST; the stream is closed at once because only
        // the stored row matters.
        add.getInputStream().close();
        JsonObject order = server.store.rows("orders").stream().filter(o -> o.get("uid").getAsString().equals("10001")
                && o.get("courseid").getAsInt() == 3).findFirst().get();

        MyOrderActivity orders = next(fromMeTab(R.id.rl_my_order), MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor(() -> shown(orders).contains(order.get("number").getAsString() + "\n家庭理财规划必修课"));
        // `rl_yi_order` filters to paid orders, so the wait at 492 is for the pay buttons to
        // disappear.
        orders.findViewById(R.id.rl_yi_order).performClick();
        waitFor(() -> !shown(orders).contains("立即支付"));
        assertTrue(shown(orders).contains("XH202611200930120001\n基金定投入门到精通\n2026-11-20 09:30:12\n已支付：\n¥199.00\n交易成功"));
        // `rl_wei_order` filters to unpaid orders, which show no "交易成功".
        orders.findViewById(R.id.rl_wei_order).performClick();
        waitFor(() -> !shown(orders).contains("交易成功"));
        View unpaid = null;
        // Picks the row holding the new order's number; if two rows held it, the later would win,
        // and if none did, `unpaid` would stay null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownText(list.getChildAt(i)).contains(order.get("number").getAsString())) unpaid = list.getChildAt(i);
        }
        assertTrue(shownText(unpaid).contains("家庭理财规划必修课\n" + order.get("create_time").getAsString() + "\n待支付\n立即支付"));
        unpaid.findViewById(R.id.pay_status).performClick();
        // Paying from the list goes through WeChat, and with no WeChat app installed it stops at
        // this toast.
        waitFor(() -> "您还没有安装微信...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("pay_status").getAsInt());

        unpaid.performClick();
        MyOrderDetActivity det = next(orders, MyOrderDetActivity.class);
        assertTrue(shown(det).contains("订单状态：未支付"));
        assertTrue(shown(det).contains("订单编号：" + order.get("number").getAsString()));
        det.findViewById(R.id.tv_fuz).performClick();
        // `tv_fuz` copies the order number to the system clipboard.
        assertEquals(order.get("number").getAsString(),
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void paidOrderDetailAsksNoPayment() throws Exception {
        login("13800000001", "123456");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        orders.findViewById(R.id.rl_yi_order).performClick();
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        waitFor(() -> !shown(orders).contains("立即支付") && shown(orders).contains("交易成功"));
        row(list, 0).performClick();
        MyOrderDetActivity det = next(orders, MyOrderDetActivity.class);
        assertTrue(shown(det).contains("订单状态：已支付"));
        // a pay request, had one gone out, would be answered well within this, and a failed
        // reply handler would end up here (on a phone, the app stops)
        List<Throwable> failed = new ArrayList<>();
        // Errors that an RxJava chain cannot deliver go to this handler instead of stopping the
        // process; the handler is reset in `finally` so later tests keep the default.
        RxJavaPlugins.setErrorHandler(failed::add);
        try {
            det.findViewById(R.id.pay_status).performClick();
            // The sleep and idle give any request that had been sent time to be answered and
            // handled before the checks.
            Thread.sleep(300);
            idleFor(100);
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), failed);
        // Order XH202611200930120001 is already paid; a pay request would have added a `prepayid`
        // to its row.
        assertFalse(server.store.find("orders", "number", "XH202611200930120001").has("prepayid"));
    }

    @Test
    public void orderSuccessShowsAssistantAndOrders() throws Exception {
        login("13800000001", "123456");
        OrderSuccessActivity done = Robolectric.buildActivity(OrderSuccessActivity.class).setup().get();
        done.findViewById(R.id.tv_add_zj).performClick();
        // `tv_add_zj` shows the assistant panel `rl_zj`.
        assertEquals(View.VISIBLE, done.findViewById(R.id.rl_zj).getVisibility());
        done.findViewById(R.id.tv_look_order).performClick();
        MyOrderActivity orders = next(done, MyOrderActivity.class);
        // `tv_look_order` opens my orders, which list the paid order XH202611200930120001.
        waitFor(() -> shown(orders).contains("XH202611200930120001"));
    }
}
