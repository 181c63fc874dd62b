/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): a room the user has entered. Nobody else
 * is in it; the class starts when a teacher or assistant asks. */
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.baijiayun.livecore.viewmodels.LiveShowVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.viewmodels.ZXYBVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class LiveRoom {
    private final LPUserModel currentUser;
    private final LPPlayer player = new LPPlayer();
    private final LPRecorder recorder = new LPRecorder();
    private final ChatVM chatVM = new ChatVM(this);
    private final SpeakQueueVM speakQueueVM = new SpeakQueueVM();
    private final LiveShowVM liveShowVM = new LiveShowVM(this);
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private final ZXYBVM zxybVM = new ZXYBVM();
    private final PublishSubject<Boolean> classStart = PublishSubject.create();
    private final PublishSubject<LPConstants.LPEndType> loginConflict = PublishSubject.create();
    private boolean classStarted;

    public LiveRoom(LPUserModel currentUser) {
        this.currentUser = currentUser;
    }

    public IUserModel getCurrentUser() {
        return currentUser;
    }

    public boolean isTeacher() {
        return currentUser.type == LPConstants.LPUserType.Teacher;
    }

    public boolean isTeacherOrAssistant() {
        return isTeacher() || currentUser.type == LPConstants.LPUserType.Assistant;
    }

    /** The teacher if present: only the current user can be, as nobody else is in the room. */
    public IUserModel getTeacherUser() {
        return isTeacher() ? currentUser : null;
    }

    public boolean isClassStarted() {
        return classStarted;
    }

    public void requestClassStart() {
        if (isTeacherOrAssistant() && !classStarted) {
            classStarted = true;
            classStart.onNext(true);
        }
    }

    public Observable<Boolean> getObservableOfClassStart() {
        return classStart;
    }

    /** Another login of the same user; with nobody else in the room it never happens. */
    public Observable<LPConstants.LPEndType> getObservableOfLoginConflict() {
        return loginConflict;
    }

    public boolean isPPTMode() {
        return false;
    }

    public LPPlayer getPlayer() {
        return player;
    }

    public LPRecorder getRecorder() {
        return recorder;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public LiveShowVM getLiveShowVM() {
        return liveShowVM;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    public ZXYBVM getZXYBVM() {
        return zxybVM;
    }

    public void quitRoom() {
        classStart.onComplete();
        loginConflict.onComplete();
    }
}
