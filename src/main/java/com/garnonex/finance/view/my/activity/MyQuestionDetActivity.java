/*
 * Shows one finished test's result: title, question count, answer time and a colored score,
 * followed by every question with its options marked right or wrong. initData reads exam_id and
 * classesid from the intent and fetches the detail. setData fills the header and builds the
 * question list. When classesid is present, the server reports iscert 1 and certurl is the string
 * "0", setData runs a permission check before requesting a certificate. cert_gain then fetches the
 * certificate, and getCadrPop shows it in an overlay with a share button. Each question row gets
 * its own nested option list from answerAdaple.
 */
package com.garnonex.finance.view.my.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.CertGainBean;
import com.garnonex.finance.model.bean.ExamdrtBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.CommonUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class MyQuestionDetActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_itemnum)
    TextView tv_itemnum;
    @BindView(R.id.tv_answertime)
    TextView tv_answertime;
    @BindView(R.id.rv_question_item)
    RecyclerView rv_question_item;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.rl_card_pop)
    RelativeLayout rl_card_pop;
    @BindView(R.id.tv_pop_title)
    TextView tv_pop_title;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * classesid stays null when the starting intent carries no such extra, as with
     * MyQuestionActivity, which passes only exam_id; in that case setData never requests a
     * certificate.
     */
    private String exam_id, classesid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question_det;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("阶段测评");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_question_item.setLayoutManager(new LinearLayoutManager(this));


    }

    @Override
    protected void initData() {
        classesid = getIntent().getStringExtra("classesid");
        exam_id = getIntent().getStringExtra("exam_id");
        getexamdet(exam_id);
    }

    private void getexamdet(String examid) {
        MyLoader loader = new MyLoader(this);
        // Sends the fixed type "3" with the exam id. A null data object leaves the header and list
        // unfilled.
        loader.examdet("3", examid).subscribe(new SxlSubscriber<BaseBean<ExamdrtBean>>() {
            @Override
            public void onSuccess(BaseBean<ExamdrtBean> examdrtBeanBaseBean) {
                if (examdrtBeanBaseBean.getData() != null) {
                    setData(examdrtBeanBaseBean.getData());
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void setData(ExamdrtBean examdrtBean) {
        // Replaces the fixed header title set in initView with the test's own title.
        tv_title.setText(examdrtBean.getTitle());
        tv_itemnum.setText("题目总数" + examdrtBean.getItemnum() + "道题");
        tv_answertime.setText(examdrtBean.getAnswertime());
        // Same score bands as the list screen: exactly 100, below 60, and everything else.
        tv_score.setText(examdrtBean.getMy_score() + "分");
        if (examdrtBean.getMy_score() == 100) {
            tv_score.setTextColor(getResources().getColor(R.color.coll_FF3838));
            tv_score.setBackgroundResource(R.drawable.tv_bg_ff3838360);
        } else if (examdrtBean.getMy_score() < 60) {
            tv_score.setTextColor(getResources().getColor(R.color.color_5EC82A));
            tv_score.setBackgroundResource(R.drawable.tv_bg_5ec82a360);
        } else {
            tv_score.setTextColor(getResources().getColor(R.color.color_F6BA3A));
            tv_score.setBackgroundResource(R.drawable.tv_bg_f6ba3a360);
        }
        // The question list is built before the certificate step, so it appears whether or not
        // that step runs.
        examAdaple(examdrtBean.getExam());
        if (classesid != null) {
            // Example: iscert 1 with certurl "0" starts the permission check; iscert 1 with any
            // other certurl, or any iscert other than 1, skips it.
            if (examdrtBean.getIscert() == 1) {//为1的时候，才执行生成证书
                if (examdrtBean.getCerturl().equals("0")) {
                    //这时候才去生成证书
                    MyQuestionDetActivityPermissionsDispatcher.doAdvertisingActivityWithPermissionCheck(MyQuestionDetActivity.this);
                }
            }
        }
    }

    /**
     * Requests the certificate using the two ids read in initData. onNeverAsk's cancel button also
     * calls this directly.
     */
    void doAdvertisingActivity() {
        //这时候才去生成证书
        cert_gain(classesid, exam_id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the permission result to the dispatcher, which decides from grantResults whether
        // the pending certificate request goes ahead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyQuestionDetActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Only the positive button calls request.proceed() to continue the permission request; the
     * negative button just logs, and no certificate is requested.
     */
    public void onShowRatWant(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage("需要允许存储等权限,否则APP部分功能无法使用!")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("权限", "doAdvertisingActivity1");
            }
        }).show();
    }

    /**
     * The settings button opens the app's settings through ToastUtils.openSetting. The cancel
     * button still calls doAdvertisingActivity, so the certificate request goes ahead.
     */
    public void onNeverAsk() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请允许APP获取部分权限,以免影响您的使用");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doAdvertisingActivity();
                Log.e("权限", "doAdvertisingActivity2");
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.openSetting(mContext);
            }
        });
        builder.create().show();
    }

    /**
     * Unlike the list screen's version, this also turns tv_type into a share button for imgurl and
     * sets the close listener each time the overlay is shown.
     */
    private void getCadrPop(String title, String imgurl) {
        rl_card_pop.setVisibility(View.VISIBLE);
        tv_pop_title.setText("恭喜您学完了" + title + "课程以下是您的毕业证书，可以在“我的”—“我的证书”中查看");
        GlideUtile.setTransformImage(mContext, imgurl, iv_card,26);
        tv_type.setText("立即分享");
        tv_type.setTextColor(getResources().getColor(R.color.white));
        tv_type.setBackgroundResource(R.color.coll_FF3838);
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("url", "分享");
                // Passes the certificate image URL to CommonUtils.showShare; the other arguments
                // are fixed values passed through as they are.
                CommonUtils.showShare(MyQuestionDetActivity.this,"示例课堂",imgurl,"","保存至相册",2);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here only the close icon hides the overlay; no listener is set on rl_card_pop
                // itself.
                rl_card_pop.setVisibility(View.GONE);
            }
        });

    }

    private void cert_gain(String classid, String examid) {
        MyLoader loader = new MyLoader(this);
        // On success the response's course title and certificate URL go straight to the overlay.
        loader.cert_gain(classid, examid).subscribe(new SxlSubscriber<BaseBean<CertGainBean>>() {
            @Override
            public void onSuccess(BaseBean<CertGainBean> baseBean) {
                Log.e("url", "baseBean:弹窗" + baseBean.toString());
                getCadrPop(baseBean.getData().getCoursetitle(), baseBean.getData().getCerturl());
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void examAdaple(List<ExamdrtBean.ExamBean> examBeans) {
        BaseRecyclerAdapter<ExamdrtBean.ExamBean> adapter = new BaseRecyclerAdapter<ExamdrtBean.ExamBean>(mContext, examBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.exam_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ExamdrtBean.ExamBean item) {
                TextView tv_question_names = holder.getTextView(R.id.tv_question_names);
                TextView tv_parsing = holder.getTextView(R.id.tv_parsing);
                TextView tv_true_answer = holder.getTextView(R.id.tv_true_answer);
                RecyclerView rv_detitem = (RecyclerView) holder.getView(R.id.rv_detitem);
                // Numbers questions from 1: position 0 shows as "1." in front of the question
                // text.
                tv_question_names.setText((position + 1) + "." + item.getQuestion_names());
                tv_parsing.setText(item.getParsing());
                tv_true_answer.setText("正确答案：" + item.getTrue_answer());
                // Each bind gives the nested list a new layout manager and a new adapter, so a
                // recycled row shows the options of the question now bound to it.
                rv_detitem.setLayoutManager(new LinearLayoutManager(mContext));
                answerAdaple(rv_detitem, item.getDetitem(), item.getMy_item());
            }
        };
        rv_question_item.setAdapter(adapter);
    }

    /**
     * myitem holds the id of the option the user chose, compared as text with each option's
     * item_id.
     */
    private void answerAdaple(RecyclerView rv, List<ExamdrtBean.ExamBean.DetitemBean> detitemBeans, String myitem) {
        BaseRecyclerAdapter<ExamdrtBean.ExamBean.DetitemBean> adapter = new BaseRecyclerAdapter<ExamdrtBean.ExamBean.DetitemBean>(mContext, detitemBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.answer_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ExamdrtBean.ExamBean.DetitemBean item) {
                TextView tv_answer_item = holder.getTextView(R.id.tv_answer_item);
                ImageView iv_isright = holder.getImageView(R.id.iv_isright);
                tv_answer_item.setText(item.getAnswer_item() + "." + item.getTitle());
                //                0错误，1 正确
                if (!item.getIsright().equals("0")) {
                    iv_isright.setBackgroundResource(R.mipmap.icon_correct);

                }

                // Example: with myitem "12", an option whose item_id is 12 matches once + "" turns
                // the id into text. If that option is correct it keeps the tick; otherwise it gets
                // the error mark.
                if ((item.getItem_id() + "").equals(myitem)) {
                    //我传过去的answeritem
                    if (!item.getIsright().equals("0")) {
                        iv_isright.setBackgroundResource(R.mipmap.icon_correct);
                    } else iv_isright.setBackgroundResource(R.mipmap.icon_error);
                }

            }
        };
        rv.setAdapter(adapter);
    }

}
