/*
 * Shows a full-width dialog at the bottom end of the screen with one text field, and sends its
 * text as a chat message through the room's chat view model. Input is capped at 100 characters;
 * one watcher shows a toast at that cap, another enables the send button only while there is text.
 * The button's background switches between a white rounded shape when disabled and a blue one when
 * enabled. Both the keyboard's send action and the button send the text, dismiss the dialog, then
 * clear the field. The soft keyboard is requested 100 ms after the view is set up.
 */
package com.baijiayun.liveshow.ui.chat

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveshow.ui.R
import com.baijiayun.liveshow.ui.base.BaseDialogFragment
import com.baijiayun.liveshow.ui.base.BaseViewModelFactory
import com.baijiayun.liveshow.ui.base.RouterViewModel
import com.baijiayun.liveshow.ui.drawable.DrawableBuilder
import com.baijiayun.liveshow.ui.drawable.StateListDrawableBuilder
/**
 * Looked up again on every access through requireView, so this throws whenever the fragment has no
 * view.
 */
private val MessageSendFragment.etMsgSend: android.widget.EditText get() = requireView().findViewById(R.id.etMsgSend)
private val MessageSendFragment.tvSend: android.widget.TextView get() = requireView().findViewById(R.id.tvSend)

class MessageSendFragment : BaseDialogFragment() {

    private var textWatcher: MessageTextWatcher? = null

    // The creator is never null, so the factory branch always runs. The model is scoped to the
    // hosting activity, so fragments of that activity share one instance. It is null if no
    // activity is attached at first access.
    private val routerViewModel: RouterViewModel? by lazy {
        val routerViewModelCreator: (() -> RouterViewModel)? = { RouterViewModel() }
        if (routerViewModelCreator == null) {
            activity?.run {
                ViewModelProvider(this).get(RouterViewModel::class.java)
            }
        } else {
            activity?.run {
                ViewModelProvider(this, BaseViewModelFactory(routerViewModelCreator)).get(RouterViewModel::class.java)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideBackground()
        contentBackgroundColor(Color.TRANSPARENT)

        textWatcher = MessageTextWatcher()
        etMsgSend.addTextChangedListener(textWatcher)
        //输入限制，最多输入100个字
        etMsgSend.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))

        // Returns true for every action, so the event is consumed even when it is not send or the
        // text is empty.
        etMsgSend.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (etMsgSend.text.toString().isNotEmpty()) {
                    // The text is read before the field is cleared below; swapping these steps
                    // would send an empty string.
                    routerViewModel?.liveRoom?.chatVM?.sendMessage(etMsgSend.text.toString())
                    dismissAllowingStateLoss()
                    etMsgSend.setText("")
                }
            }
            true
        }

        etMsgSend.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Deleting the last character disables the button, and typing one character
                // enables it again.
                tvSend.isEnabled = !(s == null || s.isEmpty())
            }
        })

        val enableDrawable = DrawableBuilder()
            .solidColor(ContextCompat.getColor(context!!, R.color.bjy_live_btn_blue))
            .cornerRadius(DisplayUtils.dip2px(context!!, 20f)).build()
        val disableDrawable = DrawableBuilder()
            .solidColor(ContextCompat.getColor(context!!, R.color.live_white))
            .cornerRadius(DisplayUtils.dip2px(context!!, 20f)).build()
        // The disabled state shows the white shape, and any other state falls through to the blue
        // one.
        tvSend.background = StateListDrawableBuilder()
            .disabled(disableDrawable)
            .normal(enableDrawable)
            .build()
        // Starts disabled so an untouched, empty field cannot be sent.
        tvSend.isEnabled = false
        // There is no emptiness check here; this relies on the button staying disabled while the
        // field is empty.
        tvSend.setOnClickListener {
            routerViewModel?.liveRoom?.chatVM?.sendMessage(etMsgSend.text.toString())
            dismissAllowingStateLoss()
            etMsgSend.setText("")
        }
        // show the soft keyboard once the input field is laid out
        etMsgSend.postDelayed({
            // If the activity is gone by the time the delay ends, apply is skipped and no keyboard
            // is requested.
            activity?.apply {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etMsgSend, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 100)
    }

    override fun getThemeResId() = R.style.BJYBaseLiveChatDialogFragment

    override fun getLayoutId() = R.layout.bjls_dialog_message_send

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
        windowParams.windowAnimations = R.style.BJYShowLiveBaseSendMsgDialogAnim
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the length watcher that was added in onViewCreated.
        etMsgSend.removeTextChangedListener(textWatcher)
    }

    companion object {
        fun newInstance(): MessageSendFragment {
            return MessageSendFragment()
        }
    }

    // Because of the 100-character length filter, the text never grows past 100. The toast
    // therefore appears when the 100th character is typed, and again on any later change that
    // leaves the text at 100 characters.
    private inner class MessageTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.length >= 100) {
                ToastCompat.showToast(context, "最多输入100字", Toast.LENGTH_SHORT)
            }
        }

        override fun afterTextChanged(s: Editable) {

        }
    }
}
