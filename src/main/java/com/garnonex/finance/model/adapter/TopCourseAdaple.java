/*
 * Fills each top_course_item row from one course item: the picture loads through GlideUtile, then
 * title, teacher, description, learner count and price are set as text.
 */
package com.garnonex.finance.model.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnonex.finance.R;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.view.home.homebean.IndexBean;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

/**
 * 首页精品课程适配器
 */
public class TopCourseAdaple extends BaseRecyclerAdapter<IndexBean.TopCourseBean.DataBeanX> {

    public TopCourseAdaple(Context ctx, List<IndexBean.TopCourseBean.DataBeanX> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.top_course_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, IndexBean.TopCourseBean.DataBeanX item) {
        ImageView iv_tj_pic = holder.getImageView(R.id.iv_tj_pic);
        TextView tv_tj_title = holder.getTextView(R.id.tv_tj_title);
        TextView tv_tj_teacher = holder.getTextView(R.id.tv_tj_teacher);
        TextView tv_tj_introduction = holder.getTextView(R.id.tv_tj_introduction);
        TextView tv_sale_num = holder.getTextView(R.id.tv_sale_num);
        final TextView tv_price = holder.getTextView(R.id.tv_price);


        GlideUtile.setTransformImage(mContext, item.getPicture(), iv_tj_pic, 16);

        tv_tj_title.setText(item.getCourse_title());

        tv_tj_teacher.setText(item.getTeacher());
        tv_tj_introduction.setText(item.getDesc());
        // Concatenation with a fixed suffix, so a sale_num of 120 shows as 120 followed by that
        // suffix.
        tv_sale_num.setText(item.getSale_num() + "人已学习");
        // A yen sign goes in front of the value's string form, so an actual_price of 99 shows as
        // ¥99.
        tv_price.setText("¥" + item.getActual_price());

    }
}
