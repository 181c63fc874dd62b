/*
 * Shows a change-password screen built on a shared layout: the account field is hidden, the
 * password field is shown and the button is relabelled. GetCodeUtils wires the phone field, the
 * code field and the get-code text, and returns a countdown timer. Tapping the button calls
 * sumbit. sumbit runs the phone, password and code checks in that order and stops at the first one
 * that returns true. Otherwise it reaches doSome, which sends the trimmed password through
 * MyLoader.updatePwd behind a loading indicator. A response status of 1 shows a success toast and
 * closes the screen.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.CountDownMSTimerUtils;
import com.garnonex.finance.utils.GetCodeUtils;
import com.garnonex.finance.utils.InputCheckUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.edittext.SuperEditText;

public class MupDataPswActivity extends BaseAct {
    @BindView(R.id.edit_account)
    SuperEditText edit_account;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.edit_pwd)
    SuperEditText edit_pwd;
    @BindView(R.id.edit_phone)
    SuperEditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    CountDownMSTimerUtils countDownMSTimerUtils;
    MyLoader myLoader;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mup_data_psw;
    }
    @Override
    protected void initData() {
        super.initData();
        // doSome depends on myLoader, so it must exist before the button can submit.
        myLoader = new MyLoader(this);
    }
    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("修改密码");
        btn_login.setText("完成修改");
        edit_account.setVisibility(View.GONE);
        edit_pwd.setVisibility(View.VISIBLE);

        // This writes a shared static, so any other code reading Constants.COUNTRYNUMBER sees
        // "+86" from now on.
        Constants.COUNTRYNUMBER = "+86";


        countDownMSTimerUtils =  GetCodeUtils.setCodeAndPhone(edit_code, edit_phone,
                mContext, tvGetCode);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sumbit();
            }
        });

    }

    private void sumbit() {
        InputCheckUtils inputCheckUtils = new InputCheckUtils();

        if (inputCheckUtils.checkInputPhone(mContext,edit_phone)){
            return;
        }

        if (inputCheckUtils.checkInputPwd(mContext,edit_pwd)){
            return;
        }
        if (inputCheckUtils.checkInputCode(mContext,edit_code)){
            return;
        }
        // When the code field is visible, doSome is not called here. It runs only if
        // inputCheckUtils later calls this listener with true.
        if (edit_code.getVisibility() == View.VISIBLE){
            inputCheckUtils.setOnClickListener(new InputCheckUtils.OnClickListener() {
                @Override
                public void onItemClick(boolean result) {
                    if (result){
                        doSome();
                    }
                }
            });
        }else {
            // With the code field hidden, nothing further is checked and the request goes out at
            // once.
            doSome();
        }


    }

    private void doSome(){

        // Trimming means leading or trailing spaces typed by the user are never sent as part of
        // the password.
        String pwd = edit_pwd.getText().toString().trim();

        showLoading();
        myLoader.updatePwd(pwd).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseBeanBaseResponseBean) {
                // Any status other than 1 shows the server's msg and keeps the screen open, so the
                // user can retry.
                if (baseBeanBaseResponseBean.getStatus() != 1) {
                    ToastUtils.ToastMessage(mContext, baseBeanBaseResponseBean.getMsg());
                    return;
                }
                changeSuccess();
            }

            @Override
            protected void onFinish() {
                // This is the only place the indicator from showLoading is dismissed.
                stopLoading();
            }
        });

    }

    /**
     * 修改密码成功
     */
    private void changeSuccess(){
        ToastUtils.ToastMessage(mContext,"密码修改成功");
        finish();
    }
}
