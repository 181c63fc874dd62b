/*
 * Drives the admin roll-call dialog through a full round with a test host. status holds the
 * roll-call state, the router listener exposes it, and subscriptions on the room's tool-box view
 * model forward count-down ticks and the result into the dialog. Picking 20 seconds and confirming
 * should start a count-down that reaches the result once the looper clock is advanced far enough.
 */
package com.baijiayun.liveuibase.toolbox.rollcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.RouterListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdminRollCallDialogFragmentTest {

    @Test
    public void rollCallCountsDownAndReports() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, so views inflate against BJYLiveTheme.
        controller.get().setTheme(R.style.BJYLiveTheme);
        AppCompatActivity activity = controller.setup().get();
        LPUserModel teacher = new LPUserModel();
        teacher.name = "老师";
        teacher.number = "1";
        teacher.type = LPConstants.LPUserType.Teacher;
        // A LiveRoom built around the teacher user, handed to the dialog through getLiveRoom.
        LiveRoom liveRoom = new LiveRoom(teacher);

        // 宿主：保存点名状态，把倒计时和结果交给弹窗
        RollCallStatus[] status = {RollCallStatus.Start};
        AdminRollCallDialogFragment dialog = new AdminRollCallDialogFragment();
        dialog.setRouterListener(new RouterListener() {
            public RollCallStatus getRollCallStatus() {
                return status[0];
            }

            public void setRollCallStatus(RollCallStatus s) {
                status[0] = s;
            }

            public void onDismissRollCall() {
                // Closing goes through the listener and dismisses with state loss allowed.
                dialog.dismissAllowingStateLoss();
            }

            public LiveRoom getLiveRoom() {
                return liveRoom;
            }
        });
        // The first tick moves status to Going and switches the dialog to that state; later ticks
        // only update the remaining seconds.
        liveRoom.getToolBoxVM().getObservableOfRollCallCountDown().subscribe(left -> {
            if (status[0] == RollCallStatus.Going) {
                dialog.setRollCallCountDown(left, true);
            } else {
                status[0] = RollCallStatus.Going;
                dialog.showRollCallState(RollCallStatus.Going, left);
            }
        });
        // The result marks End and hands the result model to the dialog before the end state is
        // shown.
        liveRoom.getToolBoxVM().getObservableOfRollCallResult().subscribe(result -> {
            status[0] = RollCallStatus.End;
            dialog.setLpRoomRollCallResultModel(result);
            dialog.showRollCallState(RollCallStatus.End, 0);
        });
        dialog.show(activity.getSupportFragmentManager(), "AdminRollCallDialogFragment");
        // Runs the show transaction so requireView has a view.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.requireView().findViewById(R.id.tv_20s).performClick();
        assertEquals("点名时长：20秒", ((TextView) dialog.requireView().findViewById(R.id.tv_roll_call_time)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        // The chosen 20 s appears in the count-down text right after confirm.
        assertEquals("20秒后结束点名", ((TextView) dialog.requireView().findViewById(R.id.tv_countdown_tip)).getText().toString());
        // 5.5 s of looper time leaves 15 s, so the count-down drops one second per tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("15秒后结束点名", ((TextView) dialog.requireView().findViewById(R.id.tv_countdown_tip)).getText().toString());

        // 21.5 s in total passes the 20 s limit, so the result has arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(RollCallStatus.End, status[0]);
        // With no answers the no-answer count is 0, and the roll-call button is enabled again with
        // its repeat label.
        assertEquals("未应答(0)", ((TextView) dialog.requireView().findViewById(R.id.tv_roll_call_nack_count)).getText().toString());
        TextView again = dialog.requireView().findViewById(R.id.tv_roll_call);
        assertTrue(again.isEnabled());
        assertEquals("再次点名", again.getText().toString());

        // once closed, the dialog takes a late tick quietly
        dialog.requireView().findViewById(R.id.iv_close).performClick();
        // Lets the dismiss finish before the tick arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is asserted; the test fails only if this call throws.
        dialog.setRollCallCountDown(5, true);
    }
}
