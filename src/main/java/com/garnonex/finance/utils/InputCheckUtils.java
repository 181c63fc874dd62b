/*
 * Validates form fields before submission and controls the soft keyboard. The check methods return
 * true when they found an error, show a centered toast, and skip fields that are not VISIBLE.
 * checkInputCode differs: once a code is typed it returns false at once and sends
 * GetCodeUtils.CODE with the typed code to the server through MyLoader, reporting the server's
 * verdict later through the listener set with setOnClickListener.
 */
package com.garnonex.finance.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.finance.R;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.edittext.SuperEditText;

public class InputCheckUtils {

    /**
     * @return false: 没错误，true: 有错误
     */
    public boolean checkInput(Context mContext, EditText input, String msg) {
        // Trimming makes a whitespace-only entry count as empty.
        String inputText = input.getText().toString().trim();
        if (TextUtils.isEmpty(inputText) && input.getVisibility() == View.VISIBLE) {
            ToastUtils.ToastMessageCenter(mContext, msg);
            return true;
        }
        return false;
    }

    /**
     * A visible field fails when empty or shorter than six characters after trimming; for example
     * "abc12" has length 5 and returns true.
     */
    public boolean checkInputPwd(Context mContext,EditText editPwd) {
        String input = editPwd.getText().toString().trim();
        if(editPwd.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(input)){
                ToastUtils.ToastMessageCenter(mContext , "密码不能为空" , Toast.LENGTH_SHORT);
                return true;
            }else{
                if(input.length() < 6){
                    ToastUtils.ToastMessageCenter(mContext , "密码至少六位" , Toast.LENGTH_SHORT);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @return false: 没错误，true: 有错误
     */
    public boolean checkInputPhone(Context mContext, SuperEditText input) {
        // Empty and visible is an error; otherwise only +86 numbers get a length check, so other
        // country codes accept any non-empty length.
        String inputText = input.getText().toString().trim();
        if (TextUtils.isEmpty(inputText) && input.getVisibility() == View.VISIBLE) {
            ToastUtils.ToastMessageCenter(mContext, "手机号不能为空");
            return true;
        } else {
            if(Constants.COUNTRYNUMBER.equals("+86") && inputText.length() != 11 && input.getVisibility() == View.VISIBLE){
                ToastUtils.ToastMessageCenter(mContext, "手机号有误");
                input.setBackgroundResource(R.drawable.bg_get_code_error);
                return true;
            }
        }
        return false;
    }

    public static void hideKeyboard(View view) {
        // The view supplies both the context for the service and the window token, so it should be
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //会出现不固定现象，有时候开有时关
            imm.toggleSoftInput(0, 0);
        }
    }


    /**
     * 验证码，服务端校验结果通过监听回调
     */
    public boolean checkInputCode(Context mContext,EditText editCode) {
        // The return value covers only the local empty check; the server result arrives later
        // through mClickListener.
        String code = editCode.getText().toString().trim();

        if(editCode.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(code)){
                ToastUtils.ToastMessageCenter(mContext , "验证码不能为空");
                return true;
            }else{
                // The context is cast to FragmentActivity, so callers must pass one or the cast
                // throws.
                MyLoader myLoader = new MyLoader((FragmentActivity)mContext);
                myLoader.checkCode(GetCodeUtils.CODE ,code).subscribe(new MySubscriber<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean data) {
                        // Status 1 means the code was accepted; any other status marks the field
                        // with the error background and reports false.
                        if(data.getStatus() != 1) {
                            ToastUtils.ToastMessageCenter(mContext, "验证码错误");
                            editCode.setBackgroundResource(R.drawable.bg_get_code_error);

                            if(mClickListener != null){
                                mClickListener.onItemClick(false);
                            }
                        }else{
                            if(mClickListener != null){
                                mClickListener.onItemClick(true);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
            }
        }

        // Reached both for a hidden field and for a typed code before the server has replied.
        return false;
    }

    /**
     * Holds one listener; setting a new one replaces the old, and when none is set the server
     * result is dropped.
     */
    private OnClickListener mClickListener;
    public void setOnClickListener(OnClickListener listener){
        mClickListener = listener;
    }

    public interface OnClickListener {
        void onItemClick(boolean isSuccess);
    }


}
