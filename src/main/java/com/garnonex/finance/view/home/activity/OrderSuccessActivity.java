/*
 * Shows an order-success screen with buttons to view orders or return home, each of which starts
 * the target activity and finishes this one. A hidden overlay, rl_zj, is shown by tv_add_zj and
 * hidden by iv_close. Its image is loaded in initData from MyLoader.zhujiao(), and the returned
 * data string is handed to Glide with a placeholder.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;

public class OrderSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_add_zj)
    TextView tv_add_zj;
    @BindView(R.id.tv_look_order)
    TextView tv_look_order;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.rl_zj)
    RelativeLayout rl_zj;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_zj)
    ImageView iv_zj;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_success;
    }

    @Override
    protected void initView() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderSuccessActivity.this.finish();
            }
        });

        tv_add_zj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_zj.setVisibility(View.VISIBLE);
            }
        });

        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views behind it.
        rl_zj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_zj.setVisibility(View.GONE);
            }
        });

        tv_look_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish() after starting the next screen removes this page from the back
                // stack, so Back does not return to it.
                IntentUtils.startActivity(mContext,MyOrderActivity.class);
                finish();
            }
        });

        tv_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(mContext,MainActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getMycard();
    }

    //加载助教图片
    private void getMycard() {
        // The image is requested when the screen opens, so it may already be shown by the time the
        // overlay is opened. Errors go to the subscriber's default handling through super.onError.
        MyLoader loader = new MyLoader(OrderSuccessActivity.this);
        loader.zhujiao().subscribe(new SxlSubscriber<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> cardbean) {
                GlideUtile.setImage(mContext,cardbean.getData(),R.mipmap.place,iv_zj);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
