/*
 * Enters live and playback rooms of the live-class SDK and reports watch time. Before entering,
 * seventime stores the current time in seconds under "startTime"; the room opens only after the
 * server returns a signature, from authsign for live or getlivesign for playback. dateDiff later
 * reads that start time, computes the elapsed seconds and uploads them with Addlog, whose success
 * posts AnyCourseSync on the EventBus.
 */
package com.garnonex.finance.utils;

import android.content.Context;
import android.util.Log;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.liveshow.ui.LiveShowSDKWithUI;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.authsignBean;
import com.garnonex.finance.model.event.AnyCourseSync;
import com.garnonex.finance.net.MyLoader;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveUtils {

    /**
     * @param type  直播类型 1：LiveSDKWithUI 其他：LiveShowSDKWithUI
     */
    public static void Live(final Context context,final MyLoader loader,final String room_id,final int type){
        getSign(context,loader,room_id,type);
    }

    public static void Liveback(final Context context,final MyLoader loader,final String room_id){
        getLiveBack(context,loader,room_id);
    }

    public static void getSign(final Context context,final MyLoader loader,final String room_id,final int livetyp){
        // The start time is saved before the sign request, so the measured time includes the
        // network wait.
        seventime(context);
        Log.e("url","room_id:"+room_id);

        final String name = (String) SPUtils.getData(context,"username","");
        // The user number sent to the server and to the room is the local uid turned into a
        // string.
        final Long user_number = DbUserInfoUtils.getInstance(context).getUserInfo().getUid();

        Log.e("url","user_number:"+user_number);
        Log.e("url","name:"+name);

        loader.authsign(room_id,name,user_number+"").subscribe(new SxlSubscriber<BaseBean<authsignBean>>() {
            @Override
            public void onSuccess(BaseBean<authsignBean> classdata) {

                Log.e("url","classdata:"+classdata.getData().getSign());

                LPUserModel userModel = new LPUserModel();
                userModel.name = name;
                userModel.number = user_number+"";
                userModel.avatar = "";
                userModel.type = LPConstants.LPUserType.Student;

                // room_id must parse as a long here, so a non-numeric id fails inside the success
                // callback.
                LPSignEnterRoomModel lpSignEnterRoomModel = new LPSignEnterRoomModel(Long.parseLong(room_id), userModel, classdata.getData().getSign());

                // A livetyp of 1 opens LiveSDKWithUI; any other value opens LiveShowSDKWithUI.
                if(livetyp == 1) {
                    LiveSDKWithUI.enterRoom(context, lpSignEnterRoomModel);
                }else{
                    LiveShowSDKWithUI.enterRoom(context, lpSignEnterRoomModel);
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }


    public static void getLiveBack(final Context context,final MyLoader loader,final String room_id){
        seventime(context);
        loader.getlivesign(room_id).subscribe(new SxlSubscriber<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> classdata) {

                Log.e("url","classdata:"+classdata.getData());

                // The string returned by getlivesign is handed to the playback SDK together with
                // room_id.
                PBRoomUI.enterPBRoom(context, room_id,classdata.getData(),"-1",null,null);
            }

            @Override
            protected void onFinish() {

            }
        });
    }


    public static void seventime(Context context){

        // Stored in seconds, matching the seconds used by dateDiff.
        long nowTime = System.currentTimeMillis() / 1000;

        SPUtils.putData(context,"startTime",nowTime);

    }

    public static long dateDiff(MyLoader loader,Context context,String class_id,String course_lesson,String client_type) {

        // Defaults to 0 when nothing was saved, in which case between equals the whole current
        // epoch time in seconds.
        Long startTime = (Long) SPUtils.getData(context,"startTime",(long)0);
        Log.e("url","startTime:"+startTime);

        long  nowTime = System.currentTimeMillis() / 1000;
        // Example: saved 1000 and now 1600 gives between 600 seconds.
        long between = nowTime - startTime;

        Log.e("url","nowTime:"+nowTime);
        Log.e("url","timeDiff:"+between);



       // Every value is sent as a string, with study_status fixed at "0".
       Addlog(loader,class_id,course_lesson,client_type,startTime+"",nowTime+"",between+"","0");

        return between;
    }


    public static void Addlog(MyLoader loader,String course_class,String course_lesson,String client_type,String sign_on,String sign_out,String times,String study_status){
        loader.add_livelearn(course_class,course_lesson,client_type,sign_on,
                sign_out,times,study_status).subscribe(new SxlSubscriber<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {

                Log.e("url","baseBean:"+baseBean.toString());

                // Posted only when the upload succeeds, so listeners refresh after the server has
                // the record.
                EventBus.getDefault().post(new AnyCourseSync());

            }

            @Override
            protected void onFinish() {

            }
        });
    }

}
