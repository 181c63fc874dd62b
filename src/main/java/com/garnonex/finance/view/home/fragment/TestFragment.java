/*
 * Shows one exam question page: an HTML stem, a list of sub-questions each with its own option
 * list, answer and analysis panels, difficulty stars and an optional audio clip. initData reads
 * the fragment arguments and the host TestStartActivity's state, then setTestmax builds the outer
 * adapter, whose bindData builds one inner option adapter per sub-question through
 * setOptionAdaple. Option state is shared through hashMap (item id to chosen flag), the beans'
 * isClick/isSelect flags, exam.answer and the host's examLog, answerList and setAnswer. play and
 * stop manage one MediaPlayer with a one-second Timer driving the progress bar, and stop runs
 * before each play, on completion, on destroy and when the page is hidden.
 */
package com.garnonex.finance.view.home.fragment;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;
import com.garnonex.finance.model.bean.ExamLogBean;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.LoginUtils;
import com.garnonex.finance.view.home.activity.MImageGetter;
import com.garnonex.finance.view.home.activity.MyTagHandler;
import com.garnonex.finance.view.home.activity.TestStartActivity;
import com.garnonex.finance.view.home.bean.OptionsBean;
import com.garnonex.finance.view.home.bean.PaperBean;
import com.garnonex.finance.view.my.activity.SuggestionActivity;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Layout, context and getIsLogin come from BaseFrag; all question data arrives through the
 * arguments Bundle read in initData.
 */
public class TestFragment extends BaseFrag{
    /**
     * ButterKnife-bound views; stop and setUserVisibleHint null-check them because those paths can
     * run while the views are not bound.
     */
    @BindView(R.id.rv_test_item)
    RecyclerView rv_test_item;
    @BindView(R.id.test_fragment_tv_title)
    TextView test_fragment_tv_title;
    @BindView(R.id.rl_audio)
    RelativeLayout rl_audio;
    @BindView(R.id.iv_paly)
    ImageView iv_paly;
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    @BindView(R.id.mediaprogressbar)
    ProgressBar mediaprogressbar;
    @BindView(R.id.tv_min_video_time)
    TextView tv_min_video_time;

