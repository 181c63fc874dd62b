package com.baijiayun.liveshow.ui.chat

import androidx.lifecycle.MutableLiveData
import com.baijiayun.liveshow.ui.base.BaseViewModel
import com.baijiayun.liveshow.ui.base.RouterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class ChatViewModel(val routerViewModel: RouterViewModel) : BaseViewModel() {

    enum class MsgType {
        None,
        Me,
        Other
    }

    /**
     * Counts messages from other users since the fragment last reset it.
     */
    var receivedNewMsgNum = 0

    val notifyItemInsert = MutableLiveData<Int>()
    val notifyDataSetChange = MutableLiveData<Unit>()

    private val liveRoom by lazy { routerViewModel.liveRoom }

    val count
        get() = liveRoom.chatVM.messageCount

    fun getMessage(position: Int) = liveRoom.chatVM.getMessage(position)

    private var receiveMsgType: MsgType = MsgType.None

    fun getReceiveMsgType() = receiveMsgType

    fun setReceiveMsgType(msgType: MsgType) {
        receiveMsgType = msgType
    }

    override fun subscribe() {
        compositeDisposable.add(
                liveRoom.chatVM.observableOfNotifyDataChange.onBackpressureBuffer(1000).observeOn(AndroidSchedulers.mainThread()).subscribe {

                    notifyDataSetChange.value = Unit
                }
        )

        compositeDisposable.add(
                liveRoom.chatVM.observableOfReceiveMessage
                        .onBackpressureBuffer()
                        .doOnNext {
                            if (it.from.userId != liveRoom.currentUser.userId) {
                                receiveMsgType = MsgType.Other
                                receivedNewMsgNum++
                            } else
                                receiveMsgType = MsgType.Me
                        }
                        .observeOn(AndroidSchedulers.mainThread()).subscribe {
                            // The new message is taken to be the last one, so its index is count -
                            // 1.
                            notifyItemInsert.value = count - 1
                        })
    }

}
