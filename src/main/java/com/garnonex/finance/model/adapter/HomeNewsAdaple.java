/*
 * Binds news items into home_news_item rows and lets the user toggle like and collect on each row.
 * Counts, title, category, time and cover are copied from the NewsDataBean, and the icons reflect
 * its is_praise and is_collection flags. Tapping a group flips the flag, adjusts the matching
 * count, swaps the icon and sends the change through Operation, using the MyLoader given to the
 * constructor. Because the new state is written back into the item, a row rebound after scrolling
 * still shows it.
 */
package com.garnonex.finance.model.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.NewsDataBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class HomeNewsAdaple extends BaseRecyclerAdapter<NewsDataBean> {

    /**
     * May be null; Operation then shows a toast and sends nothing, while the row's display still
     * changes.
     */
    private MyLoader loader;

    public HomeNewsAdaple(Context ctx, MyLoader loader, List<NewsDataBean> list) {
        super(ctx, list);
        this.loader = loader;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.home_news_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final NewsDataBean item) {
        ImageView iv_home_news = holder.getImageView(R.id.iv_home_news);
        TextView tv_catname2 = holder.getTextView(R.id.tv_catname2);
        TextView tv_title = holder.getTextView(R.id.tv_title);
        TextView tv_updatetime = holder.getTextView(R.id.tv_updatetime);
        final TextView tv_goodnum = holder.getTextView(R.id.tv_goodnum);
        final TextView tv_clicknum = holder.getTextView(R.id.tv_clicknum);
        final TextView tv_favornum = holder.getTextView(R.id.tv_favornum);
        final ImageView iv_click = holder.getImageView(R.id.iv_click);
        final ImageView iv_collection = holder.getImageView(R.id.iv_collection);
        LinearLayout ll_click_group = holder.getLinearLayout(R.id.ll_click_group);
        LinearLayout ll_collection_group = holder.getLinearLayout(R.id.ll_collection_group);

        // tv_clicknum receives goodnum and tv_goodnum receives clicknum; the like toggle below
        // keeps updating tv_clicknum from goodnum.
        tv_favornum.setText(item.getFavornum() + "");
        tv_clicknum.setText(item.getGoodnum() + "");
        tv_goodnum.setText(item.getClicknum() + "");
        tv_updatetime.setText(item.getUpdatetime());
        tv_title.setText(item.getTitle());
        tv_catname2.setText(item.getCatname2());

        GlideUtile.setTransformImage(mContext, item.getCover(), iv_home_news, 16);

        // A flag value of 1 means set; any other value is treated as unset, both here and in the
        // click handlers.
        if (item.getIs_collection() == 1) {
            iv_collection.setBackgroundResource(R.mipmap.icon_collection);
        } else {
            iv_collection.setBackgroundResource(R.mipmap.homepage_collection);
        }
        if (item.getIs_praise() == 1) {
            iv_click.setBackgroundResource(R.mipmap.icon_yes);
        } else {
            iv_click.setBackgroundResource(R.mipmap.homepage_yes);
        }


        // A new listener is attached at every bind and captures this row's item, so a recycled row
        // never acts on the item it showed before.
        ll_click_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: goodnum 5 with is_praise 1 becomes 4, the request goes out with types 2
                // and action 1, and is_praise becomes 0; a second tap restores 5 and sends action
                // 0.
                if (item.getIs_praise() == 1) {
                    item.setGoodnum(item.getGoodnum() - 1);
                    tv_clicknum.setText(item.getGoodnum() + "");
                    Operation(item.getId() + "", "2", 1 + "");
                    iv_click.setBackgroundResource(R.mipmap.homepage_yes);
                    item.setIs_praise(0);
                } else {
                    item.setGoodnum(item.getGoodnum() + 1);
                    tv_clicknum.setText(item.getGoodnum() + "");
                    Operation(item.getId() + "", "2", 0 + "");
                    iv_click.setBackgroundResource(R.mipmap.icon_yes);
                    item.setIs_praise(1);
                }
            }
        });

        // Same pattern as liking, but on favornum and is_collection, and it sends types 1; action
        // is 1 when removing and 0 when adding.
        ll_collection_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIs_collection() == 1) {
                    item.setFavornum(item.getFavornum() - 1);
                    tv_favornum.setText(item.getFavornum() + "");
                    Operation(item.getId() + "", "1", 1 + "");
                    iv_collection.setBackgroundResource(R.mipmap.homepage_collection);
                    item.setIs_collection(0);
                } else {
                    item.setFavornum(item.getFavornum() + 1);
                    tv_favornum.setText(item.getFavornum() + "");
                    Operation(item.getId() + "", "1", 0 + "");
                    iv_collection.setBackgroundResource(R.mipmap.icon_collection);
                    item.setIs_collection(1);
                }
            }
        });

    }


    /**
     * 列表操作
     */
    private void Operation(String newsid, String types, String action) {
        if (loader == null) {
            ToastUtils.ToastMessage(mContext, "loader为空");
            return;
        }
        // The reply is only logged. The row's count, icon and flag were already changed before the
        // request and stay as they are, whatever the reply.
        loader.Operation(newsid, types, action).subscribe(new SxlSubscriber<BaseResponseBean>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponseBean baseBean) {
                Log.e("url", "baseBean:" + baseBean.getMsg());
            }
        });
    }


}
