/*
 * Shows one order passed from MyOrderActivity and lets the user pay it through WeChat while it is
 * unpaid. initView wires the back arrow, a link to MyCollActivity and a copy button. initData
 * reads the bean from the "orderData" extra into orderdata, fills the views and attaches the pay
 * listener. The copy handler set in initView reads orderdata, which only initData assigns. Paying
 * follows the same selpay then setWeChatPay path as the list screen, and this screen closes once
 * the request is sent to WeChat.
 */
package com.garnonex.finance.view.home.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MyOrderBean;
import com.garnonex.finance.model.bean.SelpayBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.view.my.activity.MyCollActivity;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyOrderDetActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_order_picture)
    ImageView iv_order_picture;
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_actual_price)
    TextView tv_actual_price;
    @BindView(R.id.pay_status)
    TextView pay_status;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_kf)
    TextView tv_kf;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_fuz)
    TextView tv_fuz;

    /**
     * Order shown on this screen, deserialized from the intent; it is read by initData, the copy
     * handler and the pay listener.
     */
    private MyOrderBean.DataBean orderdata;
    /**
     * Reassigned with a new instance on each setWeChatPay call.
     */
    private IWXAPI msgApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_det;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("订单详情");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(mContext, MyCollActivity.class);
            }
        });

        tv_fuz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order number with surrounding whitespace trimmed; for example, " A123
                // " is copied as "A123".
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderdata.getNumber().trim());
                ToastUtils.ToastMessage(mContext, "复制成功");
            }
        });
    }

    @Override
    protected void initData() {
        // The key must match the one MyOrderActivity uses in putExtra.
        orderdata = (MyOrderBean.DataBean) getIntent().getSerializableExtra("orderData");
        Log.e("url", "orderdata:" + orderdata.toString());
        GlideUtile.setTransformImage(mContext, orderdata.getPicture2(), iv_order_picture, 16);
        tv_order_title.setText(orderdata.getSet_title());
        tv_order_num.setText(orderdata.getNumber());

        // Uses the same status rule as the list rows (0 is unpaid, any other value is paid), and
        // also sets tv_order_status.
        if (orderdata.getPay_status() == 0) {
            tv_pay_status.setText("待支付");
            tv_actual_price.setVisibility(View.GONE);
            pay_status.setText("立即支付");
            pay_status.setTextColor(getResources().getColor(R.color.white));
            pay_status.setBackgroundResource(R.drawable.tv_bg_16ff3838);
            tv_order_status.setText("订单状态：" + "未支付");
        } else {
            tv_order_status.setText("订单状态：" + "已支付");
            tv_pay_status.setText("已支付：");
            tv_actual_price.setVisibility(View.VISIBLE);
            tv_actual_price.setText("¥" + orderdata.getActual_price());
            pay_status.setText("交易成功");
            pay_status.setTextColor(getResources().getColor(R.color.color_999));
            pay_status.setBackgroundResource(R.color.white);
        }

        // These labelled lines add fixed prefixes to the title, the order number and create_time.
        tv_goods_name.setText("商品名称：" + orderdata.getSet_title());
        tv_order_number.setText("订单编号：" + orderdata.getNumber());
        tv_order_time.setText("下单时间：" + orderdata.getCreate_time());

        // Sends the same payment and app_type values as the list screen, and like it only for an
        // unpaid order.
        pay_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderdata.getPay_status() == 0) {
                    selpay(orderdata.getNumber(), "1", "4");
                }
            }
        });

    }

    /**
     * Unlike the list screen's version, this overrides only onSuccess and onFinish. Server
     * messages and errors therefore get SxlSubscriber's own handling.
     */
    private void selpay(String number, String payment, String app_type) {

        MyLoader singLoader = new MyLoader(MyOrderDetActivity.this);
        singLoader.selpay(number, payment, app_type).subscribe(new SxlSubscriber<BaseBean<SelpayBean>>() {
            @Override
            public void onSuccess(final BaseBean<SelpayBean> orderAddBeanBaseBean) {
                Log.e("url", "orderAddBeanBaseBean:" + orderAddBeanBaseBean.getData().toString());
                setWeChatPay(orderAddBeanBaseBean.getData());
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void setWeChatPay(SelpayBean orderinfo) {
        // Creates and registers a new IWXAPI on each attempt. If WeChat is not installed, only a
        // toast is shown and the screen stays open.
        msgApi = WXAPIFactory.createWXAPI(MyOrderDetActivity.this, null);

        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.ToastMessage(MyOrderDetActivity.this, "您还没有安装微信...");
        } else {
            // As on the list screen, appId, partnerId and packageValue are literals, while
            // prepayId, nonceStr, timeStamp and sign come from the server response. finish then
            // closes this detail screen without waiting for the payment result.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = "YOUR_WECHAT_PARTNER_ID";
            req.prepayId = orderinfo.getPrepayid();
            req.nonceStr = orderinfo.getNonceStr();
            req.timeStamp = String.valueOf(orderinfo.getTimeStamp());
            req.packageValue = "Sign=WXPay";
            req.sign = orderinfo.getSign();
            msgApi.sendReq(req);
            finish();
        }

    }
}
