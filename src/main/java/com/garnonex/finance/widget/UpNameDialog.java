/*
 * CommonDialog variant that adds a nickname input field to the shared dialog layout when the
 * dialog is created.
 */
package com.garnonex.finance.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garnonex.finance.R;
import com.garnonex.finance.view.dialog.CommonDialog;

/**
 * 修改昵称输入框
 */
public class UpNameDialog extends CommonDialog {
    private EditText edname;

    public UpNameDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is inserted at index 2 of the message view's parent, so that parent must
        // already hold at least two children.
        edname = new EditText(getContext());
        edname.setHint("请输入昵称");
        ((ViewGroup) findViewById(R.id.message).getParent()).addView(edname, 2);
    }

    public String getEdname() {
        // Works only after onCreate has run, that is after the dialog was first shown; before that
        // edname is null.
        return edname.getText().toString();
    }

    public interface OnClickBottomListener extends CommonDialog.OnClickBottomListener {
    }
}
