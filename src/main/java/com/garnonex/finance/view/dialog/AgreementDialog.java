package com.garnonex.finance.view.dialog;

import android.content.Context;

/**
 * 隐私政策及服务条款弹窗: the two-button CommonDialog, "同意" / "不同意".
 */
public class AgreementDialog extends CommonDialog {

    public AgreementDialog(Context context) {
        super(context);
        setPositive("同意").setNegtive("不同意");
    }
}
