/*
 * Binds LogingTypeActivity's seven annotated view fields to views found under a root view, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the other constructor searches whatever root it is given.
 */
package com.garnonex.finance.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class LogingTypeActivity_ViewBinding implements Unbinder {
    private LogingTypeActivity target;

    public LogingTypeActivity_ViewBinding(LogingTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogingTypeActivity_ViewBinding(LogingTypeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted field name appears in that error message.
        target.tv_home_go = Utils.findRequiredViewAsType(source, R.id.tv_home_go, "field 'tv_home_go'", TextView.class);
        target.iv_off = Utils.findRequiredViewAsType(source, R.id.iv_off, "field 'iv_off'", ImageView.class);
        target.ll_phone_loging = Utils.findRequiredViewAsType(source, R.id.ll_phone_loging, "field 'll_phone_loging'", LinearLayout.class);
        target.ll_wechat_loging = Utils.findRequiredViewAsType(source, R.id.ll_wechat_loging, "field 'll_wechat_loging'", LinearLayout.class);
        target.iv_ck = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'iv_ck'", ImageView.class);
        target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
        target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind works only once: target is set to null first, so a second call throws
        // IllegalStateException.
        LogingTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected even while the activity object
        // itself is still referenced.
        target.tv_home_go = null;
        target.iv_off = null;
        target.ll_phone_loging = null;
        target.ll_wechat_loging = null;
        target.iv_ck = null;
        target.tv_xy = null;
        target.tv_ys = null;
    }
}
