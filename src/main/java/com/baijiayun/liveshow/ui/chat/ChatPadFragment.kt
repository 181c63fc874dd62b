package com.baijiayun.liveshow.ui.chat

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveshow.ui.R
import com.baijiayun.liveshow.ui.base.BasePadFragment
import com.baijiayun.liveshow.ui.base.BaseViewModelFactory
import com.baijiayun.liveshow.ui.drawable.DrawableBuilder
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
private val ChatPadFragment.llChatContainer: ViewGroup get() = requireView().findViewById(R.id.llChatContainer)
private val ChatPadFragment.reminderContainer: ViewGroup get() = requireView().findViewById(R.id.reminderContainer)
private val ChatPadFragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)

class ChatPadFragment : BasePadFragment() {

    companion object {
        fun newInstance() = ChatPadFragment()
    }

    private var currentPosition: Int = 0

    // Registered with observeForever, so it keeps firing regardless of lifecycle state until
    // onDestroyView removes it.
    private val navigateToMainObserver: Observer<Boolean> by lazy {
        Observer {
            if (it == true) {
                // Only a true value builds the chat views and subscribes; false or null does
                // nothing.
                initSuccess()
            }
        }
    }

    private lateinit var chatViewModel: ChatViewModel

    override fun getLayoutId(): Int = R.layout.bjls_fragment_chat

    override fun init(view: View) {
        activity?.let {
            chatViewModel = ViewModelProvider(it, BaseViewModelFactory { ChatViewModel(routerViewModel) }).get(ChatViewModel::class.java)
        }
    }

    override fun observeActions() {
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
    }

    private fun initSuccess() {
        llChatContainer.background = DrawableBuilder()
                .cornerRadius(DisplayUtils.dip2px(context, 20f))
                .solidColor(ContextCompat.getColor(context!!, R.color.bjy_live_show_item_bg_color))
                .build()

        reminderContainer.background = DrawableBuilder()
                .cornerRadius(DisplayUtils.dip2px(context, 5f))
                .solidColor(ContextCompat.getColor(context!!, R.color.bjy_live_reminder_message_bg_color))
                .build()

        llChatContainer.setOnClickListener {
            routerViewModel.actionShowSendMessageFragment.value = true
        }

        val chatContainerParams = llChatContainer.layoutParams as ConstraintLayout.LayoutParams
        // The right margin leaves room beside the chat box: 136dp when the current user is a
        // teacher, 176dp otherwise.
        chatContainerParams.marginEnd = DisplayUtils.dip2px(context, if (routerViewModel.liveRoom.isTeacher) 136f else 176f)
        llChatContainer.layoutParams = chatContainerParams

        recyclerView.layoutManager = LinearLayoutWrapManager(context)
        recyclerView.adapter = messageAdapter

        // Own messages always scroll to the bottom. Messages from others scroll only if the last
        // bound row is within two of the end, e.g. count 10 scrolls when currentPosition is 8 or
        // more.
        chatViewModel.notifyDataSetChange.observe(this, Observer {
            var needScroll = false
            if (chatViewModel.getReceiveMsgType() == ChatViewModel.MsgType.Me) {
                needScroll = true
            } else if (currentPosition >= chatViewModel.count - 2 && chatViewModel.receivedNewMsgNum > 0) {
                needScroll = true
            }
            // Cleared on every notification so a stale Me type cannot force a scroll on a later
            // update.
            chatViewModel.setReceiveMsgType(ChatViewModel.MsgType.None)
            messageAdapter.notifyDataSetChanged()

            if (!needScroll) {
                // Only becomes visible when receivedNewMsgNum is above zero; otherwise this hides
                // the reminder and resets the counter.
                showMessageReminder(true)
            }

            // The first non-empty list scrolls to the bottom once; isInit is then cleared so later
            // updates follow the needScroll rule.
            if ((isInit || needScroll) && messageAdapter.itemCount > 0) {
                isInit = false
                recyclerView.smoothScrollToPosition(messageAdapter.itemCount - 1)
            }
        })

        chatViewModel.notifyItemInsert.observe(this, Observer {
            it?.let { index ->
                messageAdapter.notifyItemInserted(index)
            }
        })


        chatViewModel.subscribe()
    }

    private var isInit = true

    private val messageAdapter by lazy { MessageAdapter() }

    private fun showMessageReminder(needShow: Boolean) {
        if (needShow && chatViewModel.receivedNewMsgNum > 0) {
            reminderContainer.visibility = View.VISIBLE
            val reminderTextView = reminderContainer.findViewById<TextView>(R.id.activity_live_room_new_message_reminder)
            reminderTextView.text = getString(R.string.live_room_new_chat_message, chatViewModel.receivedNewMsgNum)
            reminderContainer.setOnClickListener {
                if (messageAdapter.itemCount > 0) {
                    recyclerView.smoothScrollToPosition(chatViewModel.count - 1)
                }
                // The reminder stays visible until the last row is bound, which hides it.
                chatViewModel.receivedNewMsgNum = 0
            }
        } else {
            reminderContainer.visibility = View.GONE
            chatViewModel.receivedNewMsgNum = 0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
    }

    inner class MessageAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bjls_item_chat, parent, false))

        override fun getItemCount(): Int = chatViewModel.count


        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // Records the most recently bound row, which the scroll decision treats as the reading
            // position.
            currentPosition = position
            // Binding the last row means the list has reached the bottom, so the reminder is
            // hidden and the unread count cleared.
            if (position == chatViewModel.count - 1) {
                showMessageReminder(false)
            }

            with(viewHolder.itemView) {
                background = DrawableBuilder()
                        .cornerRadius(DisplayUtils.dip2px(context, 12f))
                        .solidColor(ContextCompat.getColor(context, R.color.bjy_live_show_item_bg_color))
                        .build()
            }

            chatViewModel.getMessage(position).run {
                var encodePhone = CommonUtils.getEncodePhoneNumber(from.name)

                if (from.userId == routerViewModel.liveRoom.currentUser.userId) {
                    // The current user's own messages get a fixed label instead of their name.
                    encodePhone = "我"
                }

                // Long names are cut to 16 characters plus "...", e.g. a 20-character name becomes
                // 19 characters.
                if (encodePhone.length > 16) {
                    encodePhone = "${encodePhone.substring(0, 16)}..."
                }

                // Shadows the message content; the name span below covers only the first
                // encodePhone.length characters.
                val content = "$encodePhone  $content"
                val spannableString = SpannableString(content)

                val color =
                        if (from.type == LPConstants.LPUserType.Teacher || from.type == LPConstants.LPUserType.Assistant) {
                            ContextCompat.getColor(viewHolder.itemView.context, R.color.bjy_live_message_name_text_color_teacher)
                        } else {
                            ContextCompat.getColor(viewHolder.itemView.context, R.color.bjy_live_message_name_text_color_student)
                        }
                val nameColorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(nameColorSpan, 0, encodePhone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewHolder.tvChatContent.text = spannableString
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvChatContent: TextView = itemView.findViewById(R.id.tvChatContent)
    }
}
