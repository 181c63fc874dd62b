/*
 * Panels reach this state through their host activity, so they share one instance with
 * LiveShowActivity.
 */
package com.baijiayun.liveshow.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * 直播间内各面板共享的状态，作用域为 Activity
 */
public class RouterViewModel extends ViewModel {
    /**
     * Plain field, null until onRoomEntered sets it, and set before actionNavigateToMain turns
     * true.
     */
    public LiveRoom liveRoom;
    public final MutableLiveData<Boolean> actionNavigateToMain = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isClassStarted = new MutableLiveData<>();
    public final MutableLiveData<IUserModel> isTeacherIn = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notifyLocalPlayableChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notifyLocalVideoChanged = new MutableLiveData<>();
    /**
     * LiveShowActivity resets it to false right after opening the send-message dialog.
     */
    public final MutableLiveData<Boolean> actionShowSendMessageFragment = new MutableLiveData<>();
    // 上次送礼物的时间
    public long lastClickTimeMillis;
}
