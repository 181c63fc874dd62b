/*
 * Screen for requesting account cancellation. initView sets the title and the back button, then
 * wires tv_sq_zx so that a tap calls deluser. deluser sends the request through MyLoader.feedBack,
 * with a fixed request text and an empty second argument, and handles the reply in a MySubscriber.
 */
package com.garnonex.finance.view.my.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.view.dialog.TostaDialog;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.utils.ToastUtils;

public class CancellationActivity extends BaseAct {

    @BindView(R.id.tv_sq_zx) TextView tv_sq_zx;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initView() {
        getTitleView().setText("星辰课堂");
        getIvBack().setOnClickListener(v->finish());
        tv_sq_zx.setOnClickListener(v->{
            Log.e("url","onlambda");
            deluser();
        });

    }

    @Override
    protected void initData() {

    }

    private void deluser(){
        // The cast assumes mContext is a FragmentActivity; if it is not, a ClassCastException is
        // thrown before any request is sent.
        MyLoader loader = new MyLoader((FragmentActivity) mContext);
        loader.feedBack("申请账号注销","").subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                // A status of 1 is the only success value. Any other status shows the server's
                // message and skips the confirmation dialog.
                if (baseResponseBean.getStatus() != 1) {
                    ToastUtils.ToastMessage(mContext, baseResponseBean.getMsg());
                    return;
                }
                TostaDialog tostaDialog = new TostaDialog(mContext,"我们会在1个工作日内处理");
                // This runs before show() so that the dialog's window is transparent behind its
                // own content from the first frame.
                tostaDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                tostaDialog.show();
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
