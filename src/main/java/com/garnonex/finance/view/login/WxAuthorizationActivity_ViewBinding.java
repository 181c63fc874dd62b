/*
 * Binds iv_back and ll_get_wxauthor of WxAuthorizationActivity, searching the decor view unless a
 * root view is passed; a missing or mistyped view makes the constructor throw.
 */
package com.garnonex.finance.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class WxAuthorizationActivity_ViewBinding implements Unbinder {
  private WxAuthorizationActivity target;

  public WxAuthorizationActivity_ViewBinding(WxAuthorizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxAuthorizationActivity_ViewBinding(WxAuthorizationActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_get_wxauthor = Utils.findRequiredViewAsType(source, R.id.ll_get_wxauthor, "field 'll_get_wxauthor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxAuthorizationActivity target = this.target;
    // This guards against a second unbind: target is cleared before the fields, so a repeat call
    // throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_get_wxauthor = null;
  }
}
