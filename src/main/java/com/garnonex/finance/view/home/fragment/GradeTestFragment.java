/*
 * Shows one exam question, taken from the fragment arguments, as a title above a vertical list of
 * answer options, and records the learner's choice in the hosting TestActivity. initData reads the
 * question, seeds hashMap from each option's isSelect flag, then builds the adapter. The adapter's
 * bindData and the click listener both read and write that map, together with each option's click
 * and select flags. Question type "2" lets options toggle on their own, while any other type keeps
 * one option at a time. After each tap the list is redrawn and the answer string is stored in the
 * activity's answerList under the question id.
 */
package com.garnonex.finance.view.home.fragment;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;
import com.garnonex.finance.view.home.activity.TestActivity;
import com.garnonex.finance.view.home.bean.GetpaperBean;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;

public class GradeTestFragment extends BaseFrag {

    @BindView(R.id.tv_question_names)
    TextView tv_question_names;
    @BindView(R.id.rv_detitem)
    RecyclerView rv_detitem;

    /**
     * The question passed in under the "testData" argument key; initData sets it and the click
     * listener writes its answer field.
     */
    private GetpaperBean.ExamBean testData;
    /**
     * Maps each option's item id to whether it is currently chosen; if two options share an id
     * they share one entry, and the later one's seed value wins.
     */
    private HashMap<String, Boolean> hashMap;

    @Override
    protected int getLayoutId() {
        return R.layout.grade_test_fragment;
    }

    @Override
    public void initView(View view) {
        // The list needs a layout manager before the adapter set in initData can lay out any rows.
        rv_detitem.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initData() {
        // Throws if the fragment was created without arguments, or if the key holds no value, so
        // callers must always pass the question under "testData".
        testData = (GetpaperBean.ExamBean) getArguments().getSerializable("testData");
        tv_question_names.setText(testData.getQuestion_names());
        Log.e("url", "----:" + testData.getQuestion_id());
        hashMap = new HashMap<>();
        // Starts the map with each option's isSelect flag, so an option saved as selected shows as
        // checked when its click flag is also set.
        for (int i = 0; i < testData.getDetitem().size(); i++) {
            if (testData.getDetitem().get(i).isSelect()) {
                hashMap.put(testData.getDetitem().get(i).getItem_id(), true);
            } else {
                hashMap.put(testData.getDetitem().get(i).getItem_id(), false);
            }
        }
        detitemAdaple(testData.getDetitem(), testData.getTypes());
    }

    private void detitemAdaple(List<GetpaperBean.ExamBean.DetitemBean> detitem, String types) {
        BaseRecyclerAdapter<GetpaperBean.ExamBean.DetitemBean> adapter = new BaseRecyclerAdapter<GetpaperBean.ExamBean.DetitemBean>(context, detitem) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.detitem_item;
            }

            @Override
            public void bindData(final RecyclerViewHolder holder, final int position, GetpaperBean.ExamBean.DetitemBean detitemBean) {
                ImageView iv_det_select = holder.getImageView(R.id.iv_det_select);
                TextView tv_det_title = holder.getTextView(R.id.tv_det_title);
                // Labels a row as letter, dot, title; for example "B" and "Interest" give
                // "B.Interest".
                tv_det_title.setText(detitemBean.getAnswer_item() + "." + detitemBean.getTitle());

                // A row shows the checked icon only when its click flag and its map entry are both
                // true; either one false shows the plain outline.
                if (detitemBean.isClick()) {
                    if (hashMap.get(detitemBean.getItem_id())) {
                        iv_det_select.setBackground(getResources().getDrawable(R.mipmap.icon_checkitup));
                    } else {
                        iv_det_select.setBackground(getResources().getDrawable(R.drawable.stok_detitem_bg));
                    }
                } else {
                    iv_det_select.setBackground(getResources().getDrawable(R.drawable.stok_detitem_bg));
                }
            }
        };
        rv_detitem.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // type "2" allows several items to be chosen; other types allow only one
                if (types.equals("2")) {
                    if (hashMap.get(adapter.getData().get(pos).getItem_id())) {
                        hashMap.put(adapter.getData().get(pos).getItem_id(), false);
                        adapter.getData().get(pos).setClick(false);
                    } else {
                        hashMap.put(adapter.getData().get(pos).getItem_id(), true);
                        adapter.getData().get(pos).setClick(true);
                    }
                    adapter.getData().get(pos).setSelect(false);

                } else {
                    // Single-choice path: clears every map entry and select flag first, so only
                    // the tapped option remains chosen; other rows may keep a stale click flag,
                    // but their false map entry still draws them unchecked.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        hashMap.put(adapter.getData().get(i).getItem_id(), false);
                        adapter.getData().get(i).setSelect(false);
                    }
                    hashMap.put(adapter.getData().get(pos).getItem_id(), true);
                    adapter.getData().get(pos).setClick(true);
                }

                // Redraws every row, because one tap can change the icons of several options.
                adapter.notifyDataSetChanged();

                if (adapter.getData().get(pos).isSelect())
                    return;

                // Stores the tapped row's position as text, so the third option gives "2".
                testData.answer = String.valueOf(pos);
                adapter.getData().get(pos).setSelect(true);
                final Activity activity = getActivity();
                // The answer is recorded only when the host is a TestActivity; any other host
                // still updates the list on screen.
                if (activity instanceof TestActivity) {
                    final TestActivity answerTestActivity = (TestActivity) activity;
                    String valus = "";
                    if (types.equals("2")) {
                        // Joins the chosen ids in list order, each with a leading comma, then
                        // drops the first character: ids "a" and "c" give ",a,c" and then "a,c";
                        // with none chosen the value stays empty.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (hashMap.get(adapter.getData().get(i).getItem_id())) {
                                valus = valus.concat("," + adapter.getData().get(i).getItem_id());
                            }
                        }
                        if (valus.length() > 0) {
                            valus = valus.substring(1);
                        }
                        Log.e("url", "valus:" + valus);
                    } else {
                        valus = adapter.getData().get(pos).getItem_id();
                    }

                    // Overwrites any earlier answer for this question, so answerList keeps only
                    // the latest state per question id.
                    answerTestActivity.answerList.put(testData.getQuestion_id(), valus);
                }
            }
        });


    }

}
