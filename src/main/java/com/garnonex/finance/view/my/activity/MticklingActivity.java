/*
 * Feedback screen. initView sets the title and makes the cursor visible in either text box on tap.
 * It also attaches a watcher that updates the length label for the first box and trims that box
 * past 200 characters, and it wires the submit button. Submit rejects a blank first box with a
 * toast. Otherwise SubmitsCale sends the box's trimmed text, together with a device brand and
 * model string, through MyLoader.feedBack. Status 1 clears the box, shows a success toast and
 * closes the screen; other statuses show the server's message. The second box's text is not sent.
 */
package com.garnonex.finance.view.my.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.EquipmentUtil;
import com.garnonex.finance.utils.InputCheckUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.utils.ToastUtils;

public class MticklingActivity extends BaseAct {

    @BindView(R.id.ll_fell_show)LinearLayout ll_fell_show;
    @BindView(R.id.ed_frrdback)EditText ed_frrdback;
    @BindView(R.id.ed_frrdback_2)EditText ed_frrdback_2;
    @BindView(R.id.tv_msg)TextView tv_msg;
    @BindView(R.id.bt_commit)Button bt_commit;
    @BindView(R.id.iv_back)ImageView iv_common_back;
    @BindView(R.id.tv_feed_len)TextView tv_feed_len;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mtickling;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("投诉建议");
        String ff = ed_frrdback.getText().toString().trim();
        int windowVisibility = ed_frrdback.getWindowVisibility();
        ed_frrdback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_frrdback.setCursorVisible(true);
            }
        });
        ed_frrdback_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_frrdback_2.setCursorVisible(true);
            }
        });
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so input made only of whitespace counts as
                // empty and is never submitted.
                if (ed_frrdback.getText().toString().trim().isEmpty()){
                    ToastUtils.ToastMessage(mContext,"请输入反馈的内容");
                }else {
                    // SubmitsCale ignores its parameter and rereads the box, trimmed, when it
                    // builds the request.
                    SubmitsCale(ed_frrdback.getText().toString());
                }
            }
        });
        //输入监听
        ed_frrdback.addTextChangedListener(mTextwatcher);
        ll_fell_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    TextWatcher mTextwatcher=new TextWatcher() {
    // This holds the CharSequence reference passed to beforeTextChanged; afterTextChanged reads
    // its length for the counter and the limit check.
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置
    // This limit must match the "/200" text written into tv_feed_len below.
    private final int charMaxNum = 200;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The selection bounds are read after the edit, so editStart is the cursor position just
        // past the newly entered text.
        editStart = ed_frrdback.getSelectionStart();
        editEnd = ed_frrdback.getSelectionEnd();
        tv_feed_len.setText(temp.length()+"/200字");
        if (temp.length() > charMaxNum) {

            // This removes the range from one character before the cursor to the selection end,
            // which is normally the character just typed. The text is then written back, and the
            // cursor is restored to the saved start.
            s.delete(editStart - 1, editEnd);
            int tempSelection = editStart;
            ed_frrdback.setText(s);
            ed_frrdback.setSelection(tempSelection);
        }
    }

};
    @Override
    protected void initData() {
        super.initData();
    }

    private void SubmitsCale(String content){
        InputCheckUtils checkUtils = new InputCheckUtils();
        // This repeats the blank check done by the submit button, through the shared input
        // checker.
        if (checkUtils.checkInput(mContext, ed_frrdback, "请输入你的反馈"))
            return;
        String brand = EquipmentUtil.getDeviceBrand();
        String Model = EquipmentUtil.getSystemModel();
        // For example, brand "X" and model "Y" give the manufacturer label followed by "X", a
        // space, then the model label and "Y".
        String phoneinfo = "手机厂商："+brand+" "+ "手机型号:"+Model;
        Log.e("url",phoneinfo);
        MyLoader loader = new MyLoader(this);
        loader.feedBack(ed_frrdback.getText().toString().trim(),phoneinfo).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.getStatus() != 1) {
                    ToastUtils.ToastMessage(mContext, baseResponseBean.getMsg());
                    return;
                }
                // On success the box is cleared before finish(), which closes the screen after the
                // success toast.
                ed_frrdback.setText("");
                ToastUtils.ToastMessage(mContext,"提交成功");
                finish();
            }

            @Override
            protected void onFinish() {

            }
        });

    }
}
