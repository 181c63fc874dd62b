/*
 * Shows the account-opening offers from the server in a two-column grid and opens the tapped
 * offer's link in WebViewActivity. initView sets up the title bar and the grid. initData starts
 * the request through MyLoader.kaihu(), and its success callback hands the list to setKaihuAdaple.
 * That method builds and attaches the adapter, then wires item clicks that read the tapped offer
 * back from the adapter's data.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.KaihuBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class KaihuListActivity extends BaseAct {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_kaihu_list)
    RecyclerView rv_kaihu_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaihu_list;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("开户有礼");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A span count of 2 lays the offers out two per row.
        rv_kaihu_list.setLayoutManager(new GridLayoutManager(mContext,2));
    }

    @Override
    protected void initData() {
        getKaihuData();
    }

    private void getKaihuData() {
        MyLoader myLoader = new MyLoader(this);
        myLoader.kaihu()
                .subscribe(new SxlSubscriber<BaseBean<List<KaihuBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<KaihuBean>> baseBean) {
                        // A new adapter is built on every successful response rather than
                        // refreshing an existing one.
                        setKaihuAdaple(baseBean.getData());
                    }

                    // Nothing needs undoing here because this screen shows no loading indicator
                    // for the request.
                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void setKaihuAdaple(List<KaihuBean> kaihuBeans) {
        BaseRecyclerAdapter<KaihuBean> adapter = new BaseRecyclerAdapter<KaihuBean>(mContext,kaihuBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.kaihu_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, KaihuBean item) {
                ImageView iv_kaihu_ico = holder.getImageView(R.id.iv_kaihu_ico);
                TextView tv_kaihu_title = holder.getTextView(R.id.tv_kaihu_title);
                tv_kaihu_title.setText(item.getDesc());
                // The icon depends on the row position, not on the item. Rows 0 and 1 get fixed
                // local mipmap images, and later rows get no image set in this method.
                if (position == 0){
                    GlideUtile.setImage(mContext,"",R.mipmap.icon_guoxon,iv_kaihu_ico);
                }else if (position == 1){
                    GlideUtile.setImage(mContext,"",R.mipmap.icon_huatai,iv_kaihu_ico);
                }
            }
        };
        rv_kaihu_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                // The tapped item is looked up in the adapter's own list by pos. Its urls and
                // title are passed to WebViewActivity under the "path" and "title" extra keys.
                intent.putExtra("path",adapter.getData().get(pos).getUrls() );
                intent.putExtra("title",adapter.getData().get(pos).getTitle());
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
            }
        });
    }
}
