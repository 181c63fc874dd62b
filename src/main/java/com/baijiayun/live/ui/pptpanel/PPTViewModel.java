/*
 * View model behind the PPT menu. It exposes the hands-up list and a read flag as LiveData, and it
 * checks and requests class start through the LiveRoom held by the shared RouterViewModel.
 */
package com.baijiayun.live.ui.pptpanel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * PPT 菜单：举手列表、上课
 */
public class PPTViewModel extends ViewModel {
    private final RouterViewModel routerViewModel;
    /**
     * Starts as an empty list, and hasRead as false, so bindings get values before any update
     * arrives.
     */
    private final MutableLiveData<List<IUserModel>> handsupList = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> hasRead = new MutableLiveData<>(false);

    public PPTViewModel(RouterViewModel routerViewModel) {
        this.routerViewModel = routerViewModel;
    }

    public RouterViewModel getRouterViewModel() {
        return routerViewModel;
    }

    public MutableLiveData<List<IUserModel>> getHandsupList() {
        return handsupList;
    }

    public MutableLiveData<Boolean> getHasRead() {
        return hasRead;
    }

    // 老师和助教可以上课
    public boolean canStartClass() {
        // routerViewModel.liveRoom must be set first; the activity builds this model only after
        // entering the room, when that holds.
        return routerViewModel.liveRoom.isTeacherOrAssistant();
    }

    public void startClass() {
        routerViewModel.liveRoom.requestClassStart();
    }
}
