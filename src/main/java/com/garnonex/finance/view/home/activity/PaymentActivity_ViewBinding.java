/*
 * ButterKnife view binding for PaymentActivity: the constructor looks up each view by id in the
 * given root, or in the window's decor view, and assigns it to the matching activity field, and
 * unbind clears those fields again. Binding must run after the layout is set, since
 * findRequiredViewAsType throws when a view is absent or of another type.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the decor view as root so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_payprice = Utils.findRequiredViewAsType(source, R.id.tv_payprice, "field 'tv_payprice'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.ll_select_card = Utils.findRequiredViewAsType(source, R.id.ll_select_card, "field 'll_select_card'", LinearLayout.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.rv_pay_type = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rv_pay_type'", RecyclerView.class);
    target.tv_commit_order = Utils.findRequiredViewAsType(source, R.id.tv_commit_order, "field 'tv_commit_order'", TextView.class);
    target.rv_card_select = Utils.findRequiredViewAsType(source, R.id.rv_card_select, "field 'rv_card_select'", RecyclerView.class);
    target.rl_card_group = Utils.findRequiredViewAsType(source, R.id.rl_card_group, "field 'rl_card_group'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_payprice = null;
    target.tv_order_price = null;
    target.ll_select_card = null;
    target.iv_card = null;
    target.rv_pay_type = null;
    target.tv_commit_order = null;
    target.rv_card_select = null;
    target.rl_card_group = null;
    target.iv_close = null;
  }
}
