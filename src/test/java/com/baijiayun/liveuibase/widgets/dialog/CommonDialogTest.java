/*
 * Checks under Robolectric that the red two-button CommonDialog shows its negative and red
 * positive buttons with the given texts and hides the blue one, and that tapping the red button
 * reports BUTTON_POSITIVE once and closes the dialog.
 */
package com.baijiayun.liveuibase.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.liveuibase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonDialogTest {

    @Test
    public void redChoiceShowsCancelAndConfirmsOnce() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup() creates it, so its views inflate with
        // this theme.
        controller.get().setTheme(R.style.BJYLiveTheme);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array lets the click lambda write the result back; 0 stays if the listener
        // never runs.
        int[] clicked = {0};
        CommonDialog dialog = new CommonDialog(activity, CommonDialog.ChoiceMode.Double_Red)
                .setMainDisplayText("确定断开手写板？")
                .setNegative("取消", null)
                .setPositive("断开", (d, which) -> clicked[0] = which);
        dialog.show();

        TextView negative = dialog.findViewById(R.id.bjysc_base_dialog_negative);
        assertEquals(View.VISIBLE, negative.getVisibility());
        assertEquals("取消", negative.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.bjysc_base_dialog_positive_blue).getVisibility());
        TextView positive = dialog.findViewById(R.id.bjysc_base_dialog_positive_red);
        assertEquals("断开", positive.getText().toString());
        positive.performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        // Clicking the positive button also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
