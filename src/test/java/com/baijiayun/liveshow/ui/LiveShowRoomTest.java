/*
 * Robolectric UI tests for the live-show room. enterRoom launches it the way the SDK does,
 * building LiveShowActivity from the intent that LiveShowSDKWithUI.enterRoom started on a plain
 * caller activity. Tasks posted to the main looper run only when idle() is called, so each click
 * or dialog show is followed by idle() before views are looked up. dialogView combines that with a
 * tag lookup. Static hooks such as setGiftItems and setOnShareClickListener are set before the
 * room is entered.
 */
package com.baijiayun.liveshow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPLiveGiftModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.liveshow.ui.mainvideopanel.MainVideoFragment;
import com.baijiayun.liveuibase.listeners.share.LPShareListener;
import com.baijiayun.liveuibase.listeners.share.LPShareModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveShowRoomTest {

    // 像 LiveUtils 一样以学员身份进入直播间
    private LiveShowActivity enterRoom() {
        LPUserModel user = new LPUserModel();
        user.name = "13812345678";
        user.number = "1001";
        user.avatar = "";
        user.type = LPConstants.LPUserType.Student;
        Activity caller = Robolectric.setupActivity(Activity.class);
        LiveShowSDKWithUI.enterRoom(caller, new LPSignEnterRoomModel(1001, user, "sign"));
        // getNextStartedActivity returns the intent the caller recorded, and setup() drives the
        // activity through create, start and resume.
        LiveShowActivity activity = Robolectric.buildActivity(LiveShowActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView(LiveShowActivity activity, String tag) {
        // show() commits its fragment transaction asynchronously, so the fragment is findable only
        // after the looper runs.
        idle();
        // Throws when no fragment has the tag or the fragment has no view yet.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    @Test
    public void leavingBeforeTheRoomIsEnteredQuitsIt() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        LiveShowSDKWithUI.enterRoom(caller, new LPSignEnterRoomModel(1001, new LPUserModel(), "sign"));
        // Only create() runs, so the activity is destroyed before it is ever resumed.
        ActivityController<LiveShowActivity> room = Robolectric.buildActivity(LiveShowActivity.class, shadowOf(caller).getNextStartedActivity()).create();
        room.destroy();
        idle();
        // The class-start observable must have completed once the activity is gone; assertComplete
        // fails otherwise.
        room.get().getLiveRoom().getObservableOfClassStart().test().assertComplete();
    }

    @Test
    public void roomOpensWithVideoPanel() {
        LiveShowActivity activity = enterRoom();
        Fragment panel = activity.getSupportFragmentManager().findFragmentById(R.id.bjls_main_video_container);
        assertTrue(panel instanceof MainVideoFragment);
        TextView tip = activity.findViewById(R.id.tvTip);
        // The tip is expected to show the ended-live text, with the start-class button hidden and
        // the gift button shown.
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("直播已结束", tip.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnStartClass).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bjls_gift).getVisibility());
    }

    @Test
    public void sentChatMessageShowsInChat() {
        LiveShowActivity activity = enterRoom();
        // Clicking the chat container opens the send dialog.
        activity.findViewById(R.id.llChatContainer).performClick();
        View send = dialogView(activity, "MessageSendFragment");
        ((EditText) send.findViewById(R.id.etMsgSend)).setText("老师好");
        send.findViewById(R.id.tvSend).performClick();
        idle();
        RecyclerView chat = activity.findViewById(R.id.recyclerView);
        // Expects one message, shown with the sender prefix and two spaces before the text.
        assertEquals(1, chat.getAdapter().getItemCount());
        assertEquals("我  老师好", ((TextView) chat.getChildAt(0)).getText().toString());
    }

    @Test
    public void sentGiftShowsItsAward() {
        // One gift, whose image resource is checked later on the award view.
        LiveShowSDKWithUI.setGiftItems(new ArrayList<>(Collections.singletonList(new LPLiveGiftModel(R.drawable.bjls_ic_video_leave, false))));
        LiveShowActivity activity = enterRoom();
        activity.findViewById(R.id.bjls_gift).performClick();
        View gifts = dialogView(activity, "GiftDialogFragment");
        ((RecyclerView) gifts.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        gifts.findViewById(R.id.tvSendGift).performClick();
        idle();
        View award = activity.findViewById(R.id.bjls_gift_view);
        assertEquals(View.VISIBLE, award.getVisibility());
        // getCreatedFromResId names the resource the drawable was loaded from, tying the award to
        // the chosen gift.
        assertEquals(R.drawable.bjls_ic_video_leave, shadowOf(((ImageView) award.findViewById(R.id.ivGift)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareAndShopShow() {
        List<Integer> shared = new ArrayList<>();
        LiveShowSDKWithUI.setOnShareClickListener(new LPShareListener() {
            @Override
            public List<LPShareModel> setShareList() {
                // One share entry with type 1, which the click must pass back.
                return Collections.singletonList(new LPShareModel(R.drawable.bjls_ic_round, "微信", 1));
            }

            @Override
            public void onShareClicked(android.content.Context context, int shareType) {
                shared.add(shareType);
            }
        });
        LiveShowActivity activity = enterRoom();
        activity.findViewById(R.id.bjls_share).performClick();
        View share = ((RecyclerView) dialogView(activity, "ShareDialogFragment").findViewById(R.id.recyclerView)).getChildAt(0);
        // The entry's label is shown in the view with id tvGiftPrice.
        assertEquals("微信", ((TextView) share.findViewById(R.id.tvGiftPrice)).getText().toString());
        share.performClick();
        // The listener is called synchronously on click, with no idle needed.
        assertEquals(Collections.singletonList(1), shared);

        activity.findViewById(R.id.bjls_shop).performClick();
        idle();
        Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.bjls_shop_container);
        // The shop dialog sits in the child fragment manager of the fragment in
        // bjls_shop_container, not in the activity's.
        View shop = ((DialogFragment) container.getChildFragmentManager().findFragmentByTag("ShopFragment")).requireView();
        // Expects a count of one and a first product with this name and real price.
        assertEquals("共1件商品", ((TextView) shop.findViewById(R.id.tv_count)).getText().toString());
        View product = ((RecyclerView) shop.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("理财入门课", ((TextView) product.findViewById(R.id.live_show_product_name)).getText().toString());
        assertEquals("¥99.00", ((TextView) product.findViewById(R.id.live_show_product_real_price)).getText().toString());
    }
}
