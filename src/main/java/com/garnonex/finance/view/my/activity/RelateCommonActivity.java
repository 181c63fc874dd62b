/*
 * Shows the shared linking layout and titles it from the intent's flags. A value of 1 gives the
 * phone-linking title, 2 the account-linking title, and any other value leaves the title
 * unchanged.
 */
package com.garnonex.finance.view.my.activity;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;

public class RelateCommonActivity extends BaseAct {
    int flags;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_relate_common;
    }

    @Override
    protected void initView() {
        super.initView();
        flags=getIntent().getFlags();
        setThisTitle();
    }

    private void setThisTitle() {
        if (flags==1){
            getTitleView().setText("关联手机号");

        }else if(flags==2){
            getTitleView().setText("关联账号");
        }
    }
}
