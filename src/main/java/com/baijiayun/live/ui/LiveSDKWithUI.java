/*
 * Starts the large-class live room by checking the sign model and opening LiveRoomActivity with
 * it.
 */
package com.baijiayun.live.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.utils.LPLogger;

/**
 * 大班课入口
 */
public class LiveSDKWithUI {

    /**
     * 进入直播间 - sign方式
     *
     * @param context
     * @param signWrapper 接口获得的roomId跟sign
     */
    public static void enterRoom(Context context, LPSignEnterRoomModel signWrapper) {
        // A null model, a roomId of 0 or less, or a null or empty sign only logs an error and
        // returns, so the activity never starts.
        if (signWrapper == null || signWrapper.roomId <= 0 || TextUtils.isEmpty(signWrapper.sign)) {
            LPLogger.e("roomId or sign is wrong");
            return;
        }
        Intent intent = new Intent(context, LiveRoomActivity.class);
        // The key "sign" must match the one LiveRoomActivity reads back.
        intent.putExtra("sign", signWrapper);
        context.startActivity(intent);
    }
}
