/*
 * Shows a pull-to-refresh list of courses loaded from the server and opens a course's detail
 * screen when a row is tapped. initView sets up the title bar, list layout and spinner colours.
 * initData then starts the first load and registers the pull listener, which repeats the same
 * load. Each load goes through CourseData: on success it hands the course list to courseAdaple,
 * which builds a fresh adapter, and in onFinish it stops the refresh spinner.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.CourseIndexBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class AllCourseListActivity extends BaseActivity {

    @BindView(R.id.iv_back)ImageView iv_back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_right) TextView tv_right;
    /**
     * Refresh layout whose spinner is cleared in the load's onFinish callback, so a pull ends once
     * the request completes.
     */
    @BindView(R.id.swipe)    VerticalSwipeRefreshLayout swipe;
    @BindView(R.id.rv_course_list) RecyclerView rv_course_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_course_list;
    }

    @Override
    protected void initView() {
        // The shared title bar is set so that only the back arrow and title show and the
        // right-hand text stays hidden.
        tv_title.setText("更多课程");
        tv_title.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Single-column vertical list; no adapter is attached until the first successful load
        // delivers data.
        rv_course_list.setLayoutManager(new LinearLayoutManager(this));
        swipe.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimary,R.color.colorPrimaryDark);

    }

    @Override
    protected void initData() {
          // The first load runs straight away, while refresh() only registers the pull listener,
          // so each later pull repeats the same request.
          CourseData();
          refresh();
    }

    private void refresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                 CourseData();
            }
        });
    }

    private void CourseData() {
        MyLoader loader = new MyLoader(AllCourseListActivity.this);
        // The response wraps a bean whose own data field holds the list, hence the double
        // getData() on success.
        loader.CourseIndex().subscribe(new SxlSubscriber<BaseBean<CourseIndexBean>>() {
         @Override
         public void onSuccess(BaseBean<CourseIndexBean> courseIndexBeanBaseBean) {
             courseAdaple(courseIndexBeanBaseBean.getData().getData());

         }

         @Override
         protected void onFinish() {
             swipe.setRefreshing(false);
         }
    });
    }
    /**
     * Builds a new adapter over the given list and installs it, replacing any adapter from an
     * earlier load, so every refresh rebinds the whole list rather than updating rows in place.
     */
    private void courseAdaple(List<CourseIndexBean.DataBean> coursedata) {
        BaseRecyclerAdapter<CourseIndexBean.DataBean> adapter = new BaseRecyclerAdapter<CourseIndexBean.DataBean>(mContext, coursedata) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.top_course_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, CourseIndexBean.DataBean item) {
                ImageView iv_tj_pic = holder.getImageView(R.id.iv_tj_pic);
                TextView tv_tj_title = holder.getTextView(R.id.tv_tj_title);
                TextView tv_tj_teacher = holder.getTextView(R.id.tv_tj_teacher);
                TextView tv_tj_introduction = holder.getTextView(R.id.tv_tj_introduction);
                TextView tv_sale_num = holder.getTextView(R.id.tv_sale_num);
                TextView tv_price = holder.getTextView(R.id.tv_price);
                GlideUtile.setTransformImage(mContext, item.getPicture(), iv_tj_pic, 16);
                tv_tj_title.setText(item.getCourse_title());
                tv_tj_teacher.setText(item.getTeacher());
                tv_tj_introduction.setText(item.getDesc());
                // The sale count gets a suffix and the price a currency sign; string concatenation
                // turns the numeric values into text.
                tv_sale_num .setText(item.getSale_num()+"已学习");
                tv_price.setText("¥"+item.getActual_price());
            }
        };
        rv_course_list.setAdapter(adapter);

        // The tapped row is read back from the adapter's own data by position, so the extras
        // always match the list currently shown.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                // The course id is always sent as a String, since concatenating with an empty
                // string converts whatever type the getter returns.
                intent.putExtra("courseid", "" + adapter.getData().get(pos).getCourse_id());
                // The video flag extra is added only when it is non-null, so the detail screen
                // finds no such extra rather than a null value.
                if (adapter.getData().get(pos).getIsaddvideo()!=null) {
                    intent.putExtra("isaddvideo",adapter.getData().get(pos).getIsaddvideo());
                }

                intent.setClass(mContext,CourseDetActivity.class);
                startActivity(intent);
            }
        });

    };

}
