/*
 * Assigns the seven views that OrderSuccessActivity marks with @BindView, found by id in the
 * activity's decor view or in a given root, and sets them to null in unbind. A missing or wrongly
 * typed view makes the constructor fail with the field named in the message.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // Delegates with the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_add_zj = Utils.findRequiredViewAsType(source, R.id.tv_add_zj, "field 'tv_add_zj'", TextView.class);
    target.tv_look_order = Utils.findRequiredViewAsType(source, R.id.tv_look_order, "field 'tv_look_order'", TextView.class);
    target.tv_back_home = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
    target.rl_zj = Utils.findRequiredViewAsType(source, R.id.rl_zj, "field 'rl_zj'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_zj = Utils.findRequiredViewAsType(source, R.id.iv_zj, "field 'iv_zj'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_add_zj = null;
    target.tv_look_order = null;
    target.tv_back_home = null;
    target.rl_zj = null;
    target.iv_close = null;
    target.iv_zj = null;
  }
}
