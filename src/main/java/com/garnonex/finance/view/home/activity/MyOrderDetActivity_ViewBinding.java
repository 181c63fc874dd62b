/*
 * Looks up fourteen views of a MyOrderDetActivity by id, casts each to its field's type and stores
 * it on the activity. unbind nulls the same fields and works only once. The layout must contain
 * every id, since any missing one makes the binding throw.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MyOrderDetActivity_ViewBinding implements Unbinder {
  private MyOrderDetActivity target;

  public MyOrderDetActivity_ViewBinding(MyOrderDetActivity target) {
    // Searches the window's decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetActivity_ViewBinding(MyOrderDetActivity target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a view of the wrong type, naming the field in the
    // message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_order_picture = Utils.findRequiredViewAsType(source, R.id.iv_order_picture, "field 'iv_order_picture'", ImageView.class);
    target.tv_order_title = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_actual_price = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tv_actual_price'", TextView.class);
    // pay_status and tv_pay_status are two separate ids and fields; both must exist in the layout.
    target.pay_status = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'pay_status'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_kf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tv_kf'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    // tv_order_number is a different id from tv_order_num, so each needs its own view.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_fuz = Utils.findRequiredViewAsType(source, R.id.tv_fuz, "field 'tv_fuz'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderDetActivity target = this.target;
    // target is cleared here, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references after unbinding.
    target.iv_back = null;
    target.iv_order_picture = null;
    target.tv_order_title = null;
    target.tv_order_num = null;
    target.tv_pay_status = null;
    target.tv_actual_price = null;
    target.pay_status = null;
    target.tv_title = null;
    target.tv_kf = null;
    target.tv_order_status = null;
    target.tv_goods_name = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_fuz = null;
  }
}