    /**
     * Copied from the host's istime in initData; when true the answer toggle and listening text
     * are hidden and option rows show selection highlights instead of right/wrong markers.
     */
    private boolean mIstime;
    /**
     * Read from the "testData" argument; either a group holding sub-questions or a single
     * question.
     */
    private PaperBean.ExamBean testData;
    /**
     * Read from the "postion" argument (default 0) and passed to the host's setAnswer together
     * with the sub-question index.
     */
    private int fragmentPostion;
    /**
     * Same list object as the host's examlog, so removing matched entries while binding options
     * also removes them from the host.
     */
    private List<ExamLogBean> examLog;
    /**
     * Set only for a single question without sub-questions; controls the audio bar and is the path
     * given to play.
     */
    private String subvideo;
    /**
     * Compared with "错题本" and "试题解析" to switch option rows and panels into review display.
     */
    private String types;
    private BaseRecyclerAdapter<PaperBean.ExamBean> adapter;
    /**
     * Created in onPrepared and cancelled in stop; play drops the old references before creating
     * new ones.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Replaced on every play and set to null by stop, which lets callbacks of an older player
     * detect that they are stale.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Option item id to "chosen" flag, seeded from isClick in setTestmax, reset per sub-question
     * on click and read while binding in timed mode; one map serves every sub-question of the
     * page.
     */
    private HashMap<String,Boolean> hashMap=new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.test_fragment_layout;
    }

    @Override
    public void initView(View root) {

    }
    @Override
    public void initData() {
        // The layout manager must be set before setTestmax attaches the adapter.
        rv_test_item.setLayoutManager(new LinearLayoutManager(context));
        Bundle bundle=getArguments();
        testData = (PaperBean.ExamBean) bundle.getSerializable("testData");
        types=bundle.getString("types");
        fragmentPostion=bundle.getInt("postion",0);
        Activity activity = getActivity();
        // Only a TestStartActivity host supplies mIstime and examLog; with any other host they
        // stay false and null, so options render in the non-timed branch.
        if (activity instanceof TestStartActivity){
            TestStartActivity activity1= (TestStartActivity) activity;
            mIstime=activity1.istime;
            examLog=activity1.examlog;
        }

        test_fragment_tv_title.setText(Html.fromHtml(testData.getQuestion_stem()));
        // A group is shown as its sub-question list with no reading text; a single question is
        // wrapped in a one-item list and also supplies the reading passage and the audio path from
        // its sub-bean. In the group case subvideo stays null, so the audio bar is hidden.
        if (testData.getQuestions() != null) {
            setTestmax(testData.getQuestions(),null);
        }else {
            List<PaperBean.ExamBean> list = new ArrayList<>();
            list.add(testData);
            subvideo = testData.getQuesitonSubBean().getSub_video();
            setTestmax(list,testData.getQuesitonSubBean().getQuestion_reading());
        }
        if (subvideo != null && !subvideo.equals("")){
            rl_audio.setVisibility(View.VISIBLE);
        }else {
            rl_audio.setVisibility(View.GONE);
        }
        iv_paly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // play runs only when ClickUtils.isFastClick returns true; the stop button below
                // has no such check.
                if (ClickUtils.isFastClick()) {
                    // play calls stop first, so pressing play again restarts the clip from the
                    // beginning.
                    play(subvideo);
                    iv_paly.setVisibility(View.GONE);
                    iv_stop.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    stop();
                    iv_paly.setVisibility(View.VISIBLE);
                    iv_stop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Seeds hashMap from every option's isClick so earlier choices are highlighted again, then
     * builds the sub-question adapter; question_reading is captured by that adapter and shown
     * above every row.
     */
    private void setTestmax(List<PaperBean.ExamBean> list,String question_reading) {
        for (int g = 0; g < list.size(); g++) {
            for (int i = 0; i < list.get(g).getOptions().size(); i++) {
                if (list.get(g).getOptions().get(i).isClick()) {
                    hashMap.put(list.get(g).getOptions().get(i).getItem_id(), true);
                } else {
                    hashMap.put(list.get(g).getOptions().get(i).getItem_id(), false);
                }
            }
        }
        // Each bind creates a fresh option adapter for the row, so option state must live in the
        // beans and hashMap, not in the views.
        adapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(context, list) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.test_min_item_layout;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final PaperBean.ExamBean item) {
                LinearLayout ll_is_zhankai = holder.getLinearLayout(R.id.ll_is_zhankai);
                LinearLayout min_item_collection = (LinearLayout) holder.getView(R.id.min_item_collection);
                LinearLayout min_item_answer = (LinearLayout) holder.getView(R.id.min_item_answer);
                LinearLayout min_ll_answer = holder.getLinearLayout(R.id.min_ll_answer);
                LinearLayout min_item_error = holder.getLinearLayout(R.id.min_item_error);
                LinearLayout min_item_remove = holder.getLinearLayout(R.id.min_item_remove);
                ImageView min_item_iv_collection = holder.getImageView(R.id.min_item_iv_collection);
                TextView tv_min_test_num = holder.getTextView(R.id.tv_min_test_num);
                TextView tv_min_test_title = holder.getTextView(R.id.tv_min_test_title);
                TextView tv_test_html = holder.getTextView(R.id.tv_test_html);
                TextView tv_zhankai = holder.getTextView(R.id.tv_zhankai);
                ImageView iv_type = holder.getImageView(R.id.iv_type);
                LinearLayout tv_listening_text = holder.getLinearLayout(R.id.tv_listening_text);
                TextView tv_listening_html = holder.getTextView(R.id.tv_listening_html);
                TextView tv_analysis = holder.getTextView(R.id.tv_analysis);
                LinearLayout ll_analysis = holder.getLinearLayout(R.id.ll_analysis);
                ImageView iv_difficulty_level = holder.getImageView(R.id.iv_difficulty_level);
                ImageView iv_difficulty_leve2 = holder.getImageView(R.id.iv_difficulty_leve2);
                ImageView iv_difficulty_leve3 = holder.getImageView(R.id.iv_difficulty_leve3);
                ImageView iv_difficulty_leve4 = holder.getImageView(R.id.iv_difficulty_leve4);
                ImageView iv_difficulty_leve5 = holder.getImageView(R.id.iv_difficulty_leve5);

                RecyclerView rv_options_item = (RecyclerView) holder.getView(R.id.rv_options_item);
                TextView tv_min_answer_num = holder.getTextView(R.id.tv_min_answer_num);

                // The reading passage is rendered with MImageGetter for images and MyTagHandler
                // for custom tags; LinkMovementMethod makes links in it clickable.
                if (question_reading != null && !question_reading.equals("")){
                    iv_type.setVisibility(View.VISIBLE);
                    tv_zhankai.setVisibility(View.VISIBLE);
                    tv_test_html.setVisibility(View.VISIBLE);
                   tv_test_html.setText(Html.fromHtml(question_reading, new MImageGetter(tv_test_html, context), new MyTagHandler(getActivity())));
                    tv_test_html.setMovementMethod(LinkMovementMethod.getInstance());
                }else {
                    iv_type.setVisibility(View.GONE);
                    tv_zhankai.setVisibility(View.GONE);
                    tv_test_html.setVisibility(View.GONE);
                }

                // The listening-text toggle appears only when the sub-question has listening text
                // and the page is not in timed mode.
                if (item.getListening_text() != null && !item.getListening_text().equals("")) {
                    if (mIstime) {
                        tv_listening_text.setVisibility(View.GONE);
                    } else {
                        tv_listening_text.setVisibility(View.VISIBLE);
                    }
                }else {
                    tv_listening_text.setVisibility(View.GONE);
                }

                rv_options_item.setLayoutManager(new LinearLayoutManager(context));
                setOptionAdaple(rv_options_item, item.getOptions(),item,position);

                // Shows the 1-based position of the option whose isright is "1"; for example the
                // third option gives "3", and when several match the last one's number stays.
                for (int o = 0; o < item.getOptions().size(); o++) {
                    if (item.getOptions().get(o).getIsright().equals("1")) {
                        tv_min_answer_num.setText((o + 1) + "");
                    }
                }

                    // Is_collection "1" shows the cancel-collection icon, any other value the
                    // collect icon.
                    if (item.getIs_collection().equals("1")) {
                        min_item_iv_collection.setImageResource(R.mipmap.icon_cancelthecollection);
                    } else {
                        min_item_iv_collection.setImageResource(R.mipmap.icon_collection);
                    }

                if (mIstime) {
                    min_item_answer.setVisibility(View.GONE);
                } else {
                    min_item_answer.setVisibility(View.VISIBLE);
                }

                ll_is_zhankai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is read from the label text itself: "展开" removes the line
                        // limit and switches the label to "收起"; any other label restores a
                        // four-line limit.
                        if (tv_zhankai.getText().toString().equals("展开")) {
                            tv_test_html.setMaxLines(Integer.MAX_VALUE);
                            tv_zhankai.setText("收起");
                            iv_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.shouqi));
                        } else {
                            iv_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            tv_zhankai.setText("展开");
                            tv_test_html.setMaxLines(4);
                        }
                    }
                });
                min_item_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String isvip = (String) SPUtils.getData(context, "isvip", "");
                        // The answer and analysis panels toggle together, and only when
                        // LoginUtils.isLogin accepts context and getIsLogin().
                        if (LoginUtils.isLogin(context, getIsLogin())) {
                            if (min_ll_answer.getVisibility() == View.VISIBLE) {
                                min_ll_answer.setVisibility(View.GONE);
                                ll_analysis.setVisibility(View.GONE);
                            } else {
                                min_ll_answer.setVisibility(View.VISIBLE);
                                ll_analysis.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                tv_listening_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String isvip = (String) SPUtils.getData(context, "isvip", "");
                        // The listening HTML is rendered again each time the panel is opened and
                        // is simply hidden on close.
                        if (tv_listening_html.getVisibility() == View.GONE) {
                            tv_listening_html.setVisibility(View.VISIBLE);
                            tv_listening_html.setText(Html.fromHtml(item.getListening_text(), new MImageGetter(tv_listening_html, context), null));
                        } else {
                            tv_listening_html.setVisibility(View.GONE);
                        }
                    }
                });
                min_item_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.startActivity(context, SuggestionActivity.class, 7);
                    }
                });
                // Prefixes the stem with the sub-question number, e.g. 5 becomes "5.".
                tv_min_test_num.setText(item.getQuestionnum() + ".");
                tv_min_test_title.setText(Html.fromHtml(item.getSamall_question_stem(), new MImageGetter(tv_min_test_title, context), new MyTagHandler(getActivity())));
                tv_min_test_title.setMovementMethod(LinkMovementMethod.getInstance());
                //小题解析图片加载
                if (item.getAnalysis() != null) {
                    // Analysis is set only when present; the view otherwise keeps what the layout
                    // gives it.
                    tv_analysis.setText(Html.fromHtml(item.getAnalysis(), new MImageGetter(tv_analysis, context), null));
                }
                //难度
                if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("1")) {
                    // Difficulty fills the first N star images for levels "1" to "4"; null or any
                    // other value, "5" included, falls to the last branch and fills all five. For
                    // "3", stars one to three get the icon and the rest are not touched here.
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("2")) {
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("3")) {
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve3.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("4")) {
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve3.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve4.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else {
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve3.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve4.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve5.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                }

                // In the "错题本" mode the answer, analysis and remove controls are forced visible on
                // every bind, whatever the toggle state.
                if (types.equals("错题本")) {
                    min_ll_answer.setVisibility(View.VISIBLE);
                    ll_analysis.setVisibility(View.VISIBLE);
                    min_item_remove.setVisibility(View.VISIBLE);
                }

            }
        };
        rv_test_item.setAdapter(adapter);
    }

    /**
     * Scrolls to a sub-question; the null check lets callers invoke it before the views are bound.
     */
    public void setCurrentItem(int postion) {
        if (rv_test_item != null) {
            rv_test_item.scrollToPosition(postion);
        }

    }

    /**
     * Builds the option list of one sub-question; exam receives the chosen answer and index is
     * that sub-question's position, passed to setAnswer.
     */
    private void setOptionAdaple(RecyclerView rv_options_item, final List<OptionsBean> optionsBean, final PaperBean.ExamBean exam,final int index) {
        final BaseRecyclerAdapter<OptionsBean> adatper = new BaseRecyclerAdapter<OptionsBean>(context, optionsBean) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.rv_option_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, OptionsBean item) {
                LinearLayout ll_option_item_bg = holder.getLinearLayout(R.id.ll_option_item_bg);

                TextView tv_option_qid = holder.getTextView(R.id.tv_option_qid);

                TextView tv_option = holder.getTextView(R.id.tv_option);

                // Option labels are 1-based, while answers are stored 0-based.
                tv_option_qid.setText((position+1)+"");
                tv_option.setText(Html.fromHtml(item.getItemname()));
                // Three render modes: not logged in shows only the one-shot isSelect highlight;
                // logged in and timed shows selection from isSelect, hashMap and examLog; logged
                // in and not timed shows right/wrong markers.
                if (getIsLogin()) {
                    if (mIstime) {
                        // isSelect is one-shot: a click sets it, the next bind draws the highlight
                        // and clears it, and later binds draw from isClick plus hashMap. Clicking
                        // option 2 therefore highlights it now through isSelect and on later
                        // rebinds through hashMap.
                        if (item.isSelect()) {
                            Log.e("ererer", "isSelect:" + item.isSelect());
                            item.setSelect(false);
                            tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                            tv_option_qid.setTextColor(getResources().getColor(R.color.white));
                            ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                        } else {
                            if (optionsBean.get(position).isClick()) {
                                Log.e("ererer", "hashMap:" + hashMap.get(optionsBean.get(position).getItem_id()));
                                // The map value decides the colour of a clicked option: true draws
                                // the blue chosen style, false the grey default.
                                if (hashMap.get(optionsBean.get(position).getItem_id())){
                                    tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                                    tv_option_qid.setTextColor(getResources().getColor(R.color.white));
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                                }else {
                                    tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                    tv_option_qid.setTextColor(getResources().getColor(R.color.color_333));
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                                }
                            } else {
                                tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                tv_option_qid.setTextColor(getResources().getColor(R.color.color_333));
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                        }
                        // Replays stored answers: an entry whose fillit equals this option's item
                        // id marks it chosen in hashMap and the bean, records the 0-based position
                        // in exam.answer, reports it to the host and is removed so it is applied
                        // only once.
                        if (examLog != null){
                            for (int e = 0; e < examLog.size(); e++) {
                                if (item.getItem_id().equals(examLog.get(e).getFillit())) {
                                    tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                                    tv_option_qid.setTextColor(getResources().getColor(R.color.white));
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                                    hashMap.put(item.getItem_id(),true);
                                    item.setClick(true);
                                    item.setSelect(true);
                                    // Stored as the 0-based position text, e.g. the third option
                                    // gives "2".
                                    exam.answer = String.valueOf(position);
                                    Activity activity = getActivity();
                                    if (activity instanceof TestStartActivity){
                                        TestStartActivity activity1= (TestStartActivity) activity;
                                        activity1.answerList.put(exam.getSamall_question_id(), item.getItem_id());
                                        activity1.setAnswer(String.valueOf(position), fragmentPostion, index);
                                    }

                                    examLog.remove(e);
                                }
                            }
                        }

                    } else {
                        // Review modes mark the user's stored answer with the error icon, then the
                        // right option with the correct icon; when they are the same option the
                        // correct marking runs last and wins.
                        if (types.equals("错题本") || types.equals("试题解析")) {
                            if (exam.getMy_answer() != null) {
                                if (exam.getMy_answer().equals(item.getItem_id())){
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_fce4e3));
                                    tv_option_qid.setBackgroundResource(R.mipmap.icon_testerror);
                                    tv_option_qid.setText("");
                                }
                            }
                            if (item.getIsright().equals("1")) {
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_e5fae1));
                                tv_option_qid.setBackgroundResource(R.mipmap.icon_testcorrect);
                                tv_option_qid.setText("");
                            }
                        } else {
                            // Once exam.answer is set, the chosen row gets the error style unless
                            // it is right, any other right row gets the correct style, the rest
                            // turn grey, and every row's itemView is disabled.
                            if (!TextUtils.isEmpty(exam.answer)) {
                                if (String.valueOf(position).equals(exam.answer)) {
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_fce4e3));
                                    tv_option_qid.setBackgroundResource(R.mipmap.icon_testerror);
                                    tv_option_qid.setText("");
                                    if (optionsBean.get(position).getIsright().equals("1")) {
                                        ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_e5fae1));
                                        tv_option_qid.setBackgroundResource(R.mipmap.icon_testcorrect);
                                        tv_option_qid.setText("");
                                    }
                                } else {
                                    if (optionsBean.get(position).getIsright().equals("1")) {
                                        ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_e5fae1));
                                        tv_option_qid.setBackgroundResource(R.mipmap.icon_testcorrect);
                                        tv_option_qid.setText("");
                                    } else {
                                        tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                        tv_option_qid.setTextColor(getResources().getColor(R.color.color_333));
                                        ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                                    }
                                }
                                optionsBean.get(position).setSelect(false);
                                holder.itemView.setEnabled(false);
                            }else {
                                // With no answer yet every row is drawn grey and white.
                                tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                        }
                    }
                } else {
                    // Logged out, only the one-shot isSelect flag colours the number badge; the
                    // row background is not changed.
                    if (optionsBean.get(position).isSelect()) {
                        optionsBean.get(position).setSelect(false);
                        tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                        tv_option_qid.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                        tv_option_qid.setTextColor(getResources().getColor(R.color.color_333));
                    }
                }

            }

        };
        rv_options_item.setAdapter(adatper);
        // A click clears every option of this sub-question in hashMap and in both flags, then
        // marks pos as chosen, so at most one option per sub-question stays chosen.
        adatper.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int pos) {

                for (int i = 0; i < optionsBean.size(); i++) {
                    hashMap.put(optionsBean.get(i).getItem_id(), false);
                    optionsBean.get(i).setSelect(false);
                    optionsBean.get(i).setClick(false);
                }

                hashMap.put(optionsBean.get(pos).getItem_id(), true);
                optionsBean.get(pos).setClick(true);
                // The loop above has just cleared isSelect on every option, so this branch runs on
                // every click.
                if (!optionsBean.get(pos).isSelect()) {
                    exam.answer = String.valueOf(pos);
                    optionsBean.get(pos).setSelect(true);
                    // Rebinding all rows turns the previously chosen one grey and draws the new
                    // one through its isSelect flag.
                    adatper.notifyDataSetChanged();
                    Activity activity = getActivity();
                    if (activity instanceof TestStartActivity){
                        TestStartActivity activity1= (TestStartActivity) activity;
                        // The host records the choice by sub-question id with the option's item
                        // id, and setAnswer receives the 0-based position, this page's position
                        // and the sub-question index.
                        activity1.answerList.put(exam.getSamall_question_id(), optionsBean.get(pos).getItem_id());
                        activity1.setAnswer(String.valueOf(pos), fragmentPostion, index);
                    }
                }
            }
        });
    }

    //音乐播放
    protected void play(String path) {
        // Any exception from creating or configuring the player is caught at the end and shown as
        // a short failure toast.
        stop();//开始时，强制停止现在播放的
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);//设置播放的路径
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once; playback and the progress timer start only in
            // onPrepared.
            mediaPlayer.prepareAsync();//准备播放

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                public void onPrepared(MediaPlayer mp) {
                    // If stop or a newer play has replaced mediaPlayer, or the views are gone, the
                    // callback of this older player does nothing.
                    if (mp != mediaPlayer || tv_min_video_time == null) {
                        return;
                    }
                    mediaPlayer.start();

                    // Duration is in milliseconds and becomes the progress maximum, so each
                    // progress tick is also in milliseconds; 95000 ms shows "01:35".
                    int musicTime = mediaPlayer.getDuration();
                    String time = getMusicTime(musicTime);
                    tv_min_video_time.setText(time);
                    mediaprogressbar.setMax(musicTime); //设置进度条的最大进度为歌曲时间
                    // stop, run at the start of play, has already cancelled the old timer; here
                    // its references are dropped and the bar restarts at zero.
                    if (timer != null) {
                        timer = null;
                        timerTask = null;
                        mediaprogressbar.setProgress(0);
                    }
                    //定时更新播放进度
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Log.e("adsada", "ssssss");
                            if (mediaPlayer != null) {
                                try {
                                    if (mediaPlayer.isPlaying()) {
                                        // The timer runs on its own thread, so the progress update
                                        // is posted to the UI thread.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    mediaprogressbar.setProgress(mediaPlayer.getCurrentPosition());
                                                } catch (NullPointerException e) {
                                                    Log.e("adsada", "空空空空空空空空空空空空空");
                                                }
                                            }
                                        });
                                    }
                                } catch (IllegalStateException e) {
                                    Log.e("adsada", "崩崩崩崩崩崩崩崩崩崩崩崩崩崩崩崩崩崩");

                                }
                            }
                        }
                    };
                    // The first tick runs immediately, then one every 1000 ms, until stop cancels
                    // the timer.
                    timer.schedule(timerTask, 0, 1000);

                }
            });
            // At the end of playback the play button returns and stop releases the player and
            // resets the progress display.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (iv_paly != null) {
                        iv_paly.setVisibility(View.VISIBLE);
                    }
                    if (iv_stop != null) {
                        iv_stop.setVisibility(View.GONE);
                    }
                    stop();

                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    // Returning false marks the error unhandled, so MediaPlayer then calls the
                    // completion listener, which resets the buttons and releases the player.
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 停止命令
     */
    protected void stop() {

        // The player is stopped if it is playing, and released in any state.
        if (mediaPlayer != null) {
            // stop is called only while playing; release runs in any state, and setting the field
            // to null makes pending callbacks of this player see it as stale.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // The time label is reset with the progress bar, both being bound together.
        if (mediaprogressbar != null) {
            mediaprogressbar.setProgress(0);
            tv_min_video_time.setText("00:00");
        }
        // Cancelling ends future ticks; the fields stay set and play drops them before scheduling
        // a new timer.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }

    }


    /**
     * Formats a millisecond length as minutes and seconds by treating it as a time after the epoch
     * in GMT, so the local zone adds no offset; minutes wrap at 60, so 3,725,000 ms shows "02:05".
     */
    private String getMusicTime(int musicTime) {
        long d = musicTime;//音频时长，单位为：毫秒
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));//获取的是UTC/GMT标准时间，不是本地时间
        String str = sdf.format(new Date(d));//将毫秒变成分:秒格式
        return str;
    }

    @Override
    public void onDestroy() {
        // The player and timer are released before the fragment is torn down.
        stop();

        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    /**
     * When a pager hides this page the clip stops and the play button is shown again; iv_stop is
     * bound together with iv_paly.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser){
            stop();
            if (iv_paly != null){
                iv_paly.setVisibility(View.VISIBLE);
                iv_stop.setVisibility(View.GONE);
            }
        }
    }
}
