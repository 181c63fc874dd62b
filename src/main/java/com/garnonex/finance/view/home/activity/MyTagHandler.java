/*
 * Makes each image in text parsed by Html clickable: on the closing img tag it takes the URL of
 * the ImageSpan at the end of the output and adds a ClickableSpan over the same character. Tapping
 * it opens a fullscreen dialog in which Glide loads that URL, and tapping the image closes the
 * dialog. The span only reacts to taps if the TextView has a movement method that handles links.
 */
package com.garnonex.finance.view.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.xml.sax.XMLReader;

/**
 * 富文本里的图片可点击，点击后全屏查看大图
 */
public class MyTagHandler implements Html.TagHandler {
    private Activity activity;

    public MyTagHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // img 的结束标签 Html 不处理，会交给这里
        if (opening || !tag.equalsIgnoreCase("img") || output.length() == 0) return;
        // The image was just appended as one character at the end, so the span search looks only
        // at the last character, len - 1 to len.
        int len = output.length();
        ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
        if (images.length == 0) return;
        // getSource returns the src of the img tag, the same URL the image getter loaded.
        final String url = images[0].getSource();
        output.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A new dialog and ImageView are built on every tap, each tied to the stored
                // activity.
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                ImageView iv = new ImageView(activity);
                Glide.with(activity).load(url).into(iv);
                // Tapping the full image is the way to close it.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(iv);
                dialog.show();
            }
        }, len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
