/*
 * Looks up the views of a FinancialersActivity by id, casts each to the type of its field and
 * stores it on the activity. unbind clears the same five fields again.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class FinancialersActivity_ViewBinding implements Unbinder {
  private FinancialersActivity target;

  public FinancialersActivity_ViewBinding(FinancialersActivity target) {
    // Uses the window's decor view as the root, so it only works once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public FinancialersActivity_ViewBinding(FinancialersActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type does not match the field, so a
    // missing view fails at binding time.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_test_view = Utils.findRequiredViewAsType(source, R.id.ll_test_view, "field 'll_test_view'", LinearLayout.class);
    target.tv_dinancialers_test = Utils.findRequiredViewAsType(source, R.id.tv_dinancialers_test, "field 'tv_dinancialers_test'", TextView.class);
    target.tv_fengxian_test = Utils.findRequiredViewAsType(source, R.id.tv_fengxian_test, "field 'tv_fengxian_test'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancialersActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.ll_test_view = null;
    target.tv_dinancialers_test = null;
    target.tv_fengxian_test = null;
  }
}
