/*
 * Lazy image loading for rich text: getDrawable gives the text an empty LevelListDrawable at once,
 * and Glide fills it in later, scaled to the TextView's content width, then sets the text again so
 * the image gets laid out.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 富文本图片加载：先占位，图片下载后按TextView宽度缩放并刷新文字
 */
public class MImageGetter implements Html.ImageGetter {
    private TextView textView;
    private Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Has no level yet and zero bounds, so the image takes no space until Glide delivers it.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int w = resource.getIntrinsicWidth(), h = resource.getIntrinsicHeight();
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // Only shrinks, keeping the aspect ratio. A 1200×800 image in a 600-pixel area
                // becomes 600×400. When the view has no width yet (max ≤ 0), the intrinsic size
                // stays.
                if (max > 0 && w > max) {
                    h = h * max / w;
                    w = max;
                }
                drawable.addLevel(1, 1, resource);
                drawable.setBounds(0, 0, w, h);
                drawable.setLevel(1);
                //重新设置文字，让图片显示出来
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return drawable;
    }
}
