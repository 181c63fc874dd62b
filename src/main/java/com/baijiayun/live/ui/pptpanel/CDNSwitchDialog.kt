/*
 * Shows a fixed-width dialog listing CDN lines as radio buttons and reports the chosen position
 * through a callback. The caller sets count, index and itemClickListener before the view is
 * created, because onViewCreated reads them once to build the list. The first button is labelled
 * primary and the rest secondary. Any change in the checked button notifies the listener with that
 * button's position and closes the dialog. After layout, the scroll area's height is set to fit
 * the rows, up to 220dp.
 */
package com.baijiayun.live.ui.pptpanel

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

class CDNSwitchDialog : BaseDialogFragment() {

    /**
     * Receives the zero-based position of the line the user picks; when it is null, a pick only
     * closes the dialog.
     */
    var itemClickListener: ItemClickListener? = null

    /**
     * Zero-based position shown as checked when the list is built; a value outside 0 until count
     * leaves every button unchecked.
     */
    var index = 0

    /**
     * Number of buttons to build; zero or a negative value leaves the group empty and the scroll
     * area at its layout height.
     */
    var count = 0


    override fun getLayoutId() = R.layout.bjy_layout_cdn_switch_dialog

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatImageView>(R.id.close_iv).setOnClickListener {
            dismissAllowingStateLoss()
        }

        if (count > 0) {
            for (position in 0 until count) {
                val button = View.inflate(context, R.layout.bjy_item_radio_button, null) as RadioButton
                button.text = getString(R.string.bjy_live_cdn, position + 1, getString(if (position == 0) R.string.bjy_live_cdn_primary else R.string.bjy_live_cdn_secondary))
                // A RadioGroup tracks its checked child by view id, so each inflated button needs
                // its own id for single selection to work.
                button.id = View.generateViewId()
                // The position is kept in the tag so the change listener can map the checked id
                // back to an index.
                button.tag = position
                val layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = DisplayUtils.dip2px(view.context, 6f)
                layoutParams.bottomMargin = DisplayUtils.dip2px(view.context, 6f)
                layoutParams.marginStart = DisplayUtils.dip2px(view.context, 16f)
                layoutParams.marginEnd = DisplayUtils.dip2px(view.context, 16f)
                view.findViewById<RadioGroup>(R.id.radio_group).addView(button, layoutParams)
                // This runs before the change listener is attached, so the preselection neither
                // calls the listener nor closes the dialog.
                if (this.index == position) {
                    button.isChecked = true
                }
            }
        }

        view.findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { radioGroup, id ->
            itemClickListener?.let {
                val tag = radioGroup.findViewById<RadioButton>(id).tag
                if (tag is Int) {
                    it.onClick(tag)
                }
            }
            // The dialog closes on any checked change, even when no listener is set or the tag is
            // not an Int.
            dismissAllowingStateLoss()
        }

        // Posted so it runs after the rows have been measured; a measuredHeight read earlier would
        // be zero.
        view.findViewById<RadioGroup>(R.id.radio_group).post {
            val childCount = view.findViewById<RadioGroup>(R.id.radio_group).childCount
            if (childCount > 0) {
                // Each row is its measured height plus the 6dp top and 6dp bottom margins. At
                // density 3 with 100px rows, each row is 136px, and five rows give 680px, which
                // the 220dp cap (660px) cuts to 660px.
                val childHeight = view.findViewById<RadioGroup>(R.id.radio_group).getChildAt(0).measuredHeight + DisplayUtils.dip2px(view.context, 12f)
                val layoutParams = view.findViewById<NestedScrollView>(R.id.scroll_view).layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = Math.min(childHeight * childCount, DisplayUtils.dip2px(view.context, 220f))
                view.findViewById<NestedScrollView>(R.id.scroll_view).layoutParams = layoutParams
            }
        }
    }

    override fun onStart() {
        super.onStart()
        hideTitleBar()
        // Touches outside the window do not close the dialog, so it closes only through the close
        // button or a pick.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.also {

            it.setBackgroundDrawable(DrawableBuilder()
                    .rectangle()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                    .cornerRadius(context!!.resources.getDimensionPixelSize(com.baijiayun.liveuibase.R.dimen.bjy_base_common_bg_radius))
                    .build())
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // The window is a fixed 240dp wide, and its height follows the content, which the
        // scroll-area cap keeps bounded.
        windowParams.width =  DisplayUtils.dip2px(context!!, 240f)
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    override fun hasWindowAnim() = false

    interface ItemClickListener {
        fun onClick(index: Int)
    }
}
