/*
 * Fills OrderResultActivity's four view fields by finding each id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the activity window's decor view as
 * that root, so the activity's content view must already be set.
 */
package com.garnonex.finance.view.courseonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderResultActivity_ViewBinding(OrderResultActivity target, View source) {
    this.target = target;

    // Each lookup is a required, typed lookup; the quoted text names the field in the error that
    // the lookup raises when it fails.
    target.btnShareCourse = Utils.findRequiredViewAsType(source, R.id.btn_go_back, "field 'btnShareCourse'", Button.class);
    target.btnMyOrder = Utils.findRequiredViewAsType(source, R.id.btn_my_order, "field 'btnMyOrder'", Button.class);
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_title, "field 'tvPayTypeTitle'", TextView.class);
    target.tvPayTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_detail, "field 'tvPayTypeDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShareCourse = null;
    target.btnMyOrder = null;
    target.tvPayTypeTitle = null;
    target.tvPayTypeDetail = null;
  }
}
