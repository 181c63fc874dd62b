/*
 * Lists the user's coupons. initView sets the title, the back button and a vertical list layout,
 * and initData asks MyLoader for cards with the argument "0". A non-empty result goes into a new
 * BaseRecyclerAdapter and hides the empty-state layout; an empty result or an error shows that
 * layout instead. Each row shows the title, description and end time, plus a face-value label and
 * a status icon chosen from the item's type and status codes.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.myCardBean;
import com.garnonex.finance.net.MyLoader;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class MyyhQuanActivity extends BaseActivity {

    @BindView(R.id.rl_null_data)
    RelativeLayout rl_null_data;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_yh_card)
    RecyclerView rv_yh_card;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myyh_quan;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的优惠券");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout manager is set here, before any adapter arrives from the request;
        // LinearLayoutManager gives a vertical list by default.
        rv_yh_card.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        getMycard("0");
    }

    private void getMycard(String types) {
        MyLoader loader = new MyLoader(this);
        loader.Mycard(types).subscribe(new SxlSubscriber<BaseBean<myCardBean>>() {

            @Override
            public void onSuccess(BaseBean<myCardBean> cardbean) {
                // The outer data object and its inner list must both be present, and the list
                // non-empty, before rows are shown; the adapter is only created in this branch.
                if (cardbean.getData() != null && cardbean.getData().getData().size() > 0) {
                    cardAdaple(cardbean.getData().getData());
                    rl_null_data.setVisibility(View.GONE);
                } else {
                    rl_null_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and then the empty-state layout is shown, so
                // a failed request looks the same as an empty list.
                super.onError(e);
                rl_null_data.setVisibility(View.VISIBLE);
            }
        });
    }

    private void cardAdaple(List<myCardBean.DataBean> dataBeans) {
        // Each call builds a new adapter over the given list, and setAdapter replaces any earlier
        // one.
        BaseRecyclerAdapter<myCardBean.DataBean> adapter = new BaseRecyclerAdapter<myCardBean.DataBean>(mContext, dataBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.card_yh_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, myCardBean.DataBean item) {
                TextView tv_face_value = holder.getTextView(R.id.tv_face_value);
                TextView tv_card_title = holder.getTextView(R.id.tv_card_title);
                TextView tv_description = holder.getTextView(R.id.tv_description);
                TextView tv_end_time = holder.getTextView(R.id.tv_end_time);
                ImageView iv_status = holder.getImageView(R.id.iv_status);
                tv_card_title.setText(item.getTitle());
                tv_description.setText(item.getDescription());
                tv_end_time.setText(item.getEnd_time());

                // The face value depends on the type: 3 shows the amount after a yuan sign, 4
                // shows a fixed label and 5 shows a discount. Any other type leaves this text
                // unset by this method.
                if (item.getType() == 3) {
                    tv_face_value.setText("¥" + item.getFace_value());
                } else if (item.getType() == 4) {
                    tv_face_value.setText("满减");
                } else if (item.getType() == 5) {
                    // For type 5 the characters after the first dot become the discount. "0.85"
                    // gives index 1 and substring "85", shown as "85折". A value without a dot
                    // gives index -1, so the whole string is kept.
                    int i = item.getFace_value().indexOf(".");
                    String substring = item.getFace_value().substring(i + 1, item.getFace_value().length());
                    tv_face_value.setText(substring + "折");
                }

                // Only statuses 3 and 5 set an icon. Other statuses clear the background.
                if (item.getStatus() == 3) {
                    iv_status.setBackgroundResource(R.mipmap.icon_card_gq);
                } else if (item.getStatus() == 5) {
                    iv_status.setBackgroundResource(R.mipmap.icon_card_sy);
                } else {
                    iv_status.setBackgroundResource(0);
                }

            }
        };
        rv_yh_card.setAdapter(adapter);
    }
}
