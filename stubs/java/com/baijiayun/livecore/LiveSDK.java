/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): entering a room. The stand-in room
 * opens at once and reports success on the main thread, as the real core does once connected. */
package com.baijiayun.livecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;

public class LiveSDK {
    public interface LPLaunchListener {
        void onLaunchError(LPError error);

        void onLaunchSuccess(LiveRoom liveRoom);
    }

    public static LiveRoom enterRoom(Context context, LPSignEnterRoomModel model, LPLaunchListener listener) {
        return launch(model.user, listener);
    }

    public static LiveRoom enterRoom(Context context, LPJoinCodeEnterRoomModel model, LPLaunchListener listener) {
        LPUserModel user = new LPUserModel();
        user.name = model.userName;
        user.number = model.userName;
        user.type = LPConstants.LPUserType.Student;
        return launch(user, listener);
    }

    private static LiveRoom launch(LPUserModel user, LPLaunchListener listener) {
        LiveRoom liveRoom = new LiveRoom(user);
        new Handler(Looper.getMainLooper()).post(() -> listener.onLaunchSuccess(liveRoom));
        return liveRoom;
    }
}
