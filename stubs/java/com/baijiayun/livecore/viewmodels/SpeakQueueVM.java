/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): who publishes audio/video. Nobody else
 * is in the stand-in room, so the list of active users is empty. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.imodels.IMediaModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SpeakQueueVM {
    private final PublishSubject<List<IMediaModel>> activeUsers = PublishSubject.create();
    private final PublishSubject<IMediaModel> mediaPublish = PublishSubject.create();

    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        return activeUsers;
    }

    public Observable<IMediaModel> getObservableOfMediaPublish() {
        return mediaPublish;
    }

    public void requestActiveUsers() {
        activeUsers.onNext(new ArrayList<>());
    }
}
