/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): the room chat. A sent message is kept
 * and comes back as received, as the chat server would echo it. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

public class ChatVM {
    private final LiveRoom liveRoom;
    private final List<IMessageModel> messages = new ArrayList<>();
    private final PublishProcessor<List<IMessageModel>> notifyDataChange = PublishProcessor.create();
    private final PublishProcessor<IMessageModel> receiveMessage = PublishProcessor.create();

    public ChatVM(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public int getMessageCount() {
        return messages.size();
    }

    public IMessageModel getMessage(int position) {
        return messages.get(position);
    }

    public Flowable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return notifyDataChange;
    }

    public Flowable<IMessageModel> getObservableOfReceiveMessage() {
        return receiveMessage;
    }

    public void sendMessage(String content) {
        IUserModel from = liveRoom.getCurrentUser();
        IMessageModel message = new IMessageModel() {
            @Override
            public IUserModel getFrom() {
                return from;
            }

            @Override
            public String getContent() {
                return content;
            }
        };
        messages.add(message);
        receiveMessage.onNext(message);
        notifyDataChange.onNext(messages);
    }
}
