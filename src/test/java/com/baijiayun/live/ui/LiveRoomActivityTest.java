package com.baijiayun.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "sw600dp")
public class LiveRoomActivityTest {

    private static RadioGroup openCdnLines(LiveRoomActivity activity) {
        activity.findViewById(R.id.switch_cdn_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CDNSwitchDialog")).requireView().findViewById(R.id.radio_group);
    }

    @Test
    public void largeClassRoomOpensWithPptMenu() {
        LPUserModel user = new LPUserModel();
        user.name = "学员";
        user.number = "1001";
        user.type = LPConstants.LPUserType.Student;
        Activity caller = Robolectric.setupActivity(Activity.class);
        LiveSDKWithUI.enterRoom(caller, new LPSignEnterRoomModel(2002, user, "sign"));
        LiveRoomActivity activity = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 学员不能上课，没有举手
        View right = activity.findViewById(R.id.right_container);
        assertEquals(View.GONE, right.findViewById(R.id.ivHandsUpImg).getVisibility());
        assertEquals(View.GONE, right.findViewById(R.id.tvHandsUpCount).getVisibility());
        assertEquals(View.GONE, ((android.view.ViewGroup) right.findViewById(R.id.ivHandsUpImg).getParent()).getChildAt(0).getVisibility());

        RadioGroup lines = openCdnLines(activity);
        assertEquals(2, lines.getChildCount());
        assertEquals("线路1（主）", ((RadioButton) lines.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) lines.getChildAt(0)).isChecked());
        ((RadioButton) lines.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) openCdnLines(activity).getChildAt(1)).isChecked());
    }
}
