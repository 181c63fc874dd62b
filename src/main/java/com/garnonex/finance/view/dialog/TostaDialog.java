/*
 * Dialog that shows msg in make_suc. When msg ends with a fixed suffix, it also reveals tv_zx_tos.
 * In that case its close icon finishes CancellationActivity and MySttingActivity, looked up
 * through AppManager. For any other message the close icon only dismisses the dialog.
 */
package com.garnonex.finance.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnonex.finance.R;
import com.garnonex.finance.view.my.activity.CancellationActivity;
import com.garnonex.finance.view.my.activity.MySttingActivity;
import com.lanretor.baselibrary.utils.AppManager;

public class TostaDialog extends AlertDialog {

    Context context;
    String msg;


    public TostaDialog(Context context, String msg) {
        super(context);
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tosta_layout);


        findViewById(R.id.iv_guan)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (msg.endsWith("我们会在1个工作日内处理")) {
                            // The two activities are finished in this order and the dialog itself
                            // is not dismissed here.
                            AppManager.getAppManager().getActivity(CancellationActivity.class).finish();

                            AppManager.getAppManager().getActivity(MySttingActivity.class).finish();
                        } else {
                            dismiss();
                        }


                    }
                });

        TextView make_suc = findViewById(R.id.make_suc);
        TextView tv_zx_tos = findViewById(R.id.tv_zx_tos);
        // For other messages tv_zx_tos keeps whatever visibility the tosta_layout gives it.
        if (msg.endsWith("我们会在1个工作日内处理")) {
            tv_zx_tos.setVisibility(View.VISIBLE);
        }
        make_suc.setText(msg);


    }
}
