/*
 * Shows a vertical list of question titles. initView gives the RecyclerView a linear layout
 * manager, and initData starts loading through getFinds, which shows the loading indicator and
 * then constructs a MyLoader with the host activity. setWordAdaple fills the list with twenty
 * generated titles through a BaseRecyclerAdapter.
 */
package com.garnonex.finance.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;
import com.garnonex.finance.net.MyLoader;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答
 */
public class QuestionsFragment extends BaseFrag {
    @BindView(R.id.rv_question_list)
    RecyclerView rv_question_list;
    @Override
    protected int getLayoutId() {
        return R.layout.questions_fragment;
    }
    @Override
    public void initView(View view) {
        rv_question_list.setLayoutManager(new LinearLayoutManager(context));
    }
    @Override
    public void initData() {
        getFinds();
    }
    private void getFinds() {
        showLoading();
        new MyLoader(getActivity());
    }

    private void setWordAdaple() {
        List<String> list = new ArrayList<>();
        // Each title is "201", then i, then the suffix, so i = 3 gives "2013…" and i = 15 gives
        // "20115…"; indices 0 to 19 give twenty rows.
        for (int i = 0; i < 20; i++) {
            list.add("201" + i+"年试题");
        }
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(context, list) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.home_question_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, String s) {
                TextView tv_question_title = holder.getTextView(R.id.tv_question_title);
                tv_question_title.setText(s);
            }
        };
        // Replaces any adapter already attached to the list.
        rv_question_list.setAdapter(adapter);
    }
}
