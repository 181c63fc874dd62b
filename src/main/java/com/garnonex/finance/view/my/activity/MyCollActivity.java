/*
 * Shows a contact-support screen with two actions and an image. The rl_coll row calls Utils.Call,
 * and the rl_53kf row opens WebViewKfActivity. initData calls getMycard, which fetches a string
 * through MyLoader.qiwei and hands it to GlideUtile.setImage as the image for iv_qiwei, together
 * with R.mipmap.place. The two rows work whether or not that request succeeds.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.utils.Utils;
import com.garnonex.finance.view.home.webview.WebViewKfActivity;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;

public class MyCollActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rl_coll)
    RelativeLayout rl_coll;
    @BindView(R.id.rl_53kf)
    RelativeLayout rl_53kf;
    @BindView(R.id.iv_qiwei)
    ImageView iv_qiwei;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coll;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("联系客服");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_coll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What the call dials is decided entirely inside Utils.Call.
                Utils.Call(mContext);
            }
        });

        rl_53kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web page for online support.
                IntentUtils.startActivity(mContext, WebViewKfActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        getMycard();
    }

    /**
     * Despite its name, this fetches the qiwei data, a single string passed on as the image for
     * iv_qiwei.
     */
    private void getMycard() {
        MyLoader myLoader = new MyLoader(this);
        myLoader.qiwei().subscribe(new SxlSubscriber<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                // The response's data string goes to GlideUtile.setImage together with
                // R.mipmap.place for display in iv_qiwei.
                GlideUtile.setImage(mContext, stringBaseBean.getData(), R.mipmap.place, iv_qiwei);
            }

            @Override
            protected void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                // Only the base handling runs, so iv_qiwei is never handed a URL on failure.
                super.onError(e);
            }
        });
    }
}
