/*
 * Lists orders fetched from the server in a RecyclerView, filtered by one of three tabs, and lets
 * the user pay an unpaid order through WeChat. Each tab click stores a type code in types and
 * calls getOrder, whose success callback either builds a new adapter through orderAdaple or shows
 * the empty-state layout. A row's pay button calls selpay with the order number, and selpay's
 * success passes the returned prepay data to setWeChatPay, which sends the request to the WeChat
 * app and closes this screen. Tapping a row opens MyOrderDetActivity with that row's bean passed
 * as a Serializable extra.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MyOrderBean;
import com.garnonex.finance.model.bean.SelpayBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.List;

/**
 * Implements View.OnClickListener so the three tab layouts share one handler, onClick, which tells
 * them apart by view id; the back arrow has its own listener.
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_all_order)
    RelativeLayout rl_all_order;
    @BindView(R.id.tv_all_order)
    TextView tv_all_order;
    @BindView(R.id.v_all_order)
    View v_all_order;
    @BindView(R.id.rl_wei_order)
    RelativeLayout rl_wei_order;
    @BindView(R.id.tv_wei_order)
    TextView tv_wei_order;
    @BindView(R.id.v_wei_order)
    View v_wei_order;
    @BindView(R.id.rl_yi_order)
    RelativeLayout rl_yi_order;
    @BindView(R.id.tv_yi_order)
    TextView tv_yi_order;
    @BindView(R.id.v_yi_order)
    View v_yi_order;
    @BindView(R.id.rv_order_list)
    RecyclerView rv_order_list;
    @BindView(R.id.rl_no_order)
    RelativeLayout rl_no_order;

    /**
     * Type code sent to myorders: the all-orders tab sets "0" and the other two tabs set "1" and
     * "2". It starts as "0", so the first load in initData requests the same list as the
     * all-orders tab.
     */
    private String types = "0";

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的订单");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set
        // before orderAdaple attaches an adapter.
        rv_order_list.setLayoutManager(new LinearLayoutManager(mContext));
        rl_all_order.setOnClickListener(this);
        rl_wei_order.setOnClickListener(this);
        rl_yi_order.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        getOrder(types);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onClick(View v) {
        // Each case sets types, greys the other two labels with color_666 and hides their
        // underline views, darkens its own label with color_333 and shows its underline, then
        // reloads. Tapping the tab that is already active still sends a new request.
        switch (v.getId()) {
            case R.id.rl_all_order:
                types = "0";
                tv_yi_order.setTextColor(getResources().getColor(R.color.color_666));
                v_yi_order.setVisibility(View.GONE);
                tv_wei_order.setTextColor(getResources().getColor(R.color.color_666));
                v_wei_order.setVisibility(View.GONE);
                tv_all_order.setTextColor(getResources().getColor(R.color.color_333));
                v_all_order.setVisibility(View.VISIBLE);
                getOrder(types);
                break;
            case R.id.rl_wei_order:
                types = "1";
                tv_all_order.setTextColor(getResources().getColor(R.color.color_666));
                v_all_order.setVisibility(View.GONE);
                tv_yi_order.setTextColor(getResources().getColor(R.color.color_666));
                v_yi_order.setVisibility(View.GONE);
                tv_wei_order.setTextColor(getResources().getColor(R.color.color_333));
                v_wei_order.setVisibility(View.VISIBLE);
                getOrder(types);
                break;
            case R.id.rl_yi_order:
                types = "2";
                tv_all_order.setTextColor(getResources().getColor(R.color.color_666));
                v_all_order.setVisibility(View.GONE);
                tv_wei_order.setTextColor(getResources().getColor(R.color.color_666));
                v_wei_order.setVisibility(View.GONE);
                tv_yi_order.setTextColor(getResources().getColor(R.color.color_333));
                v_yi_order.setVisibility(View.VISIBLE);
                getOrder(types);
                break;
        }
    }

    /**
     * Each call creates a new MyLoader and subscriber. The parameter shadows the field of the same
     * name, and the result replaces whatever list is showing.
     */
    private void getOrder(String types) {

        MyLoader userLoader = new MyLoader(MyOrderActivity.this);
        userLoader.myorders(types).subscribe(new SxlSubscriber<BaseBean<MyOrderBean>>() {
            @Override
            public void onSuccess(final BaseBean<MyOrderBean> orderBean) {
                // Rows are shown only when the wrapper has data and its inner list is non-empty.
                // For example, switching to a tab whose list is empty hides the previous tab's
                // rows and shows rl_no_order instead.
                if (orderBean.getData() != null && orderBean.getData().getData().size() > 0) {
                    orderAdaple(orderBean.getData().getData());
                    rl_no_order.setVisibility(View.GONE);
                    rv_order_list.setVisibility(View.VISIBLE);
                } else {
                    rv_order_list.setVisibility(View.GONE);
                    rl_no_order.setVisibility(View.VISIBLE);
                    Log.e("url", "无订单");
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                // After super.onError, the error is logged and the whole screen closes, so a
                // failed load returns the user to the previous screen.
                super.onError(e);
                Log.e("url", "e:" + e.toString());
                finish();
            }
        });
    }

    /**
     * Builds a fresh adapter over the given list on each call and sets it on the RecyclerView, so
     * the previous tab's adapter is replaced rather than updated.
     */
    private void orderAdaple(List<MyOrderBean.DataBean> dataBeanList) {
        final BaseRecyclerAdapter<MyOrderBean.DataBean> adapter = new BaseRecyclerAdapter<MyOrderBean.DataBean>(mContext, dataBeanList) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.order_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final MyOrderBean.DataBean item) {
                ImageView iv_order_picture = holder.getImageView(R.id.iv_order_picture);
                TextView tv_order_title = holder.getTextView(R.id.tv_order_title);
                TextView tv_order_num = holder.getTextView(R.id.tv_order_num);
                TextView tv_order_time = holder.getTextView(R.id.tv_order_time);
                TextView tv_pay_status = holder.getTextView(R.id.tv_pay_status);
                TextView tv_actual_price = holder.getTextView(R.id.tv_actual_price);
                TextView pay_status = holder.getTextView(R.id.pay_status);
                GlideUtile.setTransformImage(mContext, item.getPicture2(), iv_order_picture, 16);
                tv_order_title.setText(item.getSet_title());
                tv_order_num.setText(item.getNumber());
                tv_order_time.setText(item.getCreate_time());
                // A pay_status of 0 is treated as unpaid: the price is hidden and a red pay button
                // is shown. Any other value is treated as paid and shows the price with a yuan
                // sign; for example, an actual_price of 99 displays "¥99".
                if (item.getPay_status() == 0) {
                    tv_pay_status.setText("待支付");
                    tv_actual_price.setVisibility(View.GONE);
                    pay_status.setText("立即支付");
                    pay_status.setTextColor(getResources().getColor(R.color.white));
                    pay_status.setBackgroundResource(R.drawable.tv_bg_16ff3838);
                } else {
                    tv_pay_status.setText("已支付：");
                    tv_actual_price.setVisibility(View.VISIBLE);
                    tv_actual_price.setText("¥" + item.getActual_price());
                    pay_status.setText("交易成功");
                    pay_status.setTextColor(getResources().getColor(R.color.color_999));
                    pay_status.setBackgroundResource(R.color.white);
                }

                // The listener is reset on every bind with the current item, so a recycled row
                // never pays for the order it showed before. It is attached to paid rows too, but
                // acts only while the status is 0.
                pay_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getPay_status() == 0) {
                            // Requests prepay data for this order number using the fixed payment
                            // and app_type codes "1" and "4".
                            selpay(item.getNumber(), "1", "4");
                        }
                    }
                });
            }
        };

        rv_order_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                // The row is taken from adapter.getData() at the clicked position.
                // MyOrderDetActivity reads it back under the same "orderData" key with
                // getSerializableExtra.
                intent.putExtra("orderData", (Serializable) adapter.getData().get(pos));
                intent.setClass(mContext, MyOrderDetActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks the server for prepay parameters and, on success, passes them to setWeChatPay. A server
     * message is logged and shown as a toast. On an error, a generic payment-error toast appears
     * and, unlike getOrder, the screen stays open.
     */
    private void selpay(String number, String payment, String app_type) {

        MyLoader singLoader = new MyLoader(MyOrderActivity.this);
        singLoader.selpay(number, payment, app_type).subscribe(new SxlSubscriber<BaseBean<SelpayBean>>() {
            @Override
            public void onSuccess(final BaseBean<SelpayBean> orderAddBeanBaseBean) {
                Log.e("url", "orderAddBeanBaseBean:" + orderAddBeanBaseBean.getData().toString());
                setWeChatPay(orderAddBeanBaseBean.getData());
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onShowMsg(String s) {
                super.onShowMsg(s);
                Log.e("url", "s:" + s);
                ToastUtils.ToastMessage(mContext, s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.ToastMessage(mContext, "支付出现错误!");
            }
        });
    }

    private void setWeChatPay(SelpayBean orderinfo) {
        // A new IWXAPI is created and the app id registered on every payment attempt. If WeChat is
        // not installed, only a toast is shown and this screen stays open.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(MyOrderActivity.this, null);

        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.ToastMessage(MyOrderActivity.this, "您还没有安装微信...");
        } else {
            // appId, partnerId and packageValue are literals in this file, while prepayId,
            // nonceStr, timeStamp and sign come from the server's SelpayBean. The timestamp is
            // converted with String.valueOf because the request field is a String.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = "YOUR_WECHAT_PARTNER_ID";
            req.prepayId = orderinfo.getPrepayid();
            req.nonceStr = orderinfo.getNonceStr();
            req.timeStamp = String.valueOf(orderinfo.getTimeStamp());
            req.packageValue = "Sign=WXPay";
            req.sign = orderinfo.getSign();
            // The screen closes right after the request is handed to WeChat, so this activity
            // never observes the payment result.
            msgApi.sendReq(req);
            finish();
        }

    }
}
