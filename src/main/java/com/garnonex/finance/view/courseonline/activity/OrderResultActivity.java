/*
 * Shows a payment-result screen with a fixed title and a share button. The share button reads the
 * order JSON saved under "orderData" through SPUtils and parses it into an OrderBean. It then
 * passes the course title, cover image and set id to CommonUtils.showShare. The four view fields
 * are filled in by OrderResultActivity_ViewBinding before initData uses them.
 */
package com.garnonex.finance.view.courseonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.OrderBean;
import com.garnonex.finance.utils.CommonUtils;
import com.garnonex.finance.utils.GsonUtils;
import com.lanretor.baselibrary.utils.SPUtils;

public class OrderResultActivity extends BaseAct {
    /**
     * The field name speaks of sharing, but it is bound to the btn_go_back id; its click listener
     * below does the share, whatever the layout labels that button.
     */
    @BindView(R.id.btn_go_back)
    Button btnShareCourse;
    @BindView(R.id.btn_my_order)
    Button btnMyOrder;
    @BindView(R.id.tv_pay_type_title)
    TextView tvPayTypeTitle;
    @BindView(R.id.tv_pay_type_detail)
    TextView tvPayTypeDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_result;
    }

    @Override
    protected void initData() {
        super.initData();

        getTitleView().setText("支付结果");

        setPayResult();

        btnShareCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the order saved earlier under "orderData", getting an empty string when
                // nothing was stored.
                String orderDataJson = (String) SPUtils.getData(mContext, "orderData", "");
                OrderBean orderData = GsonUtils.fromJson(orderDataJson, new TypeToken<OrderBean>() {
                }.getType());
                // A null parse result makes the click do nothing; the last two share arguments are
                // always an empty string and 0.
                if (orderData != null) {
                    CommonUtils.showShare(OrderResultActivity.this,
                            orderData.getCourse_title(),//课程标题
                            orderData.getCourse_img(),//课程封面
                            orderData.getSet_id(),//课程id
                            "",
                            0);
                }
            }
        });
    }

    private void setPayResult() {

    }
}
