/*
 * Wires a get-code TextView to request an SMS verification code. setCodeAndPhone builds a
 * 60-second countdown for the button and sets its click listener. Each valid click clears the code
 * field, starts the countdown and sends the phone, country number, a hash and the timestamp
 * through MyLoader. A successful reply with data replaces the static CODE shared by all callers;
 * otherwise the server message is toasted.
 */
package com.garnonex.finance.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.edittext.SuperEditText;

/**
 * 获取短信验证码：点击按钮时校验手机号、请求验证码并开始 60 秒倒计时，返回的验证码存在 CODE
 */
public class GetCodeUtils {
    public static String CODE = "";

    public static CountDownMSTimerUtils setCodeAndPhone(EditText editCode, SuperEditText editPhone, Context context, TextView tvGetCode) {
        // Type 0 makes the button show the seconds left, such as "59s", and stay unclickable until
        // the countdown finishes.
        CountDownMSTimerUtils timerUtils = new CountDownMSTimerUtils(tvGetCode, 60000, 1000, "获取验证码", 0);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkInputPhone returns true when the input fails the check, and that click then
                // does nothing.
                if (new InputCheckUtils().checkInputPhone(context, editPhone)) {
                    return;
                }
                String phone = editPhone.getText().toString().trim();
                long timestr = MD5Utils.getTimestamp();
                // authstr is the lowercase MD5 of the phone, a fixed string and the timestamp in
                // seconds, joined in that order; the same timestamp is also sent as a string.
                String authstr = MD5Utils.getMd5Value(phone + "SMS_SALT_PLACEHOLDER" + timestr);
                editCode.setText("");
                // The countdown starts before the reply arrives, so a failed request still locks
                // the button until the countdown ends.
                timerUtils.start();
                // The context must be a FragmentActivity, or the cast throws.
                new MyLoader((FragmentActivity) context).getCode(phone, Constants.COUNTRYNUMBER, authstr, timestr + "")
                        .subscribe(new MySubscriber<BaseBean<String>>() {
                            @Override
                            public void onSuccess(BaseBean<String> data) {
                                if (data.getCode() == 1 && data.getData() != null) {
                                    CODE = data.getData();
                                } else {
                                    ToastUtils.ToastMessage(context, data.getMsg());
                                }
                            }

                            @Override
                            protected void onFinish() {
                            }
                        });
            }
        });
        return timerUtils;
    }
}
