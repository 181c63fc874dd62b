/*
 * Base activity that wires the shared title bar, adjusts the login logo on resume and reports
 * lifecycle events to MobclickAgent. Views are found by fixed IDs such as iv_back and
 * tv_title_user_logo, so a layout that lacks an ID simply gets null back, and the code using that
 * view is skipped. Login state is read fresh from DbUserInfoUtils on each check, and network state
 * from NetWorkUtils. onResume and onPause pair the MobclickAgent calls.
 */
package com.garnonex.finance.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnonex.finance.R;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.utils.LoginUtils;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.utils.NetWorkUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseAct extends BaseActivity {

    private View allTopBar;
    private  ImageView ivBack ;
    private  TextView tvUserLogo ;
    private TextView tvUserTestText ;
    private  TextView bt_right;
    /**
     * Public, so a subclass can set it to false and keep the logo visible in onResume whatever the
     * login state.
     */
    public boolean loginStauteShow = true ;

    private  TextView tvTitle;
    private  ImageView ivRightShare ;

    @Override
    protected void initView() {
        // The logo click handler sits inside this check, so a layout without iv_back gets no
        // handler on tv_title_user_logo.
        if (getIvBack()!= null){
            getIvBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            if (getTvUserLogo()!=null) getTvUserLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current login state, read at click time rather than when the
                    // handler was set.
                    LoginUtils.isLogin(BaseAct.this,getIsLogin());
                }
            });
        }
    }



    public boolean getIsLogin(){
        // Queries DbUserInfoUtils every time instead of caching, so the result reflects any login
        // or logout since the last call.
        return DbUserInfoUtils.getInstance(this).getIsLogin();
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Logged in: the logo (login entry) hides; logged out, the screen's own setting stays.
        // Nothing changes when offline or when loginStauteShow is false.
        if(checkNetWork()){
            if (loginStauteShow){
                if (getIsLogin()){
                    if (getTvUserLogo()!=null){
                        getTvUserLogo().setVisibility(View.GONE);
                    }
                }
            }

        }

        //友盟 和下面代码配合起来，才不算丢失数据
        MobclickAgent.onResume(this);

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        super.initBefore(savedInstanceState);
    }

    /**
     * Uses mContext from BaseActivity, so it depends on that field being set before onResume runs.
     */
    public boolean checkNetWork() {
        boolean isConnected = NetWorkUtils.isConnected(mContext);
        return isConnected;
    }

    /**
     * This getter and the ones below call findViewById on every call and overwrite their field, so
     * the result is null whenever the current layout lacks the ID.
     */
    public  View getIvBack(){
        ivBack= findViewById(R.id.iv_back);
        if(ivBack!=null) {
            return ivBack;
        }else{
            return null;
        }
    }

    public  TextView getBtRight(){
        bt_right = findViewById(R.id.bt_right);
        if(bt_right!=null) {
            return bt_right;
        }else{
            return null;
        }
    }

    public ImageView getIvRight(){
        ivRightShare = findViewById(R.id.iv_right_share);
        if(ivRightShare!=null) {
            return ivRightShare;
        }else{
            return null;
        }
    }



    public TextView getTitleView(){
        tvTitle = findViewById(R.id.tv_title) ;
        if (tvTitle!= null){
            return tvTitle ;
        }else{
            return null ;
        }
    }

    public TextView getTvUserLogo(){
        tvUserLogo = findViewById(R.id.tv_title_user_logo) ;
        if (tvUserLogo!= null){
            return tvUserLogo ;
        }else{
            return null ;
        }
    }

    public TextView getTvUserTestText(){
        tvUserTestText = findViewById(R.id.tv_title_test_text) ;
        if (tvUserTestText!= null){
            return tvUserTestText ;
        }else{
            return null ;
        }
    }

    public View getAllTopBar(){
        allTopBar = findViewById(R.id.all_top_bar) ;
        if (allTopBar != null){
            return allTopBar ;
        }else{
            return null ;
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called on every activity's destroy, not just the last one's.
        MobclickAgent.onKillProcess(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


}
