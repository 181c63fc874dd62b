/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): roll call. It counts down once a second
 * on the main thread, then reports who answered; nobody else is in the stand-in room, so both lists are empty. */
package com.baijiayun.livecore.viewmodels;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.livecore.models.LPRoomRollCallResultModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ToolBoxVM {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PublishSubject<Integer> rollCallCountDown = PublishSubject.create();
    private final PublishSubject<LPRoomRollCallResultModel> rollCallResult = PublishSubject.create();

    public void startRollCall(int duration) {
        handler.removeCallbacksAndMessages(null);
        countDown(duration);
    }

    private void countDown(int left) {
        if (left > 0) {
            rollCallCountDown.onNext(left);
            handler.postDelayed(() -> countDown(left - 1), 1000);
        } else {
            rollCallResult.onNext(new LPRoomRollCallResultModel());
        }
    }

    public Observable<Integer> getObservableOfRollCallCountDown() {
        return rollCallCountDown;
    }

    public Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult() {
        return rollCallResult;
    }
}
