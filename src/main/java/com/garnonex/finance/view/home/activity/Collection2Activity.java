/*
 * Lets the user pick an exam entry from a three-column grid, as the step before
 * Collection3Activity. initData reads the goals bean passed under "data" and a saved type setting,
 * and together they choose which exam group's list is shown. Tapping an entry highlights it,
 * stores its exam time in shared preferences, passes the same goals bean on to Collection3Activity
 * and closes this screen.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.GoalslistBean;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class Collection2Activity extends BaseActivity {

    @BindView(R.id.rv_exam_list) RecyclerView rv_exam_list;
    /**
     * Goals bean taken from the intent; it is kept so it can be handed unchanged to the next
     * screen.
     */
    private GoalslistBean goalslist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection2;
    }

    @Override
    protected void initView() {
        rv_exam_list.setLayoutManager(new GridLayoutManager(mContext,3));
    }

    @Override
    protected void initData() {
       goalslist = (GoalslistBean) getIntent().getSerializableExtra("data");
       // The saved type falls back to "JLPT" when nothing is stored. One specific value selects
       // the second exam group (index 1) and any other value the first (index 0), so exam_data
       // needs at least two groups for that case.
       String settype= (String) SPUtils.getData(mContext,"japantype","JLPT");
       if (settype.equals("高考日语")) {
          collectAdaple(goalslist.getExam_data().get(1).getList());
       }else{
           collectAdaple(goalslist.getExam_data().get(0).getList());
       }

    }

    private void collectAdaple(List<GoalslistBean.ExamDataBean.ListBean> examData) {
         BaseRecyclerAdapter<GoalslistBean.ExamDataBean.ListBean> adapter = new BaseRecyclerAdapter<GoalslistBean.ExamDataBean.ListBean>(mContext, examData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.collection_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, GoalslistBean.ExamDataBean.ListBean item) {
                TextView tv_levels = holder.getTextView(R.id.tv_levels);
                tv_levels.setText(item.getTitle());
                tv_levels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The highlight changes the bound view directly and is shown only briefly,
                        // because this screen finishes right after starting the next one.
                        tv_levels.setTextColor(getResources().getColor(R.color.white));
                        tv_levels.setBackground(getResources().getDrawable(R.drawable.collection_item_bg2));
                         // The exam time goes to preferences under "exam_time", while the goals
                         // bean travels in the intent extra "data".
                         SPUtils.putData(mContext,"exam_time",item.getExam_time());
                        Intent intent = new Intent();
                        intent.putExtra("data", goalslist);
                        intent.setClass(mContext,Collection3Activity.class);
                        startActivity(intent);
                        finish();

                    }
                });
            }
        };
        rv_exam_list.setAdapter(adapter);
    }


}
