/*
 * Shows exam papers grouped by year, lets the user expand one year at a time, and from there
 * either starts a whole paper or practises single questions of one section. initData reads the
 * paper type from the launching intent's flags and an optional year from its "tag" extra.
 * getModulelists then fetches the list, and setPartrecyclertime builds the year adapter. Section
 * taps and the start button both go through getpaper. Its title argument decides whether the
 * fetched paper fills a nested list via setPartQuestionAdaple or opens TestStartActivity.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.LoginUtils;
import com.garnonex.finance.view.home.bean.ModulelistsBean;
import com.garnonex.finance.view.home.bean.PaperBean;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TruequelistsActivity extends BaseAct {

    @BindView(R.id.full_recycler_time)
    RecyclerView full_recycler_time;

    /**
     * The full list from the last successful load, before any year filtering.
     */
    private List<ModulelistsBean> modulelistsBean;
    /**
     * Null when the intent has no "tag" extra, in which case every year is listed.
     */
    private String  mTag;//用户筛选的试卷的年份
    private BaseRecyclerAdapter<ModulelistsBean> mPartadapter;//真题列表的适配器
    @Override
    protected int getLayoutId() {
        return R.layout.activity_truequelists;
    }
    protected void initView() {
        super.initView();
        full_recycler_time.setLayoutManager(new LinearLayoutManager(this));

    }
    protected void initData() {
        super.initData();

        // The intent's flags are used as the paper type. A value of 1 picks the first title and
        // any other value the second, and the number is sent to the server as text, so 1 becomes
        // "1".
        int  types = getIntent().getFlags();
        mTag = getIntent().getStringExtra("tag");
        if (types == 1) {
            getTitleView().setText("真题训练");
        } else {
            getTitleView().setText("押题训练");
        }
        // The "goals" preference, defaulting to an empty string, is sent as the level filter;
        // String.valueOf turns whatever SPUtils returns into text.
        getModulelists(types + "",  String.valueOf(SPUtils.getData(this, "goals", "")));
    }
    private void getModulelists(String types, String levels) {
        // The stopLoading in this subscriber's onFinish pairs with this call.
        showLoading();
        MyLoader loader = new MyLoader(this);
        loader.getModulelists(types, levels).subscribe(new SxlSubscriber<BaseBean<List<ModulelistsBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ModulelistsBean>> response) {
                modulelistsBean = response.getData();
                List<ModulelistsBean> selectmodulelists = new ArrayList<>();
                // With a year tag, only items whose year equals it exactly are kept. For example,
                // tag "2019" against years "2018" and "2019" leaves one row. Every item's
                // getYear() must be non-null here, or equals throws.
                if (mTag != null) {
                    for (int i = 0; i < modulelistsBean.size(); i++) {
                        if (modulelistsBean.get(i).getYear().equals(mTag)) {
                            selectmodulelists.add(modulelistsBean.get(i));
                        }
                    }
                    setPartrecyclertime(selectmodulelists);
                } else {
                    setPartrecyclertime(modulelistsBean);
                }
            }
            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    private void setPartrecyclertime(List<ModulelistsBean> datainfo) {
        // One open/closed flag per row, shared by bindData and the item click listener. Only the
        // first row starts open, and an empty list gives an empty flag list.
        final List<Boolean> isClicks = new ArrayList<>();
        for (int i = 0; i < datainfo.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
        mPartadapter = new BaseRecyclerAdapter<ModulelistsBean>(mContext, datainfo) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.full_recycler_year_item;
            }
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final ModulelistsBean item) {
                final TextView tv_year = holder.getTextView(R.id.tv_year);
                final TextView tv_statr_test = holder.getTextView(R.id.tv_statr_test);
                final LinearLayout ll_open = holder.getLinearLayout(R.id.ll_open);
                final ImageView iv_year_next = holder.getImageView(R.id.iv_year_next);
                RelativeLayout rl_item_listening_open = (RelativeLayout) holder.getView(R.id.rl_item_listening_open);
                RelativeLayout rl_item_reading_open = (RelativeLayout) holder.getView(R.id.rl_item_reading_open);
                RelativeLayout rl_item_language_open = (RelativeLayout) holder.getView(R.id.rl_item_language_open);

                final ImageView iv_language_open = holder.getImageView(R.id.iv_language_open);
                final ImageView iv_reading_open = holder.getImageView(R.id.iv_reading_open);
                final ImageView iv_listening_open = holder.getImageView(R.id.iv_listening_open);

                RecyclerView rv_listening = (RecyclerView) holder.getView(R.id.rv_listening);
                RecyclerView rv_reading = (RecyclerView) holder.getView(R.id.rv_reading);
                RecyclerView rv_language = (RecyclerView) holder.getView(R.id.rv_language);

                // Rows are recycled, so each bind first resets this row's three nested lists. They
                // get no adapter, only the language list is visible, and all three section icons
                // show R.mipmap.zhankai before this row's state is applied.
                rv_language.setLayoutManager(new LinearLayoutManager(mContext));
                rv_reading.setLayoutManager(new LinearLayoutManager(mContext));
                rv_listening.setLayoutManager(new LinearLayoutManager(mContext));
                rv_language.setAdapter(null);
                rv_reading.setAdapter(null);
                rv_listening.setAdapter(null);
                rv_listening.setVisibility(View.GONE);
                rv_reading.setVisibility(View.GONE);
                rv_language.setVisibility(View.VISIBLE);
                iv_language_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                iv_reading_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                iv_listening_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                tv_year.setText(item.getYear());
                // The shared flag decides whether the section area and start button show for this
                // row and which year icon is drawn.
                if (isClicks.get(position)) {
                    ll_open.setVisibility(View.VISIBLE);
                    iv_year_next.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                    tv_statr_test.setVisibility(View.VISIBLE);
                } else {
                    tv_statr_test.setVisibility(View.GONE);
                    ll_open.setVisibility(View.GONE);
                    iv_year_next.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                }
                // Row 0 fills its language list automatically, so every bind of that row,
                // including each notifyDataSetChanged, sends another paper request.
                if (position == 0) {
                    getpaper(item.getLanguage_knowledge(), "语言知识", rv_language);
                    iv_language_open.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                    iv_reading_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                    iv_listening_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                }

                tv_statr_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoginUtils.isLogin(mContext, getIsLogin())) {
                            // The year is passed as title, which sends getpaper down its launch
                            // branch unless it equals one of the three section titles. Nothing
                            // happens if LoginUtils.isLogin returns false.
                            getpaper(item.getPaper_id(), item.getYear(), null);
                        }
                    }
                });


                // Each section header loads its own paper id into its own list and shows only that
                // list. Its icon switches to R.mipmap.shouqi and the other two to
                // R.mipmap.zhankai.
                rl_item_listening_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getpaper(item.getListening(), "听力", rv_listening);
                        iv_language_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                        iv_reading_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                        iv_listening_open.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));

                        rv_listening.setVisibility(View.VISIBLE);
                        rv_reading.setVisibility(View.GONE);
                        rv_language.setVisibility(View.GONE);

                    }
                });
                rl_item_reading_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getpaper(item.getReading(), "阅读", rv_reading);
                        iv_language_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                        iv_reading_open.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                        iv_listening_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));

                        rv_listening.setVisibility(View.GONE);
                        rv_reading.setVisibility(View.VISIBLE);
                        rv_language.setVisibility(View.GONE);
                    }
                });
                rl_item_language_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getpaper(item.getLanguage_knowledge(), "语言知识", rv_language);
                        iv_language_open.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                        iv_reading_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                        iv_listening_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));

                        rv_listening.setVisibility(View.GONE);
                        rv_reading.setVisibility(View.GONE);
                        rv_language.setVisibility(View.VISIBLE);
                    }
                });

            }
        };
        full_recycler_time.setAdapter(mPartadapter);
        mPartadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Tapping an open row closes it, leaving none open. Tapping a closed row closes
                // all others and opens it. For example, with row 0 open, tapping row 2 opens only
                // row 2, and tapping row 2 again closes everything.
                if (isClicks.get(pos)) {
                    isClicks.set(pos, false);
                } else {
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(pos, true);
                }
                // Rebinds every row, which also resets each row's nested lists and requests row
                // 0's language section again.
                mPartadapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * title also selects the mode. The three section titles mean rv is filled in place. Any other
     * title means rv is unused, so callers pass null, and the paper opens in TestStartActivity
     * instead.
     */
    private void getpaper(final int paper_id, final String title, final RecyclerView rv) {
        showLoading();
        MyLoader loader = new MyLoader(TruequelistsActivity.this);
        loader.getpaper(paper_id).subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
            @Override
            protected void onFinish() {
                stopLoading();
            }

            @Override
            public void onSuccess(BaseBean<PaperBean> response) {
                // A code of 0 only shows the toast; rv keeps whatever it showed before and no
                // screen is opened.
                if (response.getCode() == 0) {
                    ToastUtils.ToastMessage(mContext, "暂无数据");
                    return;
                }
                 PaperBean data = response.getData();
                if (title.equals("语言知识") || title.equals("阅读") || title.equals("听力")) {
                    setPartQuestionAdaple(response.getData().getExam(), response.getData(), paper_id, rv, title);
                } else {
                    Intent intent = new Intent();
                    // The whole exam list goes as a Serializable extra, alongside the paper id as
                    // a string, the response's countdown and type "做题".
                    intent.putExtra("data", (Serializable)     response.getData().getExam());
                    intent.putExtra("title", title);
                    intent.putExtra("paperid", String.valueOf(paper_id));
                    intent.putExtra("type", "做题");
                    intent.putExtra("countdown", response.getData().getCountdown());
                    intent.setClass(TruequelistsActivity.this.mContext, TestStartActivity.class);
                    startActivity(intent);
                }

            }


        });
    }
    /**
     * Fills one section's list with question stems, rendered from HTML. Each row's button opens
     * the whole paper's exam list, with that row's question id under "intentflage" and type "练习".
     */
    private void setPartQuestionAdaple(final List<PaperBean.ExamBean> datainfo, final  PaperBean paperBean , final int paper_id ,final  RecyclerView rv,final String title) {
        BaseRecyclerAdapter<PaperBean.ExamBean> adapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(mContext, datainfo) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.part_question_item;
            }
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final PaperBean.ExamBean item) {
                TextView part_tv_stem = holder.getTextView(R.id.part_tv_stem);
                TextView tv_item_test = holder.getTextView(R.id.tv_item_test);
                part_tv_stem.setText(Html.fromHtml(item.getQuestion_stem()));
                     tv_item_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action runs only when ClickUtils.isFastClick() returns true;
                        // otherwise the tap is ignored.
                        if(ClickUtils.isFastClick()){
                            // Unlike the start button, this checks getIsLogin() directly and sends
                            // a logged-out user to LogingTypeActivity.
                            if (getIsLogin()) {
                                Intent intent = new Intent();
                                intent.putExtra("data", (Serializable) paperBean.getExam());
                                intent.putExtra("title", title);
                                intent.putExtra("paperid", String.valueOf(paper_id));
                                intent.putExtra("type", "练习");
                                intent.putExtra("intentflage", item.getQuestion_id());
                                intent.setClass(mContext, TestStartActivity.class);
                                startActivity(intent);
                            } else {
                                IntentUtils.startActivity(mContext, LogingTypeActivity.class);
                            }
                        }


                    }
                }); }
        };
        // Only the tapped section's list gets this adapter; the other two keep theirs until the
        // row is rebound.
        rv.setAdapter(adapter);
    }
}
