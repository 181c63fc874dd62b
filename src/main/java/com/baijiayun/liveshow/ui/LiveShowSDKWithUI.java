/*
 * Static entry point for the live-show UI. Each enterRoom overload validates its model and
 * installs a default login-conflict dialog unless a custom conflict listener is registered. It
 * then starts LiveShowActivity with the model under the extra key "code" or "sign". The other
 * setters store listeners, gift settings, a shop fragment and marquee text in static members of
 * LiveRoomBaseActivity, so these persist across rooms until replaced. The nested interfaces are
 * the callback contracts those setters accept.
 */
package com.baijiayun.liveshow.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baijia.bjydialog.MaterialDialog;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPLiveGiftModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveshow.ui.base.LiveRoomBaseActivity;
import com.baijiayun.liveuibase.listeners.share.LPShareListener;

import java.util.List;

public class LiveShowSDKWithUI {

    /**
     * 进入直播间 - code方式
     *
     * @param context
     * @param codeWrapper              接口获得的enterCode跟userName
     */
    public static void enterRoom(Context context,
                                 LPJoinCodeEnterRoomModel codeWrapper) {
        // Invalid input is only logged: no activity starts, and the caller gets no callback or
        // exception.
        if (codeWrapper == null) {
            LPLogger.e("lpJoinCodeEnterRoomModel is null");
            return;
        }
        if (TextUtils.isEmpty(codeWrapper.userName)) {
            LPLogger.e("name is empty");
            return;
        }
        if (TextUtils.isEmpty(codeWrapper.joinCode)) {
            LPLogger.e("code is empty");
            return;
        }

        // Registers the default conflict dialog on entry, unless the caller passed a listener
        // to setEnterRoomConflictListener beforehand.
        addDefaultLoginConflictCallback(context);

        // Android expects an Activity context for startActivity unless FLAG_ACTIVITY_NEW_TASK is
        // set, and neither overload sets it.
        Intent intent = new Intent(context, LiveShowActivity.class);
        intent.putExtra("code", codeWrapper);
        context.startActivity(intent);
    }

    /**
     * 进入直播间 - sign方式
     *
     * @param context
     * @param signWrapper              接口获得的roomId跟sign
     */
    public static void enterRoom(Context context,
                                 LPSignEnterRoomModel signWrapper) {
        if (signWrapper == null) {
            LPLogger.e("lpSignEnterRoomModel is null");
            return;
        }

        // Rejects zero and negative room ids.
        if (signWrapper.roomId <= 0) {
            LPLogger.e("roomId is wrong");
            return;
        }

        if (TextUtils.isEmpty(signWrapper.sign)) {
            LPLogger.e("sign is empty");
            return;
        }

        addDefaultLoginConflictCallback(context);

        // This follows the same flow as the code overload; only the model type and the extra key
        // differ.
        Intent intent = new Intent(context, LiveShowActivity.class);
        intent.putExtra("sign", signWrapper);
        context.startActivity(intent);
    }

    /**
     * SCREENLAYOUT_SIZE_MASK extracts the size class; 3 is large and 4 is xlarge, so both count as
     * a pad.
     */
    private static boolean isPad(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
    }

    public static void setRoomExitListener(LPRoomExitListener listener) {
        LiveRoomBaseActivity.setRoomExitListener(listener);
    }

    /**
     * True while a non-null conflict listener is registered; addDefaultLoginConflictCallback
     * checks it on every enterRoom.
     */
    private static boolean customConflictListener;

    public static void setEnterRoomConflictListener(RoomEnterConflictListener listener) {
        // Passing null clears the flag, so the next enterRoom installs the default dialog again.
        customConflictListener = listener != null;
        LiveRoomBaseActivity.setEnterRoomConflictListener(listener);
    }

    public static void setShopFragment(Fragment shopFragment) {
        LiveRoomBaseActivity.setShopFragment(shopFragment);
    }

