/*
 * Checks that clicking the writing-board icon asks for Bluetooth, first as the shadow adapter
 * reports it by default and then on a device without Bluetooth. Each click shows a CommonDialog,
 * found through ShadowDialog.getLatestDialog after the looper is idled.
 */
package com.baijiayun.liveuibase.toolbox.zxyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.widgets.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WritingboardWrapperTest {

    @Test
    public void bluetoothBoardAsksToTurnBluetoothOn() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Theme before setup, so views inflate against BJYLiveTheme.
        controller.get().setTheme(R.style.BJYLiveTheme);
        AppCompatActivity activity = controller.setup().get();
        LPUserModel teacher = new LPUserModel();
        teacher.name = "老师";
        teacher.number = "1";
        teacher.type = LPConstants.LPUserType.Teacher;
        // The shadow location manager reports the GPS provider as enabled for the rest of the
        // test.
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // 宿主：给出手写板图标和六张图
        ImageView icon = new ImageView(activity);
        WritingboardWrapper wrapper = new WritingboardWrapper(activity, new LiveRoom(teacher), icon);
        WritingboardWrapper.Config config = new WritingboardWrapper.Config();
        config.setBleConnectResId(R.drawable.bjls_ic_round);
        // Only the disconnected Bluetooth image differs from the others, so the icon assertion
        // shows which image was picked.
        config.setBleDisconnectResId(R.drawable.base_ic_rollcall_empty);
        config.setBleSleepResId(R.drawable.bjls_ic_round);
        config.setUsbConnectResId(R.drawable.bjls_ic_round);
        config.setUsbDisconnectResId(R.drawable.bjls_ic_round);
        config.setUsbSleepResId(R.drawable.bjls_ic_round);
        wrapper.setConfig(config);
        // setConfig applies an image at once; here the icon is expected to show the disconnected
        // Bluetooth image.
        assertEquals(R.drawable.base_ic_rollcall_empty, shadowOf(icon.getDrawable()).getCreatedFromResId());

        icon.performClick();
        // Lets work posted by the click show the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        // Expects the prompt asking to turn Bluetooth on before connecting.
        assertEquals("请打开蓝牙后连接手写板", ((TextView) dialog.findViewById(R.id.bjysc_base_dialog_main_display)).getText().toString());

        // a phone without Bluetooth gets the same request
        dialog.dismiss();
        // Static shadow state, which takes effect for the next click.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A different dialog instance must be showing, so the second click built a new dialog
        // rather than reusing the dismissed one.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        // Releases the wrapper at the end.
        wrapper.onDestroy();
    }
}
