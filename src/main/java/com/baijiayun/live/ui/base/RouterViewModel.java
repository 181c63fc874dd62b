/*
 * Holds the state that the room screen's panels share: the entered LiveRoom and a class-started
 * flag.
 */
package com.baijiayun.live.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baijiayun.livecore.context.LiveRoom;

/**
 * 大班课各面板共享的状态，作用域为 Activity
 */
public class RouterViewModel extends ViewModel {
    public LiveRoom liveRoom;
    /**
     * Holds no value until the activity writes the room's state, so observers see null before
     * then.
     */
    private final MutableLiveData<Boolean> isClassStarted = new MutableLiveData<>();

    public MutableLiveData<Boolean> isClassStarted() {
        return isClassStarted;
    }
}
