/* Stand-in for the vendor playback room UI (com.baijiayun.videoplayer.ui, not served). No playback service is there, so
 * entering reports failure: to the listener if one is given, else in a toast. */
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.widget.Toast;

public class PBRoomUI {
    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    public static void enterPBRoom(Context context, String roomId, String roomToken, String sessionId,
                                   Object videoPlayerConfig, OnEnterPBRoomFailedListener listener) {
        String msg = "回放服务不可用";
        if (listener != null) {
            listener.onEnterPBRoomFailed(msg);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
