/*
 * Shows share targets in a bottom-anchored dialog as a horizontally paged list, and passes taps to
 * the static share listener on LiveRoomBaseActivity. onViewCreated builds the adapter and a
 * HorizontalPageLayoutManager, then wires a PageScrollHelper and the PageIndicator to the same
 * RecyclerView. It fills the list from that listener's setShareList. Dismissal is forwarded to a
 * callback set through setOnDismissListener, and the disposables container made with each view is
 * disposed in onDestroyView.
 */
package com.baijiayun.liveshow.ui.toolbox.share

import android.content.DialogInterface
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

import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveshow.ui.R
import com.baijiayun.liveshow.ui.base.BaseDialogFragment
import com.baijiayun.liveshow.ui.base.BaseViewModelFactory
import com.baijiayun.liveshow.ui.base.LiveRoomBaseActivity
import com.baijiayun.liveshow.ui.base.RouterViewModel
import com.baijiayun.liveshow.ui.view.HorizontalPageLayoutManager
import com.baijiayun.liveshow.ui.view.PageIndicator
import com.baijiayun.liveshow.ui.view.PageScrollHelper
import com.baijiayun.liveuibase.listeners.share.LPShareModel
import com.baijiayun.liveuibase.utils.DisplayUtils

import io.reactivex.disposables.CompositeDisposable

class ShareDialogFragment : BaseDialogFragment() {
    private var shareAdapter: ShareAdapter? = null
    private var disposables: CompositeDisposable? = null
    private var selectedPosition = -1
    /**
     * Holds the callback from setOnDismissListener; while it is null, onDismiss runs only the base
     * behavior.
     */
    private var clickListener: DialogInterface.OnDismissListener? = null
    /**
     * Resolved lazily through the hosting activity's ViewModelProvider, so it is scoped to that
     * activity; it stays null if first read while the fragment has no activity.
     */
    private val routerViewModel: RouterViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it, BaseViewModelFactory { RouterViewModel() })[RouterViewModel::class.java]
        }
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
        contentBackgroundColor(ContextCompat.getColor(context!!, R.color.live_half_transparent))
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        clickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables = CompositeDisposable()
        shareAdapter = ShareAdapter()
        // Pads get a layout manager built with (1, 8) and phones with (1, 4); context!! throws if
        // the fragment is not attached.
        if (DisplayUtils.isPad(context!!)) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = HorizontalPageLayoutManager(1, 8)
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = HorizontalPageLayoutManager(1, 4)
        }

        var scrollHelper = PageScrollHelper()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = shareAdapter
        scrollHelper.setUpRecycleView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        // The indicator gets the same RecyclerView and the same scrollHelper that was set up on
        // it, so both work from one paging setup.
        requireView().findViewById<PageIndicator>(R.id.recyclerViewIndicator).attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView), scrollHelper)
        if (shareAdapter != null) {
            // The observer is registered before setDatas, so the notifyDataSetChanged from the
            // first load reaches the indicator.
            shareAdapter!!.registerAdapterDataObserver(requireView().findViewById<PageIndicator>(R.id.recyclerViewIndicator).adapterDataObserver)
        }
        // Without a static share listener no data is set, and the dialog opens with an empty list.
        if (LiveRoomBaseActivity.lpRoomShareClickListener != null && shareAdapter != null) {
            shareAdapter!!.setDatas(LiveRoomBaseActivity.lpRoomShareClickListener.setShareList())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bjls_fragment_share
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        // Fixed 160dp height and full width, anchored to the bottom edge.
        windowParams.height = DisplayUtils.dip2px(context!!, 160f)
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
        windowParams.windowAnimations = R.style.BJYShowLiveBaseSendMsgDialogAnim
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clickListener != null) {
            clickListener!!.onDismiss(dialog)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // A new CompositeDisposable is made on every onViewCreated, so it is disposed together
        // with the view.
        LPRxUtils.dispose(disposables)
    }
    /**
     * Inner so its click handler can write the fragment's selectedPosition and read its context.
     */
    inner class ShareAdapter : RecyclerView.Adapter<ShareViewHolder>() {
        private var items: List<LPShareModel> = ArrayList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
            // Reuses the gift item layout, which is why the bind step below overrides that label's
            // text size and drawables.
            return ShareViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bjls_item_gift, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(viewHolder: ShareViewHolder, position: Int) {
            val item = items[position]
            viewHolder.ivGift.setImageResource(item.shareIconRes)
            viewHolder.tvGiftPrice.textSize = 14f
            viewHolder.tvGiftPrice.text = item.shareIconText
            // Clears any compound drawables on the label so only the icon and the share text show.
            viewHolder.tvGiftPrice.setCompoundDrawables(null, null, null, null)
            // The handler keeps the position and item from bind time; context may be null if the
            // fragment is detached when tapped.
            viewHolder.itemView.setOnClickListener {
                selectedPosition = position
                LiveRoomBaseActivity.lpRoomShareClickListener?.onShareClicked(context, item.shareType)
            }
        }

        /**
         * Replaces the whole list and refreshes every row; passing an empty list clears the grid.
         */
        fun setDatas(items: List<LPShareModel>) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivGift: ImageView = itemView.findViewById(R.id.ivGift)
        val tvGiftPrice: TextView = itemView.findViewById(R.id.tvGiftPrice)
    }
}
