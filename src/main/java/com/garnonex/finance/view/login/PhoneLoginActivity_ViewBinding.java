/*
 * Binds PhoneLoginActivity's nine annotated view fields to views under a root view and clears them
 * on unbind. The one-argument constructor searches the activity's window decor view, while the
 * other searches a given root, so the binding works for any view tree that holds these ids.
 */
package com.garnonex.finance.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;

    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different class,
        // naming the quoted field in the error. The assignments do not depend on one another, so
        // their order does not matter.
        target.iv_loging_back = Utils.findRequiredViewAsType(source, R.id.iv_loging_back, "field 'iv_loging_back'", ImageView.class);
        target.tv_send_cord = Utils.findRequiredViewAsType(source, R.id.tv_send_cord, "field 'tv_send_cord'", TextView.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        target.ed_cord = Utils.findRequiredViewAsType(source, R.id.ed_cord, "field 'ed_cord'", EditText.class);
        target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'iv_login'", ImageView.class);
        target.iv_ck = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'iv_ck'", ImageView.class);
        target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
        target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
        target.tv_isband = Utils.findRequiredViewAsType(source, R.id.tv_isband, "field 'tv_isband'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields means a second unbind call throws
        // IllegalStateException instead of nulling the fields again.
        PhoneLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these nulled, the activity no longer holds the views, including the EditTexts and
        // their typed text.
        target.iv_loging_back = null;
        target.tv_send_cord = null;
        target.ed_phone = null;
        target.ed_cord = null;
        target.iv_login = null;
        target.iv_ck = null;
        target.tv_xy = null;
        target.tv_ys = null;
        target.tv_isband = null;
    }
}
