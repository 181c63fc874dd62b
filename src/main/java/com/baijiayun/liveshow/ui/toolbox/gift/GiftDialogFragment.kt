/*
 * Shows a bottom-anchored dialog that lists the gifts from LiveRoomBaseActivity.giftModels in a
 * paged grid, keeps track of one selected gift, and sends it through the room view model when the
 * send button is clicked. The inner adapter writes selectedPosition on item clicks, and the send
 * subscription reads it, so the two share that field. onViewCreated resets the selection and
 * creates the disposable container that onDestroyView disposes. Repeated sends are limited by a
 * timestamp kept on the activity-scoped RouterViewModel, so the limit holds across separate
 * openings of this dialog.
 */
package com.baijiayun.liveshow.ui.toolbox.gift

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.livecore.models.LPLiveGiftModel
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveshow.ui.R
import com.baijiayun.liveshow.ui.base.BaseDialogFragment
import com.baijiayun.liveshow.ui.base.BaseViewModelFactory
import com.baijiayun.liveshow.ui.base.LiveRoomBaseActivity
import com.baijiayun.liveshow.ui.base.RouterViewModel
import com.baijiayun.liveshow.ui.drawable.DrawableBuilder
import com.baijiayun.liveshow.ui.drawable.StateListDrawableBuilder
import com.baijiayun.liveshow.ui.view.HorizontalPageLayoutManager
import com.baijiayun.liveshow.ui.view.PageIndicator
import com.baijiayun.liveshow.ui.view.PageScrollHelper
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

class GiftDialogFragment : BaseDialogFragment() {

