/*
 * Shows the detail of one assessment result. initView sets up the title bar and back button.
 * initData reads the "exam_id" extra and requests the detail through MyLoader. On success setData
 * fills the text fields and, when a detail block is present, passes five parsed values to the
 * radar chart; otherwise the chart is hidden.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.ExamdrtBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.widget.RadarTestView;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MyTestDetActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.radarview)
    RadarTestView radarview;

    @BindView(R.id.tv_test_title)
    TextView tv_test_title;

    @BindView(R.id.tv_test_itemnum)
    TextView tv_test_itemnum;

    @BindView(R.id.tv_test_exam_time)
    TextView tv_test_exam_time;

    @BindView(R.id.tv_examdesc)
    TextView tv_examdesc;

    @BindView(R.id.tv_examdesc_title)
    TextView tv_examdesc_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_test_det;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的测评");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The id comes only from the launching Intent and is passed on unchanged, so a missing
        // extra reaches the request as null.
        String exam_id = getIntent().getStringExtra("exam_id");
        getexamdet(exam_id);
    }

    private void getexamdet(String examid) {
        MyLoader loader = new MyLoader(this);
        // The request sends a fixed first argument of "3" together with the id, and onFinish does
        // no work here.
        loader.examdet("3", examid).subscribe(new SxlSubscriber<BaseBean<ExamdrtBean>>() {
            @Override
            public void onSuccess(BaseBean<ExamdrtBean> baseBean) {
                // A response without data changes nothing, so every field keeps its layout
                // default.
                if (baseBean.getData() != null) {
                    setData(baseBean.getData());
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void setData(ExamdrtBean examdrtBean) {
        tv_test_title.setText(examdrtBean.getTitle());
        // The count is wrapped in fixed text; for example, an itemnum of 12 gives "共作答12道题".
        tv_test_itemnum.setText("共作答" + examdrtBean.getItemnum() + "道题");
        tv_test_exam_time.setText(examdrtBean.getExam_time());
        tv_examdesc.setText(examdrtBean.getExamdesc());
        tv_examdesc_title.setText(examdrtBean.getExamdesc_title());
        // Each of the five detail strings is parsed with Double.parseDouble in the fixed order aa,
        // bb, cc, dd, ee, and the chart receives the values in that order.
        if (examdrtBean.getDetail() != null) {
            radarview.setVisibility(View.VISIBLE);
            List<Double> datas = new ArrayList<>();
            datas.add(Double.parseDouble(examdrtBean.getDetail().getAa()));
            datas.add(Double.parseDouble(examdrtBean.getDetail().getBb()));
            datas.add(Double.parseDouble(examdrtBean.getDetail().getCc()));
            datas.add(Double.parseDouble(examdrtBean.getDetail().getDd()));
            datas.add(Double.parseDouble(examdrtBean.getDetail().getEe()));
            radarview.setData(datas);
        } else {
            // Without a detail block the chart is removed from layout rather than left empty.
            radarview.setVisibility(View.GONE);
        }
    }
}
