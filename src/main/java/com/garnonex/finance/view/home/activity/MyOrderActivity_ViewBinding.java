/*
 * Connects MyOrderActivity's view fields to the views in its layout, and later releases them. The
 * one-argument constructor uses the activity window's decor view as the search root and delegates
 * to the two-argument constructor. That constructor finds each id under source and assigns it to
 * the matching field. unbind nulls the same set of fields.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another class; the
    // quoted field name appears in the error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_all_order = Utils.findRequiredViewAsType(source, R.id.rl_all_order, "field 'rl_all_order'", RelativeLayout.class);
    target.tv_all_order = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tv_all_order'", TextView.class);
    // The underline views are plain View fields, so they are looked up without a class check.
    target.v_all_order = Utils.findRequiredView(source, R.id.v_all_order, "field 'v_all_order'");
    target.rl_wei_order = Utils.findRequiredViewAsType(source, R.id.rl_wei_order, "field 'rl_wei_order'", RelativeLayout.class);
    target.tv_wei_order = Utils.findRequiredViewAsType(source, R.id.tv_wei_order, "field 'tv_wei_order'", TextView.class);
    target.v_wei_order = Utils.findRequiredView(source, R.id.v_wei_order, "field 'v_wei_order'");
    target.rl_yi_order = Utils.findRequiredViewAsType(source, R.id.rl_yi_order, "field 'rl_yi_order'", RelativeLayout.class);
    target.tv_yi_order = Utils.findRequiredViewAsType(source, R.id.tv_yi_order, "field 'tv_yi_order'", TextView.class);
    target.v_yi_order = Utils.findRequiredView(source, R.id.v_yi_order, "field 'v_yi_order'");
    target.rv_order_list = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rv_order_list'", RecyclerView.class);
    target.rl_no_order = Utils.findRequiredViewAsType(source, R.id.rl_no_order, "field 'rl_no_order'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // unbind may run only once. target is cleared before the fields, so a second call throws
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rl_all_order = null;
    target.tv_all_order = null;
    target.v_all_order = null;
    target.rl_wei_order = null;
    target.tv_wei_order = null;
    target.v_wei_order = null;
    target.rl_yi_order = null;
    target.tv_yi_order = null;
    target.v_yi_order = null;
    target.rv_order_list = null;
    target.rl_no_order = null;
  }
}
