/*
 * Shows the jobs list from the goals bean in a three-column grid as the last selection step.
 * initData reads the bean from the "data" extra, which must be present, and builds the adapter.
 * Tapping an entry highlights it, saves the entry's title under "jobs_time" in shared preferences
 * and closes the screen. The choice is passed on only through that stored value.
 */
package com.garnonex.finance.view.home.activity;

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

public class Collection3Activity extends BaseActivity {

    @BindView(R.id.rv_learn_list)
     RecyclerView rv_learn_list;
    /**
     * Goals bean read from the intent; only its jobs list is used here.
     */
    private GoalslistBean goalslist;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection3;
    }

    @Override
    protected void initView() {
        rv_learn_list.setLayoutManager(new GridLayoutManager(mContext,3));
    }

    @Override
    protected void initData() {
        goalslist = (GoalslistBean) getIntent().getSerializableExtra("data");
        // The bean's jobs list is used directly; unlike the previous step, no saved setting
        // chooses between groups.
        collectAdaple(goalslist.getJobs_data());
    }

    private void collectAdaple(List<GoalslistBean.JobsDataBean> learnData) {
        BaseRecyclerAdapter<GoalslistBean.JobsDataBean> adapter = new BaseRecyclerAdapter<GoalslistBean.JobsDataBean>(mContext, learnData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.collection_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, GoalslistBean.JobsDataBean item) {
                TextView tv_levels = holder.getTextView(R.id.tv_levels);
                tv_levels.setText(item.getTitle());
                tv_levels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The highlight is applied to the tapped view just before the screen
                        // closes.
                        tv_levels.setTextColor(getResources().getColor(R.color.white));
                        tv_levels.setBackground(getResources().getDrawable(R.drawable.collection_item_bg2));
                        // The title is what gets stored, and it is written before finish() so the
                        // value is already saved when this screen goes away.
                        SPUtils.putData(mContext,"jobs_time",item.getTitle());
                         finish();

                    }
                });

            }
        };
        rv_learn_list.setAdapter(adapter);
    }
}
