/*
 * Updates the verification-code part of a phone form on every text change. It flags a +86 number
 * whose first digit is not 1 when type is 1, enables or greys out the get-code button depending on
 * country code, length, count and whether the countdown is running, and always resets the code
 * input and the stored GetCodeUtils.CODE.
 */
package com.garnonex.finance.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garnonex.finance.R;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.ToastUtils;

public class InputAndTimerUtils {


    /**
     * 输入框文本框监听
     * @param editPhone 输入框
     * @param tvGetCode 获取验证码
     * @param s 输入文字
     * @param count 为0时不可获取验证码（非+86）
     * @param timerUtils 倒计时器
     * @param type 为1时校验手机号首位
     * @param editCode 验证码输入框
     */
    public static void getTextChanged(Context mContext,EditText editPhone, TextView tvGetCode, CharSequence s, int count, CountDownMSTimerUtils timerUtils, int type, EditText editCode) {

        // Runs only when exactly one character is present and expects it to be a digit, since
        // parseInt needs a numeric string.
        if (!TextUtils.isEmpty(s) && s.length() == 1) {
            int firstDigit = Integer.parseInt(s.toString());
            if(Constants.COUNTRYNUMBER.equals("+86") && firstDigit != 1 && type == 1){
                editPhone.setBackgroundResource(R.drawable.bg_get_code_error);
                ToastUtils.ToastMessageCenter(mContext,"请输入有效手机号");
            }
        }


        // For +86 the button is live only at exactly 11 characters with the timer idle; for
        // example 10 characters, or 11 while counting down, leaves it disabled.
        if(Constants.COUNTRYNUMBER.equals("+86")){
            if(s.length() == 11 && timerUtils.isStart() == false){
                tvGetCode.setClickable(true);
                tvGetCode.setBackgroundResource(R.drawable.input_bg_yes);
                tvGetCode.setTextColor(Color.parseColor("#008df2"));
            }else{
                tvGetCode.setClickable(false);
                tvGetCode.setBackgroundResource(R.drawable.btn_get_code_bg_no);
                tvGetCode.setTextColor(Color.parseColor("#666666"));
            }
        }else {
            // Outside +86 a count of 0 disables the button; otherwise it is enabled only when the
            // timer is idle, and left untouched while it runs.
            if (count == 0) {
                tvGetCode.setClickable(false);
                tvGetCode.setBackgroundResource(R.drawable.btn_get_code_bg_no);
                tvGetCode.setTextColor(Color.parseColor("#666666"));
            } else {
                if (timerUtils.isStart() == false) {
                    tvGetCode.setClickable(true);
                    tvGetCode.setBackgroundResource(R.drawable.input_bg_yes);
                    tvGetCode.setTextColor(Color.parseColor("#008df2"));
                }
            }
        }

        // An empty field drops the error background that the first-digit check may have set.
        if(s.length() == 0){
            editPhone.setBackgroundResource(R.drawable.et_input_select);
        }





        // Any edit of the number discards the typed code and the stored code, so a code obtained
        // for an earlier number is not kept for the new one.
        editCode.setText("");
        GetCodeUtils.CODE = "";
        editCode.setBackgroundResource(R.drawable.et_input_select);

    }
}
