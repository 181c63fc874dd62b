/*
 * Runs the payment screen for one course: it loads the order confirmation for the course id passed
 * in the intent, shows the price, lets the user pick a gift card and a payment method, then
 * submits the order and starts WeChat Pay. Data moves in a fixed chain: Confirmset fills
 * confirmsetBean and seeds cardmap, the two list adapters record choices in cardid, cardmap, map
 * and mPayTYpe, and the commit button drives OrderAdd, which on success calls selpay, which hands
 * the server's prepay fields to setWeChatPay. The card picker and the price recompute read
 * confirmsetBean, so they depend on Confirmset having filled it first.
 */
package com.garnonex.finance.view.home.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.ConfirmsetBean;
import com.garnonex.finance.model.bean.OrderAddBean;
import com.garnonex.finance.model.bean.SelpayBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付中心
 */
public class PaymentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_payprice)
    TextView tv_payprice;//应付款
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;//订单金额
    @BindView(R.id.ll_select_card)
    LinearLayout ll_select_card;//选择礼金卡
    @BindView(R.id.iv_card)
    ImageView iv_card;//礼金卡开关
    @BindView(R.id.rv_pay_type)
    RecyclerView rv_pay_type;//支付方式
    @BindView(R.id.tv_commit_order)
    TextView tv_commit_order;//支付按钮
    @BindView(R.id.rv_card_select)
    RecyclerView rv_card_select;//礼金卡选择列表
    @BindView(R.id.rl_card_group)
    RelativeLayout rl_card_group;//礼金卡选择布局
    @BindView(R.id.iv_close)
    ImageView iv_close;//叉 关闭弹窗

    /**
     * Display label of the chosen payment method; OrderAdd overwrites it with the numeric code it
     * sends to selpay.
     */
    private String mPayTYpe = "微信";

    /**
     * Selection flag per payment label; bindData reads it to draw the check mark, so every label
     * in the list needs an entry.
     */
    private Map<String, Boolean> map = new HashMap<>();
    /**
     * Selection flag per card id as a string; Confirmset seeds every card with false and a card
     * tap leaves exactly one true.
     */
    private Map<String, Boolean> cardmap = new HashMap<>();
    /**
     * Stays empty until a card is tapped and is sent as-is to Orderadd, so an order without a card
     * carries an empty card id.
     */
    private String cardid = "";//选中的礼金卡
    /**
     * Actual price less the chosen card: a type-5 card is a discount rate ("0.85" of "200.00" is
     * 170.00), the others take their face value off ("200.00" - "50" = 150.00).
     */
    private BigDecimal price;//实际支付价格
    /**
     * Read from the intent in initData and used for both the confirmation request and the order
     * submission.
     */
    private String courseid;
    /**
     * Server confirmation with the actual price and the offered cards; null until Confirmset
     * succeeds.
     */
    private ConfirmsetBean confirmsetBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("支付中心");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_pay_type.setLayoutManager(new LinearLayoutManager(mContext));
        rv_card_select.setLayoutManager(new LinearLayoutManager(mContext));


        //提交订单
        tv_commit_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when ClickUtils.isFastClick() returns true and a course id arrived;
                // app_type is fixed at "4" and the class id is empty.
                if (ClickUtils.isFastClick()) {
                    if (courseid != null) {
                        OrderAdd(courseid, cardid, "4", "");
                    }
                }
            }
        });
        //选择礼金卡
        ll_select_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter is built each time the picker opens, but the selection survives
                // because it lives in cardmap and cardid.
                if (confirmsetBean.getCard_list() != null) {
                    rl_card_group.setVisibility(View.VISIBLE);

                    selectAdaple(confirmsetBean.getCard_list());
                }
            }
        });
        //关闭选择礼金卡
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_card_group.setVisibility(View.GONE);
                // With no card chosen, closing only hides the picker and leaves the shown price as
                // it was.
                if (!cardid.equals("")) {
                    // Scans for the card whose id matches cardid and recomputes price from the
                    // actual price by the rule on the price field.
                    for (int i = 0; i < confirmsetBean.getCard_list().size(); i++) {
                        if (cardid.equals(confirmsetBean.getCard_list().get(i).getCardid() + "")) {
                            ConfirmsetBean.CardListBean card = confirmsetBean.getCard_list().get(i);
                            price = card.getType() == 5 ? new BigDecimal(confirmsetBean.getActual_price()).multiply(new BigDecimal(card.getFace_value())) : new BigDecimal(confirmsetBean.getActual_price()).subtract(new BigDecimal(card.getFace_value()));
                        }
                    }
                    // Rounds half-up to two places for display, e.g. 0.85 of 199.99 is 169.9915,
                    // shown as ¥169.99.
                    tv_payprice.setText("¥" + price.setScale(2, RoundingMode.HALF_UP));
                    // Switches the card toggle icon to its checked state once a card has been
                    // applied.
                    iv_card.setBackgroundResource(R.mipmap.paymentcenter_checkitup);
                }
            }
        });
    }

    @Override
    protected void initData() {
        courseid = getIntent().getStringExtra("courseid");
        Log.e("url", "courseid:" + courseid);
        // The payment list built next does not depend on this request and is filled right away.
        Confirmset(courseid);

        payTypeAdaple();
    }

    //礼金卡选择列表
    private void selectAdaple(List<ConfirmsetBean.CardListBean> cardListBeans) {
        BaseRecyclerAdapter<ConfirmsetBean.CardListBean> adapter = new BaseRecyclerAdapter<ConfirmsetBean.CardListBean>(mContext, cardListBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.select_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ConfirmsetBean.CardListBean item) {
                TextView tv_card_title = holder.getTextView(R.id.tv_card_title);
                TextView tv_description = holder.getTextView(R.id.tv_description);
                TextView tv_end_time = holder.getTextView(R.id.tv_end_time);
                ImageView iv_select = holder.getImageView(R.id.iv_select);
                TextView tv_face_value = holder.getTextView(R.id.tv_face_value);
                tv_card_title.setText(item.getTitle());
                tv_description.setText(item.getDescription());
                tv_end_time.setText(item.getEnd_time());
                Log.e("url", "cid" + item.getCardid());
                // Face value is shown by card type: type 3 as an amount with ¥, type 4 as the 满减
                // label, type 5 as the digits after the decimal point plus 折, so "0.85" shows 85折;
                // other types leave the text unchanged.
                if (item.getType() == 3) {
                    tv_face_value.setText("¥" + item.getFace_value());
                } else if (item.getType() == 4) {
                    tv_face_value.setText("满减");
                } else if (item.getType() == 5) {

                    // With no dot, indexOf gives -1 and substring starts at 0, so the whole value
                    // is shown.
                    int i = item.getFace_value().indexOf(".");
                    String substring = item.getFace_value().substring(i + 1, item.getFace_value().length());

                    tv_face_value.setText(substring + "折");
                }


                // Keys are the card id as a string, the same form Confirmset and the click handler
                // write.
                if (cardmap.get(item.getCardid() + "")) {
                    iv_select.setBackgroundResource(R.mipmap.paymentcenter_checkitup);
                } else {
                    iv_select.setBackgroundResource(R.drawable.iv_bg_cccccc360);
                }
            }
        };

        rv_card_select.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Clears every flag, then marks only the tapped card, giving single selection;
                // price is not recomputed until the picker is closed.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    cardmap.put(adapter.getData().get(i).getCardid() + "", false);
                }
                cardmap.put(adapter.getData().get(pos).getCardid() + "", true);
                cardid = "" + adapter.getData().get(pos).getCardid();
                adapter.notifyDataSetChanged();
            }
        });
    }

    //支付方式列表
    private void payTypeAdaple() {
        // Only WeChat is offered, and the first entry starts selected so map agrees with the
        // default mPayTYpe.
        List<String> paylist = new ArrayList<>();
        paylist.add("微信");
        for (int i = 0; i < paylist.size(); i++) {
            if (i == 0) {
                map.put(paylist.get(i), true);
            } else {
                map.put(paylist.get(i), false);
            }
        }
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(mContext, paylist) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.pay_type_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                ImageView iv_pay_wechat = holder.getImageView(R.id.iv_pay_wechat);
                TextView tv_pay_title = holder.getTextView(R.id.tv_pay_title);
                ImageView iv_pay_select = holder.getImageView(R.id.iv_pay_select);
                tv_pay_title.setText(item);
                // The icon is chosen by position: 0 WeChat, 1 Alipay, 2 JD Pay, the same order of
                // labels that OrderAdd maps to codes.
                if (position == 0) {
                    GlideUtile.setImage(mContext, "", R.mipmap.paymentcenter_wechat, iv_pay_wechat);
                } else if (position == 1) {
                    GlideUtile.setImage(mContext, "", R.mipmap.paymentcenter_alipay, iv_pay_wechat);
                } else if (position == 2) {
                    GlideUtile.setImage(mContext, "", R.mipmap.paymentcenter_jingdong, iv_pay_wechat);
                }

                if (map.get(item)) {
                    iv_pay_select.setBackgroundResource(R.mipmap.icon_selectedbydefault);
                } else {
                    iv_pay_select.setBackgroundResource(R.drawable.iv_bg_cccccc360);
                }
            }
        };
        rv_pay_type.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Stores the tapped label, resets every flag, sets only the tapped one and redraws
                // all rows.
                mPayTYpe = (String) adapter.getData().get(pos);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    map.put((String) adapter.getData().get(i), false);
                }
                map.put((String) adapter.getData().get(pos), true);
                adapter.notifyDataSetChanged();
                Log.e("url", "选择:" + mPayTYpe);
            }
        });
    }

    /**
     * 确认订单
     */
    private void Confirmset(String courseid) {
        // The loading indicator opened here is closed in onFinish, on success or error.
        showLoading();
        MyLoader loader = new MyLoader(PaymentActivity.this);
        loader.Confirmset(courseid).subscribe(new SxlSubscriber<BaseBean<ConfirmsetBean>>() {
            @Override
            public void onSuccess(BaseBean<ConfirmsetBean> courseDetBeanBaseBean) {
                // Stored before the null check, so confirmsetBean can be null when the screen then
                // closes.
                confirmsetBean = courseDetBeanBaseBean.getData();
                if (courseDetBeanBaseBean.getData() != null) {
                    tv_order_price.setText("¥" + courseDetBeanBaseBean.getData().getActual_price());
                    tv_payprice.setText("¥" + courseDetBeanBaseBean.getData().getActual_price());
                    // The card row is shown only when the server offers at least one card.
                    if (courseDetBeanBaseBean.getData().getCard_list().size() > 0) {
                        ll_select_card.setVisibility(View.VISIBLE);
                    } else {
                        ll_select_card.setVisibility(View.GONE);
                    }

                    // Seeds a false flag for every card so the card list's bindData finds an entry
                    // for each id.
                    for (int i = 0; i < confirmsetBean.getCard_list().size(); i++) {
                        cardmap.put(confirmsetBean.getCard_list().get(i).getCardid() + "", false);
                    }
                } else {
                    // No confirmation data closes the screen, as does a request error below.
                    Log.e("url", "无数据");
                    finish();
                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("url", "e:" + e.toString());
                finish();
            }
        });
    }

    /**
     * 提交订单
     */
    private void OrderAdd(String courseid, String card_id, String app_type, String classid) {
        MyLoader loader = new MyLoader(PaymentActivity.this);
        loader.Orderadd(courseid, card_id, app_type, classid).subscribe(new SxlSubscriber<BaseBean<OrderAddBean>>() {
            @Override
            public void onSuccess(BaseBean<OrderAddBean> orderAddBeanBaseBean) {
                // Turns the payment label into its code: 微信 1, 支付宝 2, 京东支付 3; the field keeps the
                // code afterwards.
                if (mPayTYpe.equals("微信")) {
                    mPayTYpe = "1";
                } else if (mPayTYpe.equals("支付宝")) {
                    mPayTYpe = "2";
                } else if (mPayTYpe.equals("京东支付")) {
                    mPayTYpe = "3";
                }
                Log.e("url", "提交订单" + String.valueOf(orderAddBeanBaseBean.getData()));
                // Payment is requested only if the order came back with data; its number
                // identifies the order for selpay.
                if (orderAddBeanBaseBean.getData() != null) {
                    selpay(orderAddBeanBaseBean.getData().getNumber(), mPayTYpe, "4");
                }
            }

            @Override
            protected void onFinish() {

            }

            // When SxlSubscriber takes this path, the user sees an enrollment confirmation,
            // OrderSuccessActivity opens and this screen closes.
            @Override
            public void onOrderSuccess() {
                super.onOrderSuccess();
                ToastUtils.ToastMessage(mContext, "报名成功");
                IntentUtils.startActivity(mContext, OrderSuccessActivity.class);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("url", "e:" + e.toString());
            }
        });
    }

    /**
     * 微信支付
     */
    private void selpay(String number, String payment, String app_type) {
        MyLoader loader = new MyLoader(PaymentActivity.this);
        loader.selpay(number, payment, app_type).subscribe(new SxlSubscriber<BaseBean<SelpayBean>>() {
            @Override
            public void onSuccess(BaseBean<SelpayBean> orderAddBeanBaseBean) {
                // Passes the server's prepay data straight to setWeChatPay.
                Log.e("url", "orderAddBeanBaseBean:" + orderAddBeanBaseBean.getData().toString());
                setWeChatPay(orderAddBeanBaseBean.getData());
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * WeChat API handle, created anew on each payment attempt.
     */
    private IWXAPI msgApi;

    private void setWeChatPay(SelpayBean orderinfo) {

        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Without the WeChat app installed the user gets a toast and the screen stays open.
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.ToastMessage(this, "您还没有安装微信...");
            return;
        }
        // The request combines fixed app and partner ids with the server's prepay id, nonce,
        // timestamp and signature; Sign=WXPay is the fixed package value of the WeChat app-pay
        // request.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = orderinfo.getPrepayid();
        req.nonceStr = orderinfo.getNonceStr();
        req.timeStamp = String.valueOf(orderinfo.getTimeStamp());
        req.packageValue = "Sign=WXPay";
        req.sign = orderinfo.getSign();
        msgApi.sendReq(req);

        // Closes this screen right after handing the request to WeChat.
        finish();


    }
}