    private var disposables: CompositeDisposable? = null
    private var giftAdapter: GiftAdapter? = null
    /**
     * -1 means nothing is selected, and the send handler refuses to send while the field holds
     * this value.
     */
    private var selectedPosition = -1
    private var clickListener: DialogInterface.OnDismissListener? = null
    /**
     * Scoped to the host activity, so its lastClickTimeMillis outlives each dialog instance. When
     * there is no activity it is null, the throttle compares against 0, and no send request is
     * made.
     */
    private val routerViewModel by lazy {
        activity?.let {
            ViewModelProvider(it, BaseViewModelFactory { RouterViewModel() })
                    .get(RouterViewModel::class.java)
        }
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
        contentBackgroundColor(ContextCompat.getColor(context!!, R.color.live_half_transparent))
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        this.clickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on each view creation so a reopened dialog starts with no selection, which matches
        // adapter items that bind as unselected.
        selectedPosition = -1
        disposables = CompositeDisposable()
        DrawableBuilder().solidColor(ContextCompat.getColor(context!!, R.color.bjy_live_btn_color))
                .cornerRadius(DisplayUtils.dip2px(context!!, 16f)).build().let {
                    view.findViewById<TextView>(R.id.tvSendGift).background = it
                }

        giftAdapter = GiftAdapter()
        if (DisplayUtils.isPad(context!!)) {
            view.findViewById<RecyclerView>(R.id.recyclerView)
                    .layoutManager = HorizontalPageLayoutManager(1, 8)
        } else {
            view.findViewById<RecyclerView>(R.id.recyclerView)
                    .layoutManager = HorizontalPageLayoutManager(2, 4)
        }
        val pageScrollHelper = PageScrollHelper()
        view.findViewById<RecyclerView>(R.id.recyclerView)
                .adapter = giftAdapter
        // The same helper instance is handed to the indicator, so paging and the indicator work
        // from one shared helper.
        pageScrollHelper.setUpRecycleView(view.findViewById(R.id.recyclerView))
        view.findViewById<PageIndicator>(R.id.recyclerViewIndicator)
                .attachToRecyclerView(view.findViewById(R.id.recyclerView), pageScrollHelper)
        // The observer is registered before setDatas so the indicator receives the change fired by
        // notifyDataSetChanged.
        giftAdapter?.registerAdapterDataObserver(view.findViewById<PageIndicator>(R.id.recyclerViewIndicator)
                .adapterDataObserver)
        giftAdapter?.setDatas(LiveRoomBaseActivity.giftModels)

        disposables?.add(RxUtils.clicks(view.findViewById<View>(R.id.tvSendGift))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    val currentTimeMillis = System.currentTimeMillis()
                    // throttle repeated gift sending
                    if (currentTimeMillis - (routerViewModel?.lastClickTimeMillis ?: 0L) < LiveRoomBaseActivity.giftSendTimeOut) {
                        showToast("请勿频繁送礼物")
                        return@subscribe
                    }
                    // The timestamp is stored before the selection check, so a click with no gift
                    // chosen still starts a new throttle window.
                    routerViewModel?.lastClickTimeMillis = currentTimeMillis
                    if (selectedPosition == -1) {
                        showToast("请选择礼物")
                        return@subscribe
                    }
                    // The dialog closes before the request is made; the state-loss variant avoids
                    // failing if the state was already saved.
                    dismissAllowingStateLoss()
                    // getItem indexes the list directly, and selectedPosition is only ever set
                    // from a bound item's position.
                    val giftModel = giftAdapter?.getItem(selectedPosition)
                    // The model from the shared giftModels list is changed in place: count is
                    // forced to 1 and the name, id and avatar are replaced with the current
                    // user's.
                    giftModel?.count = 1
                    val currentUser = routerViewModel?.liveRoom?.currentUser

                    giftModel?.name = currentUser?.name
                    giftModel?.userId = currentUser?.userId
                    giftModel?.url = currentUser?.avatar

                    routerViewModel?.liveRoom?.liveShowVM?.requestSendGift(giftModel)
                })

    }

    override fun getLayoutId(): Int {
        return R.layout.bjls_fragment_gift
    }

    /**
     * On phones the height is half the screen minus 70dp, so a 1920px-tall screen gives 960px less
     * 70dp. Pads use a fixed 200dp. The width fills the screen, and the window is anchored at the
     * bottom end.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        val screenHeight = DisplayUtils.getScreenHeightPixels(context!!)
        windowParams.height = if (!DisplayUtils.isPad(context!!)) {
            screenHeight / 2 - DisplayUtils.dip2px(context!!, 70f)
        } else {
            DisplayUtils.dip2px(context!!, 200f)
        }
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
        windowParams.windowAnimations = R.style.BJYShowLiveBaseSendMsgDialogAnim
    }

    /**
     * Forwards to the listener given to setOnDismissListener, including when a send closes the
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clickListener?.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the click subscription from firing against a destroyed view; the next
        // onViewCreated makes a new container.
        LPRxUtils.dispose(disposables)
    }

    /**
     * The item background is a state list: a 2dp white rounded stroke when selected, and a 2dp
     * stroke of color 0 (fully transparent) otherwise, so the stroke width stays the same in both
     * states.
     */
    class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivGift: ImageView = itemView.findViewById(R.id.ivGift)
        val tvGiftPrice: TextView = itemView.findViewById(R.id.tvGiftPrice)
        val ivSticky: ImageView = itemView.findViewById(R.id.ivSticky)

        init {
            val drawableBuilder = DrawableBuilder().strokeColor(0)
                    .strokeWidth(DisplayUtils.dip2px(itemView.context, 2f))
                    .build()
            val selectedDrawableBuilder = DrawableBuilder().strokeColor(Color.WHITE)
                    .strokeWidth(DisplayUtils.dip2px(itemView.context, 2f))
                    .cornerRadius(DisplayUtils.dip2px(itemView.context, 1f))
                    .build()
            itemView.background = StateListDrawableBuilder()
                    .normal(drawableBuilder)
                    .selected(selectedDrawableBuilder)
                    .build()
        }
    }

    /**
     * Declared inner so it can read and write selectedPosition and reach the fragment's view and
     * routerViewModel.
     */
    inner class GiftAdapter : RecyclerView.Adapter<GiftViewHolder>() {

        private var items: List<LPLiveGiftModel> = ArrayList()
        /**
         * Holds the single view currently drawn as selected, so a new click can clear it without
         * rebinding.
         */
        private var lastSelectedView: View? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            return GiftViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.bjls_item_gift, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(viewHolder: GiftViewHolder, position: Int) {
            val gift = items[position]
            // Holders are recycled, so on rebind the holder at the selected position is marked
            // again and recorded as lastSelectedView.
            if (selectedPosition == position) {
                lastSelectedView?.isSelected = false
                viewHolder.itemView.isSelected = true
                lastSelectedView = viewHolder.itemView
            } else {
                viewHolder.itemView.isSelected = false
            }
            // A click flips selection directly on the views instead of notifying the adapter. It
            // also shows the gift in the preview image and calls the optional global listener,
            // using the position captured at bind time.
            viewHolder.itemView.setOnClickListener{
                lastSelectedView?.isSelected = false
                it.isSelected = true
                view!!.findViewById<ImageView>(R.id.ivChooseGift).setImageResource(gift.imgResId)
                selectedPosition = position
                lastSelectedView = it

                LiveRoomBaseActivity.lpRoomGiftClickListener?.onClick(it, routerViewModel?.liveRoom, null, gift, position)
            }
            viewHolder.ivGift.setImageResource(gift.imgResId)
            viewHolder.ivSticky.visibility = if(gift.isShowBig) View.VISIBLE else View.GONE
        }

        fun setDatas(items: List<LPLiveGiftModel>) {
            // Keeps the given list reference, so later changes to giftModels show up here.
            this.items = items
            notifyDataSetChanged()
        }

        fun getItem(position: Int): LPLiveGiftModel {
            return items[position]
        }
    }
}
