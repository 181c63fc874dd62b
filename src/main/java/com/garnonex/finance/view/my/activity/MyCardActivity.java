/*
 * Lists the user's certificates in a two-column grid. initData calls getMycert, which requests the
 * list through MyLoader.mycert. A non-empty list gets an adapter built by mycardAdaple and hides
 * the rl_test_null layout. A null or empty list, or a request error, shows rl_test_null instead.
 * Tapping a grid item opens MyCardDetActivity with that item under the "data" extra.
 */
package com.garnonex.finance.view.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MycertBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.io.Serializable;
import java.util.List;

public class MyCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_my_card)
    RecyclerView rv_my_card;
    @BindView(R.id.rl_test_null)
    RelativeLayout rl_test_null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的证书");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The 2 sets two columns per row.
        rv_my_card.setLayoutManager(new GridLayoutManager(mContext,2));

    }

    @Override
    protected void initData() {
        getMycert();
    }

    private void getMycert(){
        // A new MyLoader is made for each request; it is not kept in a field.
        MyLoader myLoader = new MyLoader(this);
        myLoader.mycert().subscribe(new SxlSubscriber<BaseBean<List<MycertBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MycertBean>> listBaseBean) {
                // Both a null data list and a zero-size list count as empty, so no adapter is
                // attached in either case.
                if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                    mycardAdaple(listBaseBean.getData());
                    rl_test_null.setVisibility(View.GONE);
                } else {
                    rl_test_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling runs, the empty-state layout is shown, so the page
                // looks the same as for an empty list.
                rl_test_null.setVisibility(View.VISIBLE);
            }
        });
    }

    private void mycardAdaple(List<MycertBean> mycertBeans){
        // A fresh adapter is created and attached each time a non-empty list arrives, replacing
        // any earlier one.
        BaseRecyclerAdapter<MycertBean> adapter = new BaseRecyclerAdapter<MycertBean>(mContext,mycertBeans) {

            @Override
            public int getItemLayoutId(int i) {
                return R.layout.mycard_item;
            }

            @Override
            public void bindData(RecyclerViewHolder position, int layoutId, MycertBean mycertBean) {
                ImageView iv_card_pic = position.getImageView(R.id.iv_card_pic);
                TextView tv_card_name = position.getTextView(R.id.tv_card_name);
                TextView tv_certtime = position.getTextView(R.id.tv_certtime);
                tv_card_name.setText(mycertBean.getName());
                tv_certtime.setText(mycertBean.getCerttime());
                GlideUtile.setTransformImage(mContext,mycertBean.getCerturl(),iv_card_pic,16);
            }
        };
        rv_my_card.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View v, final int position) {
                Intent intent = new Intent();
                // The cast needs MycertBean to be Serializable or a ClassCastException is thrown.
                // MyCardDetActivity reads the bean back from the same "data" key.
                intent.putExtra("data", (Serializable) adapter.getData().get(position));
                intent.setClass(mContext,MyCardDetActivity.class);
                startActivity(intent);
            }
        });
    }
}