    /**
     * 设置打赏耗时
     *
     * @param timeOutTimeMillis
     */
    public static void setGiftSendTimeOut(long timeOutTimeMillis) {
        // Values under 10 are ignored, and the previous timeout stays.
        if (timeOutTimeMillis >= 10) {
            LiveRoomBaseActivity.giftSendTimeOut = timeOutTimeMillis;
        }
    }

    /**
     * 给打赏窗口默认添加礼物数据模型
     *
     * @param items
     */
    public static void addGiftItems(List<LPLiveGiftModel> items) {
        // Appends to whatever list is currently stored, keeping duplicates. After setGiftItems,
        // that is the caller's own list object, which this call then mutates.
        LiveRoomBaseActivity.giftModels.addAll(items);
    }

    /**
     * 给打赏窗口设置默认礼物数据模型
     *
     * @param items
     */
    public static void setGiftItems(List<LPLiveGiftModel> items) {
        // Stores the reference itself, so later edits to the caller's list change
        // LiveRoomBaseActivity.giftModels too.
        LiveRoomBaseActivity.giftModels = items;
    }

    /**
     * 单击分享按钮会触发此监听
     *
     * @param shareData
     */
    public static void setOnShareClickListener(LPShareListener shareData) {
        // Replaces any earlier share listener.
        LiveRoomBaseActivity.lpRoomShareClickListener = shareData;
    }

    public static void setOnGiftClickListener(LPRoomGiftClickListener lpRoomGiftClickListener) {
        LiveRoomBaseActivity.lpRoomGiftClickListener = lpRoomGiftClickListener;
    }

    public static void setLiveRoomMarqueeTape(String tape){
        LiveRoomBaseActivity.setLiveRoomMarqueeTape(tape);
    }

    public static void setLiveRoomMarqueeTape(String tape, int durationInSecond){
        LiveRoomBaseActivity.setLiveRoomMarqueeTape(tape, durationInSecond);
    }

    private static void addDefaultLoginConflictCallback(Context context) {
        // Without a custom listener, each enterRoom call registers a fresh default listener,
        // replacing the previous one.
        if (customConflictListener) {
            return;
        }
        // The string is resolved and the dialog is built with the context supplied at conflict time.
        LiveRoomBaseActivity.setEnterRoomConflictListener((dialogContext, endType, listener) -> {
            String end = "";
            // PC_H5 and PC_HTML share one label; end types with no case show their enum constant
            // name.
            switch (endType) {
                case PC_Client:
                    end = "PC客户";
                    break;
                case PC_H5:
                case PC_HTML:
                    end = "PC网页";
                    break;
                case Android:
                    end = "Android";
                    break;
                case PC_MAC_Client:
                    end = "MAC客户";
                    break;
                case iOS:
                    end = "iOS";
                    break;
                default:
                    end = endType.name();
                    break;
            }
            // Touching outside does not dismiss the dialog, and its single button calls exit();
            // this default never calls cancel().
            new MaterialDialog.Builder(dialogContext)
                    .content(String.format(dialogContext.getString(R.string.live_show_login_conflict_tip), end))
                    .positiveText(R.string.live_confirm)
                    .canceledOnTouchOutside(false)
                    .onPositive((dialog, which) -> listener.exit())
                    .show();
        });

    }

    public interface RoomEnterConflictListener {
        /**
         * Receives a context to show UI in, the end type of the other session, and a callback to
         * end this one.
         */
        void onConflict(Context context, LPConstants.LPEndType endType, LPRoomExitCallback callback);
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String errorMsg);
    }

    public interface LPRoomExitListener {
        void onRoomExit(Context context, LPRoomExitCallback callback);
    }

    public interface LPRoomExitCallback {
        void cancel();

        void exit();
    }

    public interface LPRoomGiftClickListener {
        void onClick(View view, LiveRoom liveRoom, LPError error, LPLiveGiftModel giftModel, int count);
    }
}
