/*
 * Binds each course item into a home_course_item row. The picture loads through GlideUtile and the
 * title is copied. The price area depends on the coursetype given to the constructor. With
 * coursetype 2, the price view shows a fixed free label. With any other value, a second text view
 * is made visible with the price, and the price view gets an image background instead.
 */
package com.garnonex.finance.model.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnonex.finance.R;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.view.home.homebean.IndexBean;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

/**
 * 首页课程适配器
 */
public class HomeCourseAdaple extends BaseRecyclerAdapter<IndexBean.TopCourseBean.DataBeanX> {

    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch in bindData and a
     * recycled row never needs the other branch undone.
     */
    private int coursetype;

    public HomeCourseAdaple(Context ctx, List<IndexBean.TopCourseBean.DataBeanX> list, int coursetype) {
        super(ctx, list);
        this.coursetype = coursetype;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.home_course_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final IndexBean.TopCourseBean.DataBeanX item) {
        ImageView iv_tj_pic = holder.getImageView(R.id.iv_tj_pic);
        TextView tv_tj_title = holder.getTextView(R.id.tv_tj_title);
        final TextView tv_price = holder.getTextView(R.id.tv_price);

        final TextView tv_st_index = holder.getTextView(R.id.tv_st_index);

        GlideUtile.setTransformImage(mContext, item.getPicture(), iv_tj_pic, 16);
        tv_tj_title.setText(item.getCourse_title());
        if (coursetype == 2) {
            tv_price.setText("限时免费");
        } else {
            tv_st_index.setVisibility(View.VISIBLE);
            // String concatenation, so an actual_price of 49 shows as ¥49.
            tv_st_index.setText("¥" + item.getActual_price());
            tv_price.setBackgroundResource(R.mipmap.icon_audition);
        }


    }


}
