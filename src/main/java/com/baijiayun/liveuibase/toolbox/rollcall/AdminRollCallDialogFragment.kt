/*
 * Shows an admin roll-call dialog whose body is replaced on each showRollCallState call with a
 * duration picker, a running countdown or a result panel with answered and unanswered name lists.
 * The picker stores its choice in checkedIndex, and the rollCallTime getter turns that into
 * seconds for startRollCall on the router listener's room. While a call runs or cools down,
 * setRollCallCountDown edits the countdown text or the retry button in place by view id, so it
 * only has an effect while the matching view is shown. The router listener must be set before the
 * view is created for the first state to render, and lpRoomRollCallResultModel must be set before
 * results can be shown.
 */
package com.baijiayun.liveuibase.toolbox.rollcall

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.common.StateTextView

class AdminRollCallDialogFragment : BaseDialogFragment() {
    /**
     * Only read in onViewCreated, where it goes to the first showRollCallState call as the
     * countdown or cooldown seconds, so it must be set before the view is created.
     */
    var duration = 0

    // 选择结果 0：未应答列表 1：已应答列表
    private var selectResultIndex = 0
    /**
     * Ranges over 0 to 3 and is mapped to 10, 20, 30 or 60 seconds by rollCallTime; being a field,
     * it survives re-inflation of the picker, so reopening the picker highlights the last choice.
     */
    private var checkedIndex = 0 // 选择点名时长
    /**
     * Both colors call requireContext on first use, so they may only be read once the fragment is
     * attached; after that the cached value is reused.
     */
    private val checkedTextColor by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(
            requireContext(),
            R.attr.base_theme_dialog_positive_text_color
        )
    }
    private val unCheckedTextColor by lazy {
        ThemeDataUtil.getColorFromThemeConfigByAttrId(
            requireContext(),
            R.attr.base_theme_window_main_text_color
        )
    }

    // 点名时长选择器
    private val checkedDrawable by lazy {
        // One instance is given as background to whichever duration button is checked;
        // switchCheckedRollCallTime picks between this and unCheckedDrawable.
        DrawableBuilder()
            .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    requireContext(),
                    R.attr.base_theme_live_product_color
                )
            )
            .build()
    }
    private val unCheckedDrawable by lazy {
        // Outline-only look with a 2 px stroke, used for every duration button that is not
        // checked.
        DrawableBuilder()
            .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .strokeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_divider_line_other
                )
            )
            .strokeWidth(2)
            .build()
    }

    // 选择器
    private val unSelectDrawable by lazy {
        // Only the first two corner radii get the common radius and the other two are zero, giving
        // a tab shape for the result tab that is not selected.
        DrawableBuilder()
            .cornerRadii(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius), resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius), 0, 0)
            .strokeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_divider_line_other
                )
            )
            .strokeWidth(2)
            .build()
    }
    private val selectDrawable by lazy {
        // Filled counterpart of unSelectDrawable with the same corner radii, used for the selected
        // result tab.
        DrawableBuilder()
            .cornerRadii(
                resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius),
                resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius),
                0,
                0
            )
            .solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    requireContext(),
                    R.attr.base_theme_live_product_color
                )
            )
            .build()
    }

    // 空列表
    private val emptyView by lazy {
        // Built once and reused for every empty result; addEmptyList detaches it from any previous
        // parent before adding it again.
        val rootView = ConstraintLayout(requireContext())
        val img = ImageView(requireContext())
        // Ids are generated because the two views' constraints refer to each other by id.
        img.id = View.generateViewId()
        img.setImageResource(R.drawable.base_ic_rollcall_empty)
        val text = TextView(requireContext())
        text.id = View.generateViewId()
        text.text = getString(R.string.base_live_no_data)
        text.setTextColor(
            ThemeDataUtil.getColorFromThemeConfigByAttrId(
                requireContext(),
                R.attr.base_theme_window_assistant_text_color
            )
        )
        val imgLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = text.id
            // The image is the chain head, so its packed style keeps image and text together and
            // centered vertically in the parent.
            verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }
        val textLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = img.id
        }
        rootView.addView(img, imgLayoutParams)
        rootView.addView(text, textLayoutParams)
        rootView
    }

    var lpRoomRollCallResultModel: LPRoomRollCallResultModel? = null
    private var routerListener: RouterListener? = null
    /**
     * Looked up on first use through requireView, so showRollCallState and setRollCallCountDown
     * must not run before the view exists.
     */
    private val container: LinearLayout by lazy { requireView().findViewById(R.id.ll_user_container) }

    override fun getLayoutId(): Int {
        return R.layout.uibase_dialog_roll_call_admin
    }

    /**
     * Reads nothing from the arguments; state comes in through the public fields and setters
     * instead.
     */
    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleBar()
        // The cast throws if the close view is not an AppCompatImageView; the click asks the
        // router listener to dismiss instead of dismissing the dialog here.
        view.findViewById<View>(R.id.iv_close).run {
            this as AppCompatImageView
            setOnClickListener {
                routerListener?.onDismissRollCall()
            }
        }
        // Renders the state the listener currently reports; with no listener the status is null
        // and the body stays empty.
        showRollCallState(routerListener?.rollCallStatus, duration)
    }

    fun setRouterListener(routerListener: RouterListener) {
        this.routerListener = routerListener
    }

    /**
     * Clears the container first so each call replaces the whole body. None and Start show the
     * picker, Going shows the countdown, CoolDown and End show results; null or any other status
     * leaves the body empty.
     */
    fun showRollCallState(status: RollCallStatus?, duration: Int = 0) {
        container.removeAllViews()
        when (status) {
            RollCallStatus.None, RollCallStatus.Start -> {
                val rollCallStartView =
                    View.inflate(container.context, R.layout.uibase_layout_roll_call_start, null)
                container.addView(rollCallStartView)
                // Runs after addView and re-highlights the stored checkedIndex, also writing the
                // chosen-seconds label.
                setDefaultStyle(rollCallStartView)
                rollCallStartView.findViewById<TextView>(R.id.tv_10s)
                    .setOnClickListener { clickRollCallTime(rollCallStartView, 0) }
                rollCallStartView.findViewById<TextView>(R.id.tv_20s)
                    .setOnClickListener { clickRollCallTime(rollCallStartView, 1) }
                rollCallStartView.findViewById<TextView>(R.id.tv_30s)
                    .setOnClickListener { clickRollCallTime(rollCallStartView, 2) }
                rollCallStartView.findViewById<TextView>(R.id.tv_60s)
                    .setOnClickListener { clickRollCallTime(rollCallStartView, 3) }
                rollCallStartView.findViewById<StateTextView>(R.id.tv_confirm).setOnClickListener {
                    // Only asks the room to start; moving to the Going view depends on a later
                    // showRollCallState call from outside this method.
                    routerListener?.liveRoom?.toolBoxVM?.startRollCall(rollCallTime)
                }
            }
            RollCallStatus.Going -> {
                val rollCallGoingView =
                    View.inflate(
                        container.context,
                        R.layout.uibase_layout_roll_call_going,
                        null
                    )
                container.addView(rollCallGoingView)
                val spannableString = SpannableString(
                    getString(
                        R.string.base_live_roll_call_count_down_result,
                        duration
                    )
                )
                // Colors the first one or two characters of the formatted text to match the digit
                // count of duration: 9 colors one character and 60 colors two, while 100 or more
                // still colors only two.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            container.context,
                            R.color.base_warning_color
                        )
                    ),
                    0,
                    if (duration < 10) 1 else 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                rollCallGoingView.findViewById<TextView>(R.id.tv_countdown_tip).text =
                    spannableString
            }
            RollCallStatus.CoolDown, RollCallStatus.End -> {
                // Returns before inflating anything, so without a result model the body stays
                // empty after the clear above.
                lpRoomRollCallResultModel ?: return
                // Every showing of results starts on the unanswered tab, matching the initial tab
                // styling below.
                selectResultIndex = 0
                val rollCallResultView =
                    View.inflate(
                        container.context,
                        R.layout.uibase_layout_roll_call_result,
                        null
                    )
                // A null model or null list counts as zero.
                val ackSize = lpRoomRollCallResultModel?.ackList?.size.run { this ?: 0 }
                val nAckSize = lpRoomRollCallResultModel?.nackList?.size.run { this ?: 0 }
                rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_ack_count).text = getString(
                    R.string.base_live_roll_call_result_answer_count,
                    ackSize
                )
                rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_nack_count).text = getString(
                    R.string.base_live_roll_call_result_not_answer_count,
                    nAckSize
                )
                rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_nack_count).background =
                    selectDrawable
                rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_ack_count).background =
                    unSelectDrawable
                rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_nack_count)
                    .setTextColor(checkedTextColor)
                rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_ack_count)
                    .setTextColor(unCheckedTextColor)
                // 设置重新呼叫按钮状态
                if (status == RollCallStatus.CoolDown && duration != 0) {
                    // During CoolDown with seconds left the retry button is disabled and shows the
                    // remaining time; End, or a cooldown of 0, enables it with the plain label.
                    // setRollCallCountDown later updates this same button.
                    rollCallResultView.findViewById<StateTextView>(R.id.tv_roll_call).text =
                        getString(R.string.base_live_roll_call_again_count_down, duration)
                    rollCallResultView.findViewById<StateTextView>(R.id.tv_roll_call).isEnabled =
                        false
                } else {
                    rollCallResultView.findViewById<StateTextView>(R.id.tv_roll_call).text =
                        getString(R.string.base_live_roll_call_again)
                    rollCallResultView.findViewById<StateTextView>(R.id.tv_roll_call).isEnabled =
                        true
                }
                rollCallResultView.findViewById<StateTextView>(R.id.tv_roll_call)
                    .setOnClickListener {
                        // The listener's status is set first, then the picker is drawn here with
                        // the default duration of 0.
                        routerListener?.setRollCallStatus(RollCallStatus.Start)
                        showRollCallState(RollCallStatus.Start)
                    }
                // These locals are captured by the tab listeners and the posted runnable; the list
                // views are assigned later in this method and emptyView inside the runnable, so
                // handlers read whatever value is set by the time they run.
                var emptyView: ViewGroup? = null
                var notAckUserListView: ViewGroup? = null
                var ackUserListView: ViewGroup? = null
                // 设置点击监听
                rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_nack_count)
                    .setOnClickListener {
                        // Tapping the tab already selected does nothing.
                        if (selectResultIndex == 0) return@setOnClickListener
                        selectResultIndex = 0
                        rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_nack_count).background =
                            selectDrawable
                        rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_ack_count).background =
                            unSelectDrawable
                        rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_nack_count)
                            .setTextColor(checkedTextColor)
                        rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_ack_count)
                            .setTextColor(unCheckedTextColor)
                        // Shows the unanswered list if one was built; otherwise hides both lists
                        // and shows the shared empty view.
                        if (notAckUserListView != null) {
                            notAckUserListView?.visibility = View.VISIBLE
                            ackUserListView?.visibility = View.GONE
                            emptyView?.visibility = View.GONE
                        } else {
                            ackUserListView?.visibility = View.GONE
                            notAckUserListView?.visibility = View.GONE
                            emptyView?.visibility = View.VISIBLE
                        }
                    }
                rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_ack_count)
                    .setOnClickListener {
                        // Mirror of the unanswered tab handler: selects index 1 and shows the
                        // answered list, or the empty view when that list is empty.
                        if (selectResultIndex == 1) return@setOnClickListener
                        selectResultIndex = 1
                        rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_ack_count).background =
                            selectDrawable
                        rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_nack_count).background =
                            unSelectDrawable
                        rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_nack_count)
                            .setTextColor(unCheckedTextColor)
                        rollCallResultView.findViewById<TextView>(R.id.tv_roll_call_ack_count)
                            .setTextColor(checkedTextColor)
                        if (ackUserListView != null) {
                            notAckUserListView?.visibility = View.GONE
                            ackUserListView?.visibility = View.VISIBLE
                            emptyView?.visibility = View.GONE
                        } else {
                            notAckUserListView?.visibility = View.GONE
                            ackUserListView?.visibility = View.GONE
                            emptyView?.visibility = View.VISIBLE
                        }
                    }
                // 先添加空列表
                if (nAckSize == 0 && ackSize == 0) {
                    // With no names at all, the result view is added without an explicit height,
                    // the empty view is posted in, and the height calculation and list building
                    // below are skipped.
                    container.addView(rollCallResultView)
                    // Posted so a layout pass has run, because addEmptyList reads the measured
                    // height; the context check skips the work if the fragment was detached
                    // meanwhile.
                    rollCallResultView.post {
                        context ?: return@post
                        emptyView = addEmptyList( rollCallResultView.findViewById(R.id.ll_user_container))
                    }
                    return
                }
                // 设置结果区域高度
                val height: Int = if (DisplayUtils.isPad(container.context)) {
                    // On a pad the result area gets 450/768 of the screen height, for example 1536
                    // px gives 1152 px; on a phone it is the screen height minus 100 dp.
                    val ratio: Double = 450.0 / 768
                    (DisplayUtils.getScreenHeightPixels(container.context) * ratio).toInt()
                } else {
                    DisplayUtils.getScreenHeightPixels(container.context) - DisplayUtils.dip2px(container.context, 100f)
                }
                // The fixed height lets the empty view, added later, fill the space measured from
                // this result view.
                container.addView(rollCallResultView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
                // 添加空列表，并按列表情况设置显示
                rollCallResultView.post {
                    // Runs after the list views below have been added synchronously, so both list
                    // variables are set when it applies the default unanswered-tab visibility; the
                    // empty view is appended after the lists.
                    context ?: return@post
                    emptyView = addEmptyList(rollCallResultView.findViewById(R.id.ll_user_container))
                    // 默认选择未应答列表
                    if (notAckUserListView != null) {
                        notAckUserListView?.visibility = View.VISIBLE
                        ackUserListView?.visibility = View.GONE
                        emptyView?.visibility = View.GONE
                    } else {
                        ackUserListView?.visibility = View.GONE
                        notAckUserListView?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                }
                // 添加未应答列表
                notAckUserListView = addUserList(
                    lpRoomRollCallResultModel!!.nackList
                )
                // addUserList returns null for an empty list, so only non-empty lists are added;
                // both start visible until the posted runnable hides one.
                if (notAckUserListView != null) {
                    val listParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    rollCallResultView.findViewById<LinearLayout>(R.id.ll_user_container)
                        .addView(notAckUserListView, listParams)
                }
                // 添加应答列表
                ackUserListView = addUserList(lpRoomRollCallResultModel!!.ackList)
                if (ackUserListView != null) {
                    val listParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    rollCallResultView.findViewById<LinearLayout>(R.id.ll_user_container)
                        .addView(ackUserListView, listParams)
                }
            }
            else -> {}
        }
    }

    /**
     * Sizes the empty view to the measured height of the container's parent, which is zero before
     * layout, so it must be called after a layout pass; the returned view is the shared emptyView.
     */
    private fun addEmptyList(container: ViewGroup): ViewGroup {
        // 设置空列表高度
        val height = (container.parent as ViewGroup).measuredHeight
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
            gravity = Gravity.CENTER
        }
        // Without detaching first, adding the reused view under a new parent would throw, since a
        // view can have only one parent.
        emptyView.removeFromParent()
        container.addView(emptyView, params)
        return emptyView
    }

    private fun View.removeFromParent() {
        // Does nothing for a view without a parent.
        val viewParent = parent ?: return
        (viewParent as ViewGroup).removeView(this)
    }

    /**
     * Returns null for an empty list; otherwise builds a new vertical layout with one centered
     * TextView per user name, padded 4 dp above and below.
     */
    private fun addUserList(list: List<LPRoomRollCallResultModel.User>): ViewGroup? {
        if (list.isNullOrEmpty()) return null
        val container = LinearLayout(requireContext())
        container.orientation = LinearLayout.VERTICAL
        list.forEach {
            container.addView(TextView(container.context).apply {
                text = it.name
                setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(container.context, R.attr.base_theme_window_main_text_color))
                gravity = Gravity.CENTER
                val padding = DisplayUtils.dip2px(container.context, 4f)
                setPadding(0, padding, 0, padding)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return container
    }

    /**
     * Updates the current view without re-inflating it and returns early if the fragment is not
     * added. With isRollCallStatusGoing true it rewrites the countdown text; otherwise 0 enables
     * the retry button with its plain label and any other value disables it with the seconds
     * shown. If the target view is not on screen, findViewById yields null and the ?. calls skip
     * the update.
     */
    fun setRollCallCountDown(
        duration: Int,
        isRollCallStatusGoing: Boolean = true
    ) {
        if (isDetached || !isAdded) return
        if (isRollCallStatusGoing) {
            val spannableString = SpannableString(
                getString(
                    R.string.base_live_roll_call_count_down_result,
                    duration
                )
            )
            // Same one-or-two-character coloring rule as the Going branch of showRollCallState.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        container.context,
                        R.color.base_warning_color
                    )
                ),
                0,
                if (duration < 10) 1 else 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view?.findViewById<TextView>(R.id.tv_countdown_tip)?.text = spannableString
        } else {
            if (duration == 0) {
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.isEnabled = true
                view?.findViewById<StateTextView>(R.id.tv_roll_call)?.text =
                    getString(R.string.base_live_roll_call_again)
                return
            }
            view?.findViewById<StateTextView>(R.id.tv_roll_call)?.isEnabled = false
            view?.findViewById<StateTextView>(R.id.tv_roll_call)?.text =
                getString(R.string.base_live_roll_call_again_count_down, duration)
        }
    }

    /**
     * Any index outside 0 to 3 falls back to 10 seconds.
     */
    private val rollCallTime
        get() = when (checkedIndex) {
            0 -> 10
            1 -> 20
            2 -> 30
            3 -> 60
            else -> 10
        }

    /**
     * The old choice is unstyled first, while checkedIndex still holds it; the second call then
     * styles the new button and stores the new index.
     */
    private fun clickRollCallTime(container: View, index: Int) {
        if (checkedIndex == index) return
        switchCheckedRollCallTime(checkedIndex, container, false)
        switchCheckedRollCallTime(index, container, true)
    }

    /**
     * Resets all four buttons, then checks the stored index, which also refreshes the seconds
     * label; the container must be the inflated picker view.
     */
    private fun setDefaultStyle(container: View) {
        switchCheckedRollCallTime(0, container, false)
        switchCheckedRollCallTime(1, container, false)
        switchCheckedRollCallTime(2, container, false)
        switchCheckedRollCallTime(3, container, false)
        switchCheckedRollCallTime(checkedIndex, container, true)
    }

    /**
     * An index outside 0 to 3 changes no button. When checked, the index is stored and the label
     * is rewritten from rollCallTime, for example index 3 gives 60 seconds.
     */
    private fun switchCheckedRollCallTime(
        index: Int,
        container: View,
        checked: Boolean = true
    ) {
        val textcolor = if (checked) checkedTextColor else unCheckedTextColor
        val background = if (checked) checkedDrawable else unCheckedDrawable

        when (index) {
            0 -> {
                container.findViewById<TextView>(R.id.tv_10s).setTextColor(textcolor)
                container.findViewById<TextView>(R.id.tv_10s).background = background
            }
            1 -> {
                container.findViewById<TextView>(R.id.tv_20s).setTextColor(textcolor)
                container.findViewById<TextView>(R.id.tv_20s).background = background
            }
            2 -> {
                container.findViewById<TextView>(R.id.tv_30s).setTextColor(textcolor)
                container.findViewById<TextView>(R.id.tv_30s).background = background
            }
            3 -> {
                container.findViewById<TextView>(R.id.tv_60s).setTextColor(textcolor)
                container.findViewById<TextView>(R.id.tv_60s).background = background
            }
        }

        if (checked) {
            checkedIndex = index
            container.findViewById<TextView>(R.id.tv_roll_call_time).text = getString(
                R.string.base_live_roll_call_count_down_setting, rollCallTime)
        }
    }

    override fun onStart() {
        super.onStart()
        // Touches outside and back presses do not close the dialog, so closing goes through the
        // close button's listener call.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // Builds a new rounded background with the theme window color on every onStart.
        dialog?.window?.setBackgroundDrawable(
            DrawableBuilder()
                .rectangle()
                .solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(
                        context,
                        R.attr.base_theme_window_bg_color
                    )
                )
                .cornerRadius(resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build()
        )
    }

    /**
     * Opts out of the base class window animation.
     */
    override fun hasWindowAnim(): Boolean {
        return false
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // Width comes from a fixed dimension and height wraps the content, so the result view's
        // explicit height in effect sets the dialog height.
        windowParams.width =
            resources.getDimensionPixelSize(R.dimen.bjy_base_live_roll_call_width)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }
}
