/*
 * Shows a screen titled "风险测评" with a back arrow and two entries, and loads a test list in the
 * background so the second entry knows where to go. initData calls getcsTest, which asks
 * MyLoader.Mytest("3") for the list and stores the result in testBeans. Only the first element of
 * that list is ever read. When the second entry is tapped and that element's is_exam is 1, it
 * opens TestResultActivity; otherwise it opens TestActivity. A tap before the list arrives, or
 * while it is null or empty, does nothing. The first entry only shows a toast.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MYTestBean;
import com.garnonex.finance.net.MyLoader;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;

import java.util.List;

/**
 * 理财达人
 */
public class FinancialersActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_test_view)
    LinearLayout ll_test_view;


    //测试列表
    @BindView(R.id.tv_dinancialers_test)
    TextView tv_dinancialers_test;
    @BindView(R.id.tv_fengxian_test)
    TextView tv_fengxian_test;
    /**
     * Null until the first successful load, and set to whatever the response carried, which may
     * itself be null. The click handler checks for both null and empty before reading element 0.
     */
    private List<MYTestBean> testBeans;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_financialers;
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
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("风险测评");
        tv_dinancialers_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.ToastMessage(mContext,"待开发");
            }
        });
        tv_fengxian_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // test list not loaded yet
                if (testBeans == null || testBeans.isEmpty()) {
                    return;
                }
                // For example, a first element with is_exam 1 and exam_id 42 opens
                // TestResultActivity with examid "42". Any other is_exam value opens TestActivity
                // with both paper_id and examid.
                if (testBeans.get(0).getIs_exam()==1){
                    Intent intent = new Intent();
                    // The ids are appended to an empty string, so the next screen receives them as
                    // String extras rather than ints.
                    intent.putExtra("examid",testBeans.get(0).getExam_id()+"");
                    intent.setClass(mContext,TestResultActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("paper_id",testBeans.get(0).getTpid()+"");
                    intent.putExtra("examid",testBeans.get(0).getExam_id()+"");
                    intent.setClass(mContext,TestActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getcsTest();
    }

    private void getcsTest() {
        // The result arrives asynchronously. Until onSuccess runs, taps on the test entry are
        // ignored by the guard in the click handler.
        new MyLoader(this).Mytest("3").subscribe(new SxlSubscriber<BaseBean<List<MYTestBean>>>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onSuccess(BaseBean<List<MYTestBean>> listBaseBean) {
                // Assigned before any check, so a null or empty response still replaces the list.
                // The click guard then keeps taps inert.
                testBeans = listBaseBean.getData();
                if (listBaseBean.getData()!=null && listBaseBean.getData().size()>0){
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure testBeans keeps its previous value, which is null on the first load.
                super.onError(e);
            }
        });
    }
}
