/*
 * Lists the user's test results under the title "我的测评". initView sets the title, the back button
 * and a vertical LinearLayoutManager, and initData calls getTest. getTest requests Mytest("3")
 * from MyLoader; on a non-empty list it builds the adapter and hides the placeholder rl_test_null,
 * and it shows the placeholder instead on a null or empty list or on error. Each row shows title,
 * result, exam time, an optional question count, time taken and cover image, plus a details link
 * that opens TestResultActivity with the exam id.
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
import com.garnonex.finance.view.home.activity.TestResultActivity;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class MyTestActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_my_test_list)
    RecyclerView rv_my_test_list;
    @BindView(R.id.rl_test_null)
    RelativeLayout rl_test_null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_test;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("我的测评");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set before any data arrives; the adapter is attached later from getTest's success
        // callback.
        rv_my_test_list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
            getTest();
    }

    private void getTest(){
        MyLoader myLoader = new MyLoader(this);
        // The request runs asynchronously; the list only appears once onSuccess fires.
        myLoader.Mytest("3")
                .subscribe(new SxlSubscriber<BaseBean<List<MYTestBean>>>(){

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseBean<List<MYTestBean>> listBaseBean) {
                        // Null and empty data both show the placeholder, and the list is left
                        // without an adapter.
                        if (listBaseBean.getData()!= null && listBaseBean.getData().size()>0){
                            MyTestAdaple(listBaseBean.getData());
                            rl_test_null.setVisibility(View.GONE);
                        }else {
                            rl_test_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, a failed request also shows the
                        // placeholder, so a failure looks the same as an empty list.
                        super.onError(e);
                        rl_test_null.setVisibility(View.VISIBLE);
                    }
                });

    }
    /**
     * Builds a fresh adapter on each call and replaces whatever the RecyclerView held; every row
     * uses my_test_item.
     */
    private void MyTestAdaple(List<MYTestBean> myTestBeans){
        BaseRecyclerAdapter<MYTestBean> adapter = new BaseRecyclerAdapter<MYTestBean>(mContext,myTestBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.my_test_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, MYTestBean item) {
                TextView tv_test_title = holder.getTextView(R.id.tv_test_title);
                ImageView iv_test_pic = holder.getImageView(R.id.iv_test_pic);
                TextView tv_test_results = holder.getTextView(R.id.tv_test_results);
                TextView tv_test_exam_time = holder.getTextView(R.id.tv_test_exam_time);
                TextView tv_itemnum = holder.getTextView(R.id.tv_itemnum);
                TextView tv_when = holder.getTextView(R.id.tv_when);
                TextView tv_look_test_det = holder.getTextView(R.id.tv_look_test_det);

                tv_test_title.setText(item.getTitle());
                tv_test_results.setText(item.getResults());
                tv_test_exam_time.setText(item.getExam_time());
                // The count line appears only when the item has one, for example 12 becomes
                // "共12题"; otherwise it is hidden.
                if (item.getItemnum()!= null){
                    tv_itemnum.setVisibility(View.VISIBLE);
                    tv_itemnum.setText("共"+item.getItemnum()+"题");
                }else {
                    tv_itemnum.setVisibility(View.GONE);
                }
                // "用时：" is prefixed to the raw when value with no formatting.
                tv_when.setText("用时："+item.getWhen());
                GlideUtile.setTransformImage(mContext,item.getCover(),iv_test_pic,16);
                // The details link shows only when is_exam is 1; the listener is still attached,
                // but a GONE view takes no clicks.
                if (item.getIs_exam() == 1){
                    tv_look_test_det.setVisibility(View.VISIBLE);
                }else {
                    tv_look_test_det.setVisibility(View.GONE);
                }
                tv_look_test_det.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Concatenating with "" turns the exam id into a string, so
                        // TestResultActivity receives it as a String extra under "examid".
                        intent.putExtra("examid",""+item.getExam_id());
                        intent.setClass(mContext,TestResultActivity.class);
                        startActivity(intent);
                    }
                });

            }
        };
        rv_my_test_list.setAdapter(adapter);
    }

}
