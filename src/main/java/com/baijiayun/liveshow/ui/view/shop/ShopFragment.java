/*
 * A bottom-anchored dialog that lists the live room's products, opens a product's buy page in an
 * embedded web view, and lets teachers or assistants toggle a product's shelf state. setLiveRoom
 * must be called before the view is created, because onViewCreated builds the adapter from the
 * room and reads its cached list and count. After wiring the views, subscribe() keeps the list and
 * count in step with the room's product streams on the main thread. The next page is requested
 * whenever the list cannot scroll further down. onDestroyView tells the close listener and
 * disposes every subscription.
 */
package com.baijiayun.liveshow.ui.view.shop;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.glide.Glide;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPLiveProductModel;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveshow.ui.R;
import com.baijiayun.liveshow.ui.base.BaseDialogFragment;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager;
import com.baijiayun.liveuibase.widgets.webview.ControllerWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShopFragment extends BaseDialogFragment{
    private ControllerWebView mWebView;
    private RecyclerView recyclerView;
    private ProductAdapter productAdapter;
    private TextView tvCount;
    private ImageView ivEmptyIcon;
    private TextView tvEmptyDesc;
    private Button btEmptyRefresh;

    private IOnClickListener mOnClickListener;
    private LiveRoom liveRoom;
    private CompositeDisposable disposables;

    /**
     * Time in epoch milliseconds of the last next-page request made by touch or scroll; a new
     * request is skipped if it comes within 1000 ms of it. For example, a request at 4500 blocks a
     * touch at 5000.
     */
    private long lastReqNextPageTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_show_shop;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentBackgroundColor(0);

        view.findViewById(R.id.live_show_product_close_bg)
                .setOnClickListener(v -> dismissAllowingStateLoss());
        // The adapter constructor calls liveRoom.isTeacherOrAssistant(), so liveRoom must already
        // be set here.
        productAdapter = new ProductAdapter(liveRoom);
        tvCount = view.findViewById(R.id.tv_count);
        mWebView = view.findViewById(R.id.live_show_product_detail_webview);
        // The web view's option callback hides it again, which brings the product list back into
        // view.
        mWebView.setOnOptListener(() -> mWebView.setVisibility(View.GONE));
        ivEmptyIcon = view.findViewById(R.id.live_show_product_empty_icon);
        tvEmptyDesc = view.findViewById(R.id.live_show_product_empty_desc);
        btEmptyRefresh = view.findViewById(R.id.live_show_product_empty_refresh);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutWrapManager(getContext()));
        recyclerView.setAdapter(productAdapter);
        // A positive direction asks about scrolling down, so this fires when the list is at its
        // bottom or too short to scroll. Any touch there requests the next page, subject to the
        // 1000 ms gate. Returning v.onTouchEvent keeps normal scrolling working.
        recyclerView.setOnTouchListener((v, event) -> {
            if (!recyclerView.canScrollVertically(2)) {
                if (new Date().getTime() - lastReqNextPageTime > 1000) {
                    liveRoom.getLiveShowVM().requestNextPage();
                    lastReqNextPageTime = new Date().getTime();
                }
            }
            return v.onTouchEvent(event);
        });
        // Second route to the next page: it catches the list settling at the bottom after a drag
        // or fling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True when the latest scroll delta was downward, so reaching the last item while
            // scrolling up does not load more.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (manager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的itemPosition
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastItemPosition == (itemCount - 1) && isSlidingToLast) {
                        // Shares lastReqNextPageTime with the touch listener, so the two routes
                        // cannot both fire within the same second.
                        if (new Date().getTime() - lastReqNextPageTime > 1000) {
                            liveRoom.getLiveShowVM().requestNextPage();
                            lastReqNextPageTime = new Date().getTime();
                        }

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLast = dy > 0;
                // Runs on every scroll. The position is kept in a fragment field, which
                // onViewCreated reads to restore the list when the view is created again.
                lastRecyclerPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        });

        // Fills the list from the room's cached products before subscribing, then restores the
        // saved position once and resets it to -1.
        updateProductList(liveRoom.getLiveShowVM().getSellProductsAll());
        if (lastRecyclerPos != -1) {
            recyclerView.scrollToPosition(lastRecyclerPos);
            lastRecyclerPos = -1;
        }
        // setTvCount also switches between the list and the empty state, so it needs the empty
        // views found above.
        setTvCount(liveRoom.getLiveShowVM().getProductCount());

        subscribe();
    }

    private void subscribe() {
        // A fresh container is made on each view creation and disposed in onDestroyView.
        disposables = new CompositeDisposable();
        // throttleFirst lets only the first refresh click in each one-second window through.
        disposables.add(LPRxUtils.clicks(btEmptyRefresh)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> liveRoom.getLiveShowVM().refreshProductList()));
        // Delivered on the main thread because updateProductList touches views.
        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfSellProducts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProductList));
        disposables.add(liveRoom.getLiveShowVM()
                .getObservableOfProductCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> ShopFragment.this.setTvCount(it)));
    }

    /**
     * Hands the list reference to the adapter and redraws everything. After the next layout, if
     * the rows still do not fill the list, it asks for another page. This request does not check
     * or update lastReqNextPageTime.
     */
    private void updateProductList(List<LPLiveProductModel> it) {
        productAdapter.setData(it);
        // Posting waits for the pending layout, so canScrollVertically measures the new rows.
        recyclerView.post(() -> {
            if (!recyclerView.canScrollVertically(2)) {
                liveRoom.getLiveShowVM().requestNextPage();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        hideBackground();
    }

    @Override
    protected void setWindowParams(WindowManager.LayoutParams layoutParams) {
        // With no context the fragment is not attached, and the window params are left unchanged.
        if (getContext() == null) {
            return;
        }
        // Takes the full screen height minus the status bar, so the dialog sits below it. The cast
        // requires the context to be an Activity.
        layoutParams.height = DisplayUtils.getScreenHeightPixels(getContext()) - DisplayUtils.getStatusBarHeight((Activity) getContext());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.BJYShowLiveBaseSendMsgDialogAnim;
    }

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setClickListener(IOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    /**
     * An inner class because binding uses the fragment's context, listener and web view.
     */
    class ProductAdapter extends RecyclerView.Adapter<ViewHolder>{
        private List<LPLiveProductModel> productList;
        private final LiveRoom liveRoom;
        /**
         * Read once in the constructor, so a later role change shows only after a new adapter is
         * built.
         */
        private final boolean isTeacherOrAssistant;

        public ProductAdapter(LiveRoom liveRoom) {
            this.liveRoom = liveRoom;
            this.isTeacherOrAssistant = liveRoom.isTeacherOrAssistant();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.live_show_item_product, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // productList cannot be null here, since getItemCount reports 0 for a null list.
            final LPLiveProductModel product = productList.get(i);
            viewHolder.tvProductName.setText(product.getName());
            viewHolder.tvOrder.setText(initOrder(product.getOrder()));

            // Staff see shelf controls and state instead of the buy button. The state label's
            // selected flag follows the on-shelf state.
            if (isTeacherOrAssistant) {
                viewHolder.tvBuy.setVisibility(View.GONE);
                viewHolder.optContainer.setVisibility(View.VISIBLE);
                viewHolder.tvSellState.setVisibility(View.VISIBLE);
                viewHolder.tvSellState.setSelected(product.isOnShelf());
                viewHolder.tvSellState.setText(getContext().getString(product.isOnShelf()
                        ? R.string.live_show_product_on_sell
                        : R.string.live_show_product_no_shelf));
                // The button offers the opposite of the current state: take down if on shelf, put
                // up otherwise.
                viewHolder.tvChangeShelfState.setText(product.isOnShelf() ? "下架" : "上架");
            } else {
                viewHolder.tvBuy.setVisibility(View.VISIBLE);
                viewHolder.tvSellState.setVisibility(View.GONE);
                viewHolder.optContainer.setVisibility(View.GONE);
            }

            // Skipped when detached, in which case prices and image keep whatever the recycled
            // holder last showed.
            if (getContext() != null) {
                // A discount price of zero or below shows the free label. Otherwise it is
                // formatted to two decimals, so 12.5 becomes 12.50, and inserted into the
                // price-prefix string.
                if (product.getDiscountPrice() <= 0) {
                    viewHolder.tvRealPrice.setText("免费");
                } else {
                    viewHolder.tvRealPrice.setText(String.format(getContext().getString(R.string.live_show_sell_price_prefix),
                            new DecimalFormat("0.00").format(product.getDiscountPrice())));
                }
                // The original price is always shown, struck through by the ViewHolder.
                viewHolder.tvProductPrice.setText(String.format(getContext().getString(R.string.live_show_sell_price_prefix),
                        new DecimalFormat("0.00").format(product.getPrice())));

                // Tied to this fragment, so the load follows the fragment's lifecycle.
                Glide.with(ShopFragment.this)
                        .asBitmap()
                        .load(product.getImgUrl())
                        .into(viewHolder.ivIcon);
            }

            // Buy and detail both load the buy URL into the embedded web view, and only when a
            // close listener is set.
            viewHolder.tvBuy.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    openProductDetail(product.getBuyUrl());
                }
            });
            viewHolder.tvChangeShelfState.setOnClickListener(v -> {
                if (isTeacherOrAssistant) {
                    // Asks the room for the opposite state. The row itself is not changed here and
                    // only updates when a new list is bound.
                    liveRoom.getLiveShowVM().requestChangeShelfState(product.getId(), !product.isOnShelf());
                }
            });
            viewHolder.tvDetail.setOnClickListener(v -> {
                if (mOnClickListener != null) {
                    openProductDetail(product.getBuyUrl());
                }
            });
        }

        /**
         * Negative orders show as "0": -3 gives "0", 7 gives "7".
         */
        private String initOrder(int order) {
            if (order < 0) {
                return "0";
            } else {
                return String.valueOf(order);
            }
        }

        /**
         * Keeps the caller's list itself, so setData(data, pos) changes that same list.
         */
        public void setData(List<LPLiveProductModel> data) {
            this.productList = data;
            notifyDataSetChanged();
        }

        public List<LPLiveProductModel> getData() {
            return this.productList;
        }

        /**
         * Needs productList to be set. With size 5, pos 5 or more appends, pos 0 to 4 replaces
         * that row, and a negative pos does nothing.
         */
        public void setData(LPLiveProductModel data, int pos) {
            if (pos >= productList.size()) {
                productList.add(data);
                notifyItemInserted(pos);
            } else if (pos >= 0) {
                productList.set(pos, data);
                notifyItemChanged(pos);
            }
        }

        @Override
        public int getItemCount() {
            return productList == null ? 0 : productList.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvOrder;
        TextView tvProductName;
        RelativeLayout optContainer;
        TextView tvDetail;
        TextView tvBuy;
        TextView tvRealPrice;
        TextView tvProductPrice;
        TextView tvChangeShelfState;
        TextView tvSellState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.live_show_product_icon);
            tvOrder = itemView.findViewById(R.id.live_show_product_order);
            tvProductName = itemView.findViewById(R.id.live_show_product_name);
            tvBuy = itemView.findViewById(R.id.live_show_product_buy);
            tvRealPrice = itemView.findViewById(R.id.live_show_product_real_price);
            tvProductPrice = itemView.findViewById(R.id.live_show_product_price);
            // setFlags replaces the paint's flags with strike-through alone, marking this as the
            // pre-discount price.
            tvProductPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            optContainer = itemView.findViewById(R.id.live_show_product_opt_container);
            tvDetail = itemView.findViewById(R.id.live_show_product_check_detail);
            tvChangeShelfState = itemView.findViewById(R.id.live_show_product_change_shelf_state);
            tvSellState = itemView.findViewById(R.id.live_show_product_sell_state);
        }
    }

    /**
     * -1 means there is no scroll position to restore.
     */
    private int lastRecyclerPos = -1;
    /**
     * A count of 3 shows "共3件商品". A count of 0 shows the empty icon, text and refresh button and
     * hides the list. The empty state follows this count, not the adapter's list size.
     */
    private void setTvCount(int count) {
        if (tvCount != null) {
            tvCount.setText(new StringBuilder("共")
                    .append(count)
                    .append("件商品"));
        }
        boolean isEmpty = count == 0;
        ivEmptyIcon.setVisibility(isEmpty ? View.VISIBLE: View.GONE);
        tvEmptyDesc.setVisibility(isEmpty ? View.VISIBLE: View.GONE);
        btEmptyRefresh.setVisibility(isEmpty ? View.VISIBLE: View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE: View.VISIBLE);
    }

    private void openProductDetail(String buyUrl) {
        // Loads the URL and shows the web view over the list until its option callback hides it.
        mWebView.resetUrl(buyUrl);
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Only onClose exists, and it is called from onDestroyView.
     */
    public interface IOnClickListener{
        void onClose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is told about the close before the subscriptions are disposed.
        if (mOnClickListener != null) {
            mOnClickListener.onClose();
        }
        // Stops stream updates from reaching views that no longer exist.
        LPRxUtils.dispose(disposables);
    }
}
