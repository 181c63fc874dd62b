/*
 * Runs a single exam paper screen: the paper's questions, passed in the launching intent, are
 * numbered, split into one TestFragment page each, and shown in a ViewPager, with a five-column
 * answer-sheet grid for jumping between pages. Answers are kept in answerList, keyed by question
 * id and pre-filled from any earlier exam log. The "type" extra and the login state choose the
 * mode: timed exam, level test, untimed practice, review, or logged-out browsing. Handing in,
 * timer expiry and several exit dialogs all end in DotestAdd, which posts the answers with the
 * elapsed seconds and closes the screen on success.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.finance.model.bean.AddBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.ExamLogBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.GsonUtils;
import com.garnonex.finance.utils.PeterTimeCountRefresh;
import com.garnonex.finance.view.dialog.CommonDialog;
import com.garnonex.finance.view.dialog.NullDialog;
import com.garnonex.finance.view.home.bean.PaperBean;
import com.garnonex.finance.view.home.fragment.TestFragment;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestStartActivity extends BaseAct{
    @BindView(R.id.test_vp)
    ViewPager test_vp;
    @BindView(R.id.test_ll_next)
    LinearLayout test_ll_next;
    @BindView(R.id.test_ll_sheet)
    LinearLayout test_ll_sheet;
    @BindView(R.id.tv_clock)
    TextView tv_clock;
    @BindView(R.id.test_rv_sheet)
    RecyclerView test_rv_sheet;
    @BindView(R.id.test_ll_topic)
    LinearLayout test_ll_topic;
    @BindView(R.id.test_ll_time)
    LinearLayout test_ll_time;
    @BindView(R.id.rl_btoom_select_vp)
    RelativeLayout rl_btoom_select_vp;
    @BindView(R.id.rl_contral)
    RelativeLayout rl_contral;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Answers keyed by question id; seeded from the exam log in initData and public so it can be
     * written from outside this class. Its size against optionsList.size() decides between
     * submitting directly and asking first.
     */
    public Map<String, String> answerList = new HashMap<>();
    private MyVpPagerStateAdapter myVpPagerAdapter;
    /**
     * Running question number, starting at 1 and incremented once for each leaf question in
     * initData.
     */
    public int questionNum = 1;
    /**
     * One TestFragment per page; it is filled in the same order as mList, so an index into one is
     * also an index into the other.
     */
    ArrayList<Fragment> fragmentLists = new ArrayList<>();
    /**
     * Flat list with one entry per leaf question, rebuilt by getoptionsList; it backs the
     * answer-sheet grid, and its size is the question total that submission compares against.
     */
    private List<PaperBean.ExamBean> optionsList = new ArrayList<>();
    /**
     * Replaced in initData by the "type" extra, which selects the screen mode and is also passed
     * to every fragment.
     */
    private String mType = "type";
    Handler mHandler;
    Runnable mRunnable;
    /**
     * Elapsed seconds sent with the answers. It only advances while mRunnable is posted, which
     * happens in the "做题" mode only, so other modes submit 0.
     */
    private int times = 0;
    private String paperid;
    private String title;
    /**
     * Countdown length in milliseconds, derived from the "countdown" extra given in minutes.
     */
    private long calendar;
    private PeterTimeCountRefresh timer;

    /**
     * Question id of the page to open first. Cleared after the first jump so later answer-sheet
     * rebuilds don't move the pager again.
     */
    private String intentflage = null;
    private String countdown;
    /**
     * Saved answers from an earlier attempt; used both to pre-fill answerList and to mark answered
     * cells on the answer sheet.
     */
    public  List<ExamLogBean> examlog;
    /**
     * Pages in ViewPager order: either a question carrying a list of child questions, or a single
     * sub-question lifted out of a group.
     */
    private List<PaperBean.ExamBean> mList = new ArrayList<>();
    /**
     * True in the "做题" and "水平测试" modes. It switches the back handling to the exam dialogs, and
     * the answer sheet to answered/unanswered marking instead of right/wrong marking.
     */
    public boolean istime;
    private String modeltype;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_start;
    }

    @Override
    protected void initView() {
        super.initView();
        mHandler = new Handler();
        // Ticks once a second by re-posting itself before incrementing times, so one postDelayed
        // starts it. Every submit path calls removeCallbacks to stop it.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(mRunnable, 1000);
                times++;
            }
        };

        // Answer sheet shows five question numbers per row.
        test_rv_sheet.setLayoutManager(new GridLayoutManager(mContext, 5));
        getTvUserTestText().setVisibility(View.VISIBLE);
        getTvUserTestText().setText("交卷");
        getTvUserTestText().setTextColor(getResources().getColor(R.color.color_0b8be6));
        getTvUserTestText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {//判断是否多次点击
                    // No answers at all: prompt to answer first. All answered: serialize, stop
                    // the seconds counter and submit. Some answered: ask before submitting.
                    if(answerList.size()==0){
                        NullDialog();
                    }else{
                        // Counts, not ids, are compared: with 5 leaf questions, 5 stored answers
                        // submit at once, while 3 open testnoDialog to confirm a partial hand-in.
                        if(answerList.size()==optionsList.size()){
                            String toJSONString = GsonUtils.toJson(answerList);
                            mHandler.removeCallbacks(mRunnable);
                            DotestAdd(toJSONString);
                        }else{
                            testnoDialog();
                        }
                    }
                }
            }
        });

        // In exam modes, leaving goes through a dialog that offers hand-in. Review modes ("错题本",
        // "我的收藏", "试题解析") and untouched papers close at once; otherwise noTimeDialog asks first.
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(istime){
                    if(modeltype!=null&&(modeltype.equals("模考")||modeltype.equals("水平测试"))){
                        backDialog();
                    }else{
                        backfileDialog();
                    }

                }else{
                    if("错题本".equals(mType)||"我的收藏".equals(mType)||"试题解析".equals(mType)){
                        finish();
                    }else{
                        if(answerList.size()==0){
                            finish();
                        }else{
                            noTimeDialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * Hardware back repeats the back-icon logic; the three review-mode checks appear in a
     * different order but accept the same values.
     */
    @Override
        public boolean onKeyDown(int keyCode, KeyEvent event){
            if(keyCode==KeyEvent.KEYCODE_BACK){
                if(istime){
                    if(modeltype!=null&&(modeltype.equals("模考")||modeltype.equals("水平测试"))){
                        backDialog();
                    }else{
                        backfileDialog();
                    }
                }else{
                    if("错题本".equals(mType)||"试题解析".equals(mType)||"我的收藏".equals(mType)){
                        finish();
                    }else{
                        if(answerList.size()==0){
                            finish();
                        }else{
                            noTimeDialog();
                        }
                    }
                }
            }

            // Returns false for every key, including back, and does not call the superclass.
            return false;
        }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // All extras are read before any view work. Title must be present, because title.equals is
        // called on it directly.
        mType = intent.getStringExtra("type");
        paperid = intent.getStringExtra("paperid");
        title = intent.getStringExtra("title");
        intentflage = intent.getStringExtra("intentflage");
        countdown = intent.getStringExtra("countdown");
        modeltype = intent.getStringExtra("modeltype");
        // For the level test the stored "goals" value adds a level suffix, e.g. "2" gives
        // "水平测试N2". Any other goals value leaves the title text unchanged.
        if(title.equals("水平测试")){
            String goals = SPUtils.getData(mContext, "goals","")+"";
            if(goals.equals("1")){
                getTitleView().setText(title+"N1");
            }else if(goals.equals("2")){
                getTitleView().setText(title+"N2");
            }else
                if(goals.equals("3")){
                    getTitleView().setText(title+"N3");
                }
        }else{
            getTitleView().setText(title);
        }

        //查询回显
        examlog = (List<ExamLogBean>)intent.getSerializableExtra("examlog");
        // Each logged entry maps its qdid to its fillit, so a resumed paper starts with those
        // questions counted as answered.
        if(examlog!=null){
            for(int i=0;i<examlog.size();i++){
                answerList.put(examlog.get(i).getQdid(),examlog.get(i).getFillit());
            }
        }

        // Numbers every leaf question in paper order. For example, a group of 3 questions followed
        // by a block with two sub-groups of 2 gets 1–3, then 4–7. Entries with neither questions
        // nor sub-groups get no number.
        mPaperBean = (List<PaperBean.ExamBean>) intent.getSerializableExtra("data");
        for (int i = 0; i < mPaperBean.size(); i++){
                if (mPaperBean.get(i).getQuestions() != null) {
                    for (int j = 0; j < mPaperBean.get(i).getQuestions().size(); j++) {
                        mPaperBean.get(i).getQuestions().get(j).setQuestionnum(questionNum++ + "");
                    }
                } else {
                    if(mPaperBean.get(i).getQuesiton_sub()!=null){
                        for (int j = 0; j < mPaperBean.get(i).getQuesiton_sub().size(); j++) {
                            for (int k = 0; k < mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().size(); k++) {
                                mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().get(k).setQuestionnum(questionNum++ + "");
                            }

                        }
                    }
                }
        }

        // With no "type" extra, no pages are built at all.
        if (mType != null) {
            if(mType.equals("试题解析")){
                getTvUserTestText().setVisibility(View.GONE);
                test_ll_time.setVisibility(View.GONE);
                // Review mode builds pages with istime still at its default false, so the answer
                // sheet shows right/wrong colours.
                setVpitem(mPaperBean,istime);
            }else{
                if(getIsLogin()){ //用户登录

                    if (mType.equals("做题")) {
                        getTvUserTestText().setVisibility(View.VISIBLE);
                        istime=true;
                        setVpitem(mPaperBean,true);
                        mHandler.postDelayed(mRunnable, 1000);
                        // Minutes are turned into milliseconds in int arithmetic before widening
                        // to long, e.g. "30" gives 1,800,000. parseInt throws on a missing or
                        // non-numeric value, and values above 35791 minutes exceed the int range.
                        calendar =Integer.parseInt(countdown)*60*1000;
                        timer = new PeterTimeCountRefresh(calendar,1000, tv_clock);
                        timer.start();
                        timer.setOnTimeListener(new PeterTimeCountRefresh.OnTimeListener() {
                            @Override
                            public void onFinish() {
                                Log.e("wewewew","时间结束");
                                // When time runs out with nothing answered, only "模考" goes on to
                                // submit; other modes close.
                                if(answerList.size()==0){
                                    if(modeltype!=null&&modeltype.equals("模考")){
                                        String toJSONString = GsonUtils.toJson(answerList);
                                        mHandler.removeCallbacks(mRunnable);
                                        DotestAdd(toJSONString);
                                    }else{
                                        finish();
                                    }
                                }else{
                                    String toJSONString = GsonUtils.toJson(answerList);
                                    mHandler.removeCallbacks(mRunnable);
                                    DotestAdd(toJSONString);
                                }
                            }
                        });
                    } else if(mType.equals("水平测试")){
                        getTvUserTestText().setVisibility(View.VISIBLE);
                        test_ll_time.setVisibility(View.GONE);
                        istime=true;
                        setVpitem(mPaperBean,true);
                    }else{
                        getTvUserTestText().setVisibility(View.GONE);
                        istime=false;
                        setVpitem(mPaperBean,false);
                        test_ll_time.setVisibility(View.GONE);
                    }
                }else{

                    // Logged-out users lose the bottom navigation bar. The pager's bottom margin
                    // is reduced to 5 pixels to take its place, and hand-in is hidden.
                    rl_btoom_select_vp.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) test_vp.getLayoutParams();
                    layoutParams1.bottomMargin=5;
                    test_vp.setLayoutParams(layoutParams1);

                    getTvUserTestText().setVisibility(View.GONE);
                    setVpitem(mPaperBean,istime);
                }
            }
        }
    }



    /**
     * 非考试弹框
     */
    private void noTimeDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("正在做题中，是否要退出？")
                .setPositive("确定")
                .setNegtive("取消")
                .setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // When logged in with answers, this submits instead of calling finish().
                if(getIsLogin()){
                    if(answerList.size()==0){
                        finish();
                    }else{
                        String toJSONString = GsonUtils.toJson(answerList);
                        mHandler.removeCallbacks(mRunnable);
                        DotestAdd(toJSONString);
                    }
                }else{
                    finish();
                }
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 交卷弹框
     */
    private void NullDialog() {
        // Single-button notice shown whenever a hand-in is tried with no answers stored.
        NullDialog dialog = new NullDialog(mContext);
        dialog.setMessage("您还未做题，请先做题")
                .setPositive("确定")
                .setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new NullDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

        }).show();
    }

    /**
     * 交卷弹框
     */
    private void testnoDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        // Roles are swapped against the labels: the negative button, labelled "交卷", submits, and
        // the positive button only dismisses.
        dialog.setMessage("您还有未做完的题是否要交卷？")
                .setNegtive("交卷")
                .setPositive("取消")
                .setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                if(answerList.size()==0){
                    NullDialog();
                }else{
                    String toJSONString = GsonUtils.toJson(answerList);
                    mHandler.removeCallbacks(mRunnable);
                    DotestAdd(toJSONString);
                }
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * 考试弹框
     */

    private void backDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        // Shown in "模考" and "水平测试" exams, where leaving is only possible by handing in. The
        // positive "继续做题" button just closes the dialog.
        dialog.setMessage("考试中不允许退出哦")
                .setNegtive("交卷")
                .setPositive("继续做题")
                .setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                if(answerList.size()==0){
                    NullDialog();
                }else{
                    String toJSONString = GsonUtils.toJson(answerList);
                    mHandler.removeCallbacks(mRunnable);
                    DotestAdd(toJSONString);
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 考试弹框
     */

    private void backfileDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        // Exit prompt for other timed papers. The negative button hands in like backDialog, while
        // the positive "存档" button stops the seconds counter and closes the dialog, keeping the
        // screen open.
        dialog.setMessage("考试中退出时请先存档或交卷")
                .setNegtive("交卷")
                .setPositive("存档")
                .setTitle("是否存档")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                Log.e("url", "answerList:" + answerList.toString());
                Log.e("url", "times:" + times);
                String toJSONString = GsonUtils.toJson(answerList);
                mHandler.removeCallbacks(mRunnable);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                if (answerList.size() == 0) {
                    NullDialog();
                } else {
                    Log.e("aaa", "answerList:" + answerList.toString());
                    String toJSONString = GsonUtils.toJson(answerList);
                    mHandler.removeCallbacks(mRunnable);
                    DotestAdd(toJSONString);
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * A paper that has closed is not submitted again when its countdown ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
        if (mHandler != null) mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Sends the answers with the elapsed seconds; the reply's tips are shown and the screen closes.
     */
    private void DotestAdd(String json) {
        MyLoader loader = new MyLoader(this);
        // Elapsed seconds are sent as text, with the two trailing arguments passed as null. The
        // whole map goes as JSON, so an empty map from a "模考" timeout is sent as an empty object.
        loader.addAnswer(paperid, String.valueOf(times), json, null, null).subscribe(new SxlSubscriber<BaseBean<AddBean>>() {
            @Override
            public void onSuccess(BaseBean<AddBean> addBeanBaseBean) {
                // finish is reached only from onSuccess; this subscriber's onFinish does nothing.
                ToastUtils.ToastMessage(mContext, addBeanBaseBean.getData().getTips());
                finish();
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * postion indexes mList, which matches the pager page. For a page holding child questions,
     * index picks the child that receives the answer; for a single-question page, only index is
     * stored on the page bean.
     */
    public void setAnswer(String answer, int postion, int index) {
        if(mList.get(postion).getQuestions()!=null){
            mList.get(postion).getQuestions().get(index).answer = answer;
        }else{
            mList.get(postion).index = index;
        }
    }

    /**
     * Question list from the intent's "data" extra. It is renumbered in initData and then split
     * into pages by setVpitem.
     */
    private List<PaperBean.ExamBean> mPaperBean;

    /**
     * Turns the paper into pages. An entry with child questions becomes one page. An entry without
     * them becomes one page per sub-group question, each given the parent's question_id, stem and
     * sub-group so it can be shown on its own.
     */
    private void setVpitem(List<PaperBean.ExamBean> examBeans,boolean istime) {
        for (int i = 0; i < examBeans.size(); i++) {
            if(examBeans.get(i).getQuestions()==null) {
                // Unlike initData, no null check is made here: an entry with neither questions nor
                // sub-groups throws.
                for (int j = 0; j < examBeans.get(i).getQuesiton_sub().size(); j++) {
                    for (int k = 0; k < examBeans.get(i).getQuesiton_sub().get(j).getQuestions().size(); k++) {
                        PaperBean.ExamBean examBean = examBeans.get(i).getQuesiton_sub().get(j).getQuestions().get(k);
                        examBean.setQuestion_id(examBeans.get(i).getQuestion_id());
                        examBean.setQuesitonSubBean(examBeans.get(i).getQuesiton_sub().get(j));
                        examBean.setQuestion_stem(examBeans.get(i).getQuestion_stem());
                        mList.add(examBean);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("testData", examBean);
                        bundle.putString("types", mType);
                        // The page's own index, taken before the add. For example, [A with 3
                        // questions, B with one sub-group of 2] gives pages 0 = A, 1 = B's first
                        // and 2 = B's second question.
                        bundle.putInt("postion", fragmentLists.size());
                        TestFragment testFragment = new TestFragment();
                        testFragment.setArguments(bundle);
                        fragmentLists.add(testFragment);
                    }
                }
            }else{
                Bundle bundle = new Bundle();
                mList.add(examBeans.get(i));
                bundle.putSerializable("testData", examBeans.get(i));
                bundle.putString("types", mType);
                bundle.putInt("postion", fragmentLists.size());
                TestFragment testFragment = new TestFragment();
                testFragment.setArguments(bundle);
                fragmentLists.add(testFragment);
            }

        }
        // Built once, after all fragments exist. Calling this method a second time would append to
        // fragmentLists and mList again.
        myVpPagerAdapter = new MyVpPagerStateAdapter(getSupportFragmentManager(), fragmentLists);
        test_vp.setAdapter(myVpPagerAdapter);
        // Keeps two pages on each side of the current one alive.
        test_vp.setOffscreenPageLimit(2);

        test_ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward stops at the last page with a toast; the back button at 529 does the
                // same at page 0.
                if (test_vp.getCurrentItem() + 1 == myVpPagerAdapter.getCount()) {
                    ToastUtils.ToastMessage(mContext, "已经是最后一页");
                } else {
                    test_vp.setCurrentItem(test_vp.getCurrentItem() + 1,true);
                }

            }
        });
        test_ll_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (test_vp.getCurrentItem() == 0) {
                    ToastUtils.ToastMessage(mContext, "已经是第一页");
                } else {
                    test_vp.setCurrentItem(test_vp.getCurrentItem() - 1,true);
                }
            }
        });
        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test_rv_sheet.setVisibility(View.GONE);
                ll_view.setVisibility(View.GONE);
            }
        });
        // Opening the sheet rebuilds optionsList and a new adapter, so the cell colours reflect
        // answers given since the last opening.
        test_ll_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (test_rv_sheet.getVisibility() == View.VISIBLE) {
                    test_rv_sheet.setVisibility(View.GONE);
                    ll_view.setVisibility(View.GONE);
                    
                } else {
                    test_rv_sheet.setVisibility(View.VISIBLE);
                    ll_view.setVisibility(View.VISIBLE);
                    /**
                     * 设置答题卡数据
                     */
                    getoptionsList();
                    setTestsellAdaple(optionsList);
                }
            }
        });
        // Runs once at setup so optionsList.size() is ready for the hand-in check, and so the
        // pager can jump to the intentflage question.
        getoptionsList();
    }

    /**
     * Flattens mList into one entry per leaf question, stamping each with its page
     * (fragmentPostion) and its position on that page (index). The pages above give A.q0 (0,0),
     * A.q1 (0,1), A.q2 (0,2), then page 1 (1,0) and page 2 (2,0).
     */
    private void getoptionsList() {
            optionsList.clear();
            if(mList!=null&&mList.size()>0){
                for (int i = 0; i < mList.size(); i++) {
                    PaperBean.ExamBean examBean = mList.get(i);
                    if(examBean.getQuestions()!=null&&examBean.getQuestions().size()>0){
                        for (int j = 0; j < examBean.getQuestions().size(); j++) {
                            examBean.getQuestions().get(j).index = j;
                            examBean.getQuestions().get(j).fragmentPostion = i;
                            optionsList.add(examBean.getQuestions().get(j));
                        }
                    }else{
                        examBean.index = 0;
                        examBean.fragmentPostion = i;
                        optionsList.add(examBean);
                    }
                }
            }
            // Matches the page's question_id. Sub-question pages carry their parent's id, so the
            // first page of a group is the one opened.
            if(intentflage!=null){
                if(mList!=null&&mList.size()>0){
                    for (int i = 0; i < mList.size(); i++) {
                        PaperBean.ExamBean examBean = mList.get(i);
                        if(examBean.getQuestions()!=null&&examBean.getQuestions().size()>0){
                            for (int j = 0; j < examBean.getQuestions().size(); j++) {
                                if(intentflage.equals(examBean.getQuestion_id())){
                                    test_vp.setCurrentItem(i, false);
                                    // Cleared and returned on the first match, so only one jump
                                    // happens.
                                    intentflage = null;
                                    return;
                                }
                            }
                        }else{
                            if(intentflage.equals(examBean.getQuestion_id())){
                                test_vp.setCurrentItem(i, false);
                                intentflage = null;
                                return;
                            }
                        }
                    }
                }
            }
    }

    /**
     * One grid cell per entry; its label is the 1-based position in optionsList, not the stored
     * question number.
     */
    private void setTestsellAdaple(final List<PaperBean.ExamBean> optionsBeans) {
        Log.e("aaa", "optionsBeans:" + optionsBeans.toString());
        BaseRecyclerAdapter<PaperBean.ExamBean> adapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(mContext, optionsBeans) {

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.test_sell_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final PaperBean.ExamBean item) {
                final TextView tv_sell_number = holder.getTextView(R.id.tv_sell_number);
                tv_sell_number.setText(position + 1 + "");
                if(istime){
                    // In exam modes, a logged entry with the same samall_question_id sets answer
                    // to that entry's position in the log, so only its non-emptiness is used here.
                    if(examlog!=null&&examlog.size()>0){
                        for(int i=0;i<examlog.size();i++){
                            if(examlog.get(i).getQdid().equals(item.getSamall_question_id())){
                                item.answer = String.valueOf(i);
                            }
                        }
                    }

                    // Exam modes only show answered (ash) or unanswered (plain stroke), without
                    // revealing correctness.
                    if(item.answer==null||TextUtils.isEmpty(item.answer)){
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_bg));
                    }else{
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_ash_bg));
                    }
                }else{
                    if(item.answer==null||TextUtils.isEmpty(item.answer)){
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_bg));
                    }else{
                        // Outside exams the answer is parsed as an option index. That option's
                        // isright of "1" paints the cell green, any other value red, and a
                        // non-numeric answer throws.
                        if("1".equals(item.getOptions().get(Integer.parseInt(item.answer)).getIsright())){
                            tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_green_bg));
                        }else{
                            tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_red_bg));
                        }
                }

            }

                tv_sell_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager without animation, then asks the page's TestFragment to
                        // show the chosen child question, then closes the sheet.
                        test_vp.setCurrentItem(item.fragmentPostion, false);
                        Fragment fragment = myVpPagerAdapter.getItem(item.fragmentPostion);
                        if (fragment instanceof TestFragment) {
                            TestFragment testFragment = (TestFragment) fragment;
                            testFragment.setCurrentItem(item.index);
                        }
                        test_rv_sheet.setVisibility(View.GONE);
                        ll_view.setVisibility(View.GONE);
                    }
                });
            }
        };
        test_rv_sheet.setAdapter(adapter);
    }
}
