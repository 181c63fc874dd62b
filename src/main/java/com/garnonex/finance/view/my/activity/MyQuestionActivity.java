/*
 * Lists the user's tests from the server under two tabs, opens a test's detail screen on row tap,
 * and shows a certificate image in an overlay on request. initView wires the back arrow, both
 * tabs, the overlay and its close icon. initData loads the tab held in types. Each tab click
 * restyles both tab headers, stores the tab code and refetches through getTest. getTest hands a
 * non-empty result to MyTestAdaple, which builds a new adapter; otherwise it clears the list and
 * shows the empty view.
 */
package com.garnonex.finance.view.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MYTestBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GlideUtile;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

/**
 * Implements OnClickListener itself so one switch in onClick handles both tabs and both ways of
 * closing the overlay; the back arrow has its own listener.
 */
public class MyQuestionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_me_lx)
    RelativeLayout rl_me_lx;
    @BindView(R.id.tv_me_lx)
    TextView tv_me_lx;
    @BindView(R.id.v_me_lx)
    View v_me_lx;
    @BindView(R.id.rl_st)
    RelativeLayout rl_st;
    @BindView(R.id.tv_st)
    TextView tv_st;
    @BindView(R.id.v_st)
    View v_st;
    @BindView(R.id.rv_question_list)
    RecyclerView rv_question_list;
    @BindView(R.id.rl_null_data)
    RelativeLayout rl_null_data;
    @BindView(R.id.tv_pop_title)
    TextView tv_pop_title;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.rl_card_pop)
    RelativeLayout rl_card_pop;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Code of the current tab, "1" or "2", which getTest sends to the server; its starting value
     * decides which tab initData loads first.
     */
    private String types = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的题库");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_me_lx.setOnClickListener(this);
        rl_st.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // A vertical list; its adapter is replaced on every load.
        rv_question_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Tapping anywhere on the overlay, not only iv_close, hides it through onClick.
        rl_card_pop.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getTest(types);
    }

    /**
     * Fills the overlay message with the course title, loads the certificate image from imgurl
     * into iv_card, and shows the overlay until onClick hides it.
     */
    private void getCadrPop(String title, String imgurl) {
        rl_card_pop.setVisibility(View.VISIBLE);
        tv_pop_title.setText("恭喜您学完了" + title + "课程以下是您的毕业证书，可以在“我的”—“我的证书”中查看");
        GlideUtile.setTransformImage(mContext, imgurl, iv_card,26);
    }


    @Override
    public void onClick(View v) {
        // Each tab case dims the other tab's text to color_666 and hides its underline, highlights
        // its own text with color_333 and shows its underline, then records the code before
        // fetching, so types and the highlighted tab stay in step.
        switch (v.getId()) {
            case R.id.rl_me_lx://我的练习
                tv_st.setTextColor(getResources().getColor(R.color.color_666));
                v_st.setVisibility(View.GONE);
                tv_me_lx.setTextColor(getResources().getColor(R.color.color_333));
                v_me_lx.setVisibility(View.VISIBLE);
                types = "1";
                getTest("1");
                break;
            case R.id.rl_st:
                tv_me_lx.setTextColor(getResources().getColor(R.color.color_666));
                v_me_lx.setVisibility(View.GONE);
                tv_st.setTextColor(getResources().getColor(R.color.color_333));
                v_st.setVisibility(View.VISIBLE);
                types = "2";
                getTest("2");
                break;
            // Falls through, so the close icon and the overlay background share one hide action.
            case R.id.iv_close:
            case R.id.rl_card_pop:
                rl_card_pop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The parameter shadows the field; the request uses the argument, and each caller passes the
     * same value it stores in the field.
     */
    private void getTest(String types) {
        MyLoader loader = new MyLoader(this);
        loader.Mytest(types).subscribe(new SxlSubscriber<BaseBean<List<MYTestBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MYTestBean>> listBaseBean) {
                // Shows the list only for a non-null, non-empty result; both null and an empty
                // list take the else branch, which detaches the old adapter so the other tab's
                // rows do not stay on screen.
                if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                    MyTestAdaple(listBaseBean.getData());
                    rl_null_data.setVisibility(View.GONE);
                } else {
                    rv_question_list.setAdapter(null);
                    rl_null_data.setVisibility(View.VISIBLE);
                }


            }

            // Nothing is done after the request ends; onSuccess and onError handle both outcomes.
            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the list is cleared and the empty-state view is shown.
                rv_question_list.setAdapter(null);
                rl_null_data.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a new adapter over the given list on every call and replaces the current one, so old
     * rows and scroll position are dropped on each reload.
     */
    private void MyTestAdaple(List<MYTestBean> myTestBeans) {
        BaseRecyclerAdapter<MYTestBean> adapter = new BaseRecyclerAdapter<MYTestBean>(mContext, myTestBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.my_quertion_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, MYTestBean item) {
                TextView tv_qurtion_title = holder.getTextView(R.id.tv_qurtion_title);
                TextView tv_inum_time = holder.getTextView(R.id.tv_inum_time);
                TextView tv_score = holder.getTextView(R.id.tv_score);
                TextView tv_my_score = holder.getTextView(R.id.tv_my_score);
                TextView tv_getcard = holder.getTextView(R.id.tv_getcard);
                tv_qurtion_title.setText(item.getTitle());
                tv_inum_time.setText("题目总数" + item.getItemnum() + "道题 " + item.getExam_time());
                tv_score.setText("满分" + item.getScore() + "分");
                // Appending "" turns the numeric score into text; passing a bare int to setText
                // would be read as a string resource id.
                tv_my_score.setText(item.getMy_score() + "");
                // Score bands: exactly 100 uses the FF3838 color and background, below 60 the
                // 5EC82A pair, and anything else, for example 60 or 85, the F6BA3A pair.
                if (item.getMy_score() == 100) {
                    tv_my_score.setTextColor(getResources().getColor(R.color.coll_FF3838));
                    tv_my_score.setBackgroundResource(R.drawable.tv_bg_ff3838360);
                } else if (item.getMy_score() < 60) {
                    tv_my_score.setTextColor(getResources().getColor(R.color.color_5EC82A));
                    tv_my_score.setBackgroundResource(R.drawable.tv_bg_5ec82a360);
                } else {
                    tv_my_score.setTextColor(getResources().getColor(R.color.color_F6BA3A));
                    tv_my_score.setBackgroundResource(R.drawable.tv_bg_f6ba3a360);
                }

                // The certificate label is hidden only when iscert is the string "0". Visibility
                // is set in both branches because rows are recycled and may carry an earlier row's
                // state.
                if(item.getIscert().equals("0")) tv_getcard.setVisibility(View.GONE);
                else tv_getcard.setVisibility(View.VISIBLE);
                // The listener is set again on each bind, so a recycled row opens the certificate
                // of the item now bound to it.
                tv_getcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCadrPop(item.getTitle(), item.getCerturl());
                    }
                });
            }
        };
        rv_question_list.setAdapter(adapter);
        // Reads the row at the clicked position from adapter.getData(), and passes its exam_id as
        // a String extra, which MyQuestionDetActivity reads with getStringExtra.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                intent.putExtra("exam_id", adapter.getData().get(pos).getExam_id() + "");
                intent.setClass(mContext, MyQuestionDetActivity.class);
                startActivity(intent);
            }
        });
    }


}
