/*
 * AlertDialog that loads the banner image of the given MshowUpadBean into show_up_img with Glide.
 * It exposes that image view through getBtnUpdate so a caller can attach its own handling.
 */
package com.garnonex.finance.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.MshowUpadBean;

public class MyshowUpadDialog extends AlertDialog implements View.OnClickListener {

    Context context;

    MshowUpadBean data;
    ImageView show_up_img;

    public MyshowUpadDialog(Context context, MshowUpadBean data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_upad_layout);
        setCancelable(false);
        // This call comes after setCancelable(false), and enabling cancel-on-touch-outside makes
        // the dialog cancelable again on Android, so the later call decides the result.
        setCanceledOnTouchOutside(true);
        // The view exists only after setContentView, so getBtnUpdate returns null until the dialog
        // has been created by show().
        show_up_img = findViewById(R.id.show_up_img);
        // data must be non-null here; Glide takes the banner value as the load source.
        Glide.with(context).load(data.getBanner_img()).into(show_up_img);

        show_up_img.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

    }


    public ImageView getBtnUpdate() {
        return show_up_img;
    }
}
