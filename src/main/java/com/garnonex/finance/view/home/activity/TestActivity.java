/*
 * Runs a timed quiz whose questions are shown one per page in a ViewPager of GradeTestFragment
 * instances. initData reads the paper and context ids from the launching Intent, and the paper
 * fetch then starts two clocks together: mRunnable counts elapsed seconds into times, and a
 * PeterTimeCountRefresh counts down the paper's minutes. answerList is a public map that the
 * submit checks read but this class never writes. Submitting, either through the confirm dialog on
 * the last page or when the countdown ends with at least one answer, stops the clocks and sends
 * answerList as JSON via DotestAdd, whose reply leads to a score card or to TestResultActivity.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.finance.model.bean.AddBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.GsonUtils;
import com.garnonex.finance.utils.PeterTimeCountRefresh;
import com.garnonex.finance.view.home.bean.GetpaperBean;
import com.garnonex.finance.view.home.fragment.GradeTestFragment;
import com.garnonex.finance.view.my.activity.MyQuestionDetActivity;
import com.garnonex.finance.view.my.activity.MyTestActivity;
import com.garnonex.finance.widget.mCommonDialog;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TestActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.test_vp)
    ViewPager test_vp;
    @BindView(R.id.tv_vp_index)
    TextView tv_vp_index;
    @BindView(R.id.tv_commit_paper)
    TextView tv_commit_paper;
    @BindView(R.id.tv_itemnum)
    TextView tv_itemnum;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.rl_card_pop)
    RelativeLayout rl_card_pop;
    @BindView(R.id.tv_pop_score)
    TextView tv_pop_score;
    @BindView(R.id.tv_look_det)
    TextView tv_look_det;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private MyVpPagerStateAdapter myVpPagerAdapter;
    /**
     * Holds one fragment per question, in paper order; its size decides which page counts as the
     * last in onPageSelected.
     */
    ArrayList<Fragment> fragmentLists = new ArrayList<>();
    private GetpaperBean getpaperBean;
    /**
     * The manual submit requires one entry per question, checked only by comparing its size with
     * the paper's question count; GsonUtils turns it into the JSON that is sent.
     */
    public Map<Integer, String> answerList = new HashMap<>();
    Handler mHandler;
    Runnable mRunnable;
    /**
     * Read from the Intent extras and passed unchanged to both requests; paper_id also chooses
     * which result flow follows a submission.
     */
    private String paper_id, examid, lessonid, classesid;
    /**
     * Countdown length in milliseconds, the paper's minutes times 60000.
     */
    private long calendar;
    /**
     * Seconds elapsed since the paper loaded, advanced once per mRunnable tick and sent as the
     * answer time.
     */
    private int times = 0;
    /**
     * Reply from the last successful submission; the score card's detail button reads its exam id.
     */
    private AddBean addBean;
    /**
     * Null until a non-empty paper loads, which is why onDestroy checks it.
     */
    private PeterTimeCountRefresh timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHandler = new Handler();
        // Counts elapsed answering time in seconds
        mRunnable = new Runnable() {
            public void run() {
                // Posting the next tick before counting keeps the loop running every second until
                // removeCallbacks stops it.
                mHandler.postDelayed(mRunnable, 1000);
                times++;
            }
        };
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("测评");
        tv_commit_paper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter exists only after a non-empty paper has loaded, so taps made earlier
                // are ignored.
                if (myVpPagerAdapter == null) {
                    return;
                }
                // A zero-based page index plus one equals the page count only on the last page:
                // with 5 questions, page 4 submits and pages 0 to 3 move forward.
                if (test_vp.getCurrentItem() + 1 == myVpPagerAdapter.getCount()) {
                    // With 5 questions and 4 answers this shows the unanswered toast instead of
                    // the dialog; an empty map is rejected even if the count were zero.
                    if (answerList.size() != 0 && answerList.size() == getpaperBean.getExam().size()) {
                        testnoDialog();
                    } else {
                        ToastUtils.ToastMessage(mContext, "还有题未答");
                    }
                } else {
                    test_vp.setCurrentItem(test_vp.getCurrentItem() + 1, true);
                }
            }
        });
        // An empty listener still makes the card clickable, so taps on it are consumed and do not
        // reach the quiz views underneath.
        rl_card_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_card_pop.setVisibility(View.GONE);
                finish();
            }
        });
        tv_look_det.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Papers "1" and "2" open MyTestActivity; any other paper opens the question
                // details using the exam id from addBean, which DotestAdd sets before the card
                // becomes visible.
                if (paper_id.equals("1") || paper_id.equals("2")) {
                    IntentUtils.startActivity(mContext, MyTestActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("classesid", classesid);
                    intent.putExtra("exam_id", addBean.getExam_id());
                    intent.setClass(mContext, MyQuestionDetActivity.class);
                    startActivity(intent);
                }
                rl_card_pop.setVisibility(View.GONE);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Any of these extras may be absent and then stays null.
        examid = getIntent().getStringExtra("examid");
        paper_id = getIntent().getStringExtra("paper_id");
        lessonid = getIntent().getStringExtra("lessonid");
        classesid = getIntent().getStringExtra("classesid");
        Log.e("url", "paper_id:" + paper_id);
        Log.e("url", "examid:" + examid);
        getPaper(paper_id);
    }

    private void getPaper(String paper_id) {
        MyLoader loader = new MyLoader(this);
        loader.Getpaper(paper_id).subscribe(new SxlSubscriber<BaseBean<GetpaperBean>>() {
            @Override
            public void onSuccess(BaseBean<GetpaperBean> getpaperBeanBaseBean) {
                Log.e("url", "getpaperBeanBaseBean:" + getpaperBeanBaseBean.getData());
                getpaperBean = getpaperBeanBaseBean.getData();
                // A missing, null or empty question list shows a toast and closes the screen
                // without starting either clock.
                if (getpaperBean != null && getpaperBean.getExam() != null && getpaperBean.getExam().size() > 0) {
                    tv_itemnum.setText("题目总数" + getpaperBean.getExam().size() + "道题");
                    tv_times.setText("答题时间" + getpaperBean.getTimes() + "分钟");
                    // Starts the elapsed-seconds counter in step with the countdown.
                    mHandler.postDelayed(mRunnable, 1000);
                    // For example, 30 minutes gives 30 × 60000 = 1,800,000 ms.
                    calendar = getpaperBean.getTimes() * 60000;
                    // Ticks every 1000 ms and is handed tv_times, the same view that was just
                    // given the total minutes.
                    timer = new PeterTimeCountRefresh(calendar, 1000, tv_times);
                    timer.start();
                    timer.setOnTimeListener(new PeterTimeCountRefresh.OnTimeListener() {


                        @Override
                        public void onFinish() {
                            Log.e("wewewew", "时间结束");
                            // When time runs out, any answers at all are submitted, even if some
                            // questions are unanswered; with no answers the screen just closes.
                            if (answerList.size() > 0) {
                                String json = GsonUtils.toJson(answerList);
                                mHandler.removeCallbacks(mRunnable);
                                DotestAdd(paper_id, String.valueOf(times), json, lessonid, classesid);
                                Log.e("url", "json:" + json);
                            } else {
                                ToastUtils.ToastMessage(mContext, "考试结束");
                                finish();
                            }

                        }
                    });
                    tv_title.setText(getpaperBean.getTitle());
                    // The index text and progress start at question 1, because onPageSelected does
                    // not run for the first page.
                    tv_vp_index.setText("1" + "/" + getpaperBean.getExam().size());
                    progressbar.setMax(getpaperBean.getExam().size());
                    progressbar.setProgress(1);
                    // For the same reason, a one-question paper must be labelled for submitting
                    // here, or its button would keep the next-question text.
                    if (getpaperBean.getExam().size() == 1) {
                        tv_commit_paper.setText("提交");
                    } else {
                        tv_commit_paper.setText("下一题");
                    }
                    initTestFragment(getpaperBeanBaseBean.getData());

                } else {
                    ToastUtils.ToastMessage(mContext, "暂无试题");
                    finish();
                }

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void initTestFragment(GetpaperBean getpaperBean) {
        for (int i = 0; i < getpaperBean.getExam().size(); i++) {
            Bundle bundle = new Bundle();
            // The cast requires each exam entry to implement Serializable, or this throws
            // ClassCastException.
            bundle.putSerializable("testData", (Serializable) getpaperBean.getExam().get(i));
            GradeTestFragment testFragment = new GradeTestFragment();
            testFragment.setArguments(bundle);
            fragmentLists.add(testFragment);
        }
        myVpPagerAdapter = new MyVpPagerStateAdapter(getSupportFragmentManager(), fragmentLists);
        test_vp.setAdapter(myVpPagerAdapter);
        // Keeps up to two pages on each side of the current one alive while paging.
        test_vp.setOffscreenPageLimit(2);
        test_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is zero-based, so page 0 shows as "1/N" and fills the progress bar one step.
                tv_vp_index.setText(i + 1 + "/" + getpaperBean.getExam().size());
                progressbar.setProgress(i + 1);
                if (i == (fragmentLists.size() - 1)) {
                    tv_commit_paper.setText("提交");
                } else {
                    tv_commit_paper.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Asks for confirmation before sending; this is reached only after the paper loaded, so timer
     * is already set when it is cancelled.
     */
    private void testnoDialog() {
        mCommonDialog dialog = new mCommonDialog(mContext);
        dialog.setMessage("是否确认提交？").setNegtive("取消").setPositive("交卷")
                .setSingle(false).setOnClickBottomListener(new mCommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Stopping both clocks before sending freezes times at the value submitted.
                String json = GsonUtils.toJson(answerList);
                mHandler.removeCallbacks(mRunnable);
                timer.cancel();
                DotestAdd(paper_id, String.valueOf(times), json, lessonid, classesid);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                Log.e("url", "222");
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the answers; answertime is times as a decimal string.
     */
    private void DotestAdd(String paper_id, String answertime, String json, String lessonid, String classesid) {
        Log.e("url", "json:" + json + " times:" + times);
        MyLoader loader = new MyLoader(this);
        loader.addAnswer(paper_id, answertime, json, lessonid, classesid).subscribe(new SxlSubscriber<BaseBean<AddBean>>() {
            @Override
            public void onSuccess(BaseBean<AddBean> addBeanBaseBean) {
                Log.e("url", "++++++" + addBeanBaseBean.getData().getTips());
                addBean = addBeanBaseBean.getData();
                // Papers "7" and "8" toast and move to TestResultActivity with the returned exam
                // id; any other paper reveals the score card over the quiz.
                if (!paper_id.equals("7") && !paper_id.equals("8")) {
                    rl_card_pop.setVisibility(View.VISIBLE);
                    tv_pop_score.setText(addBeanBaseBean.getData().getScore() + "");
                } else {
                    ToastUtils.ToastMessage(mContext, "提交完成");
                    Intent intent = new Intent();
                    intent.putExtra("examid", addBean.getExam_id());
                    intent.setClass(mContext, TestResultActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Removing the pending tick stops mRunnable from re-posting itself after the screen is gone;
     * timer stays null when no paper loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
        if (timer != null) timer.cancel();
    }

}
