/*
 * Holds room configuration in static fields, which the host sets before opening a room and which
 * every room activity instance then reads. Back presses and login conflicts go to the host's
 * listeners when set, passing exitCallback; the room finishes only when the host calls exit, and
 * cancel leaves it open. Without a listener both finish at once.
 */
package com.baijiayun.liveshow.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPLiveGiftModel;
import com.baijiayun.liveshow.ui.LiveShowSDKWithUI;
import com.baijiayun.liveuibase.listeners.share.LPShareListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间基类：保存 LiveShowSDKWithUI 设置的全局配置，处理退出与登录冲突
 */
public class LiveRoomBaseActivity extends AppCompatActivity {
    public static long giftSendTimeOut = 1000;
    public static List<LPLiveGiftModel> giftModels = new ArrayList<>();
    public static LPShareListener lpRoomShareClickListener;
    public static LiveShowSDKWithUI.LPRoomGiftClickListener lpRoomGiftClickListener;
    protected static LiveShowSDKWithUI.LPRoomExitListener roomExitListener;
    protected static LiveShowSDKWithUI.RoomEnterConflictListener enterRoomConflictListener;
    /**
     * Kept across rooms; LiveShowActivity puts this same instance into the shop container when
     * set.
     */
    protected static Fragment shopFragment;
    protected static String marqueeTape;
    /**
     * Seconds per marquee pass; LiveShowActivity multiplies it by 1000 for the animation.
     */
    protected static int marqueeDuration = 10;

    public static void setRoomExitListener(LiveShowSDKWithUI.LPRoomExitListener listener) {
        roomExitListener = listener;
    }

    public static void setEnterRoomConflictListener(LiveShowSDKWithUI.RoomEnterConflictListener listener) {
        enterRoomConflictListener = listener;
    }

    public static void setShopFragment(Fragment fragment) {
        shopFragment = fragment;
    }

    /**
     * Keeps the current duration, so a duration set earlier still applies.
     */
    public static void setLiveRoomMarqueeTape(String tape) {
        marqueeTape = tape;
    }

    public static void setLiveRoomMarqueeTape(String tape, int durationInSecond) {
        marqueeTape = tape;
        marqueeDuration = durationInSecond;
    }

    // 退出直播间：设置了监听时由宿主决定
    @Override
    public void onBackPressed() {
        if (roomExitListener == null) {
            finish();
            return;
        }
        roomExitListener.onRoomExit(this, exitCallback);
    }

    // 同一账号在别处登录
    protected void onLoginConflict(LPConstants.LPEndType endType) {
        if (enterRoomConflictListener != null) {
            enterRoomConflictListener.onConflict(this, endType, exitCallback);
        } else {
            finish();
        }
    }

    /**
     * Shared by back press and login conflict; exit finishes the activity, and cancel does
     * nothing, so the room stays open.
     */
    private final LiveShowSDKWithUI.LPRoomExitCallback exitCallback = new LiveShowSDKWithUI.LPRoomExitCallback() {
        @Override
        public void cancel() {
        }

        @Override
        public void exit() {
            finish();
        }
    };
}
