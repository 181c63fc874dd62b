/*
 * Finds each view that OpenListActivity marks with @BindView under a root view and assigns it to
 * the matching field, then clears those fields again in unbind. The one-argument constructor uses
 * the activity window's decor view as the root. The lookups use ButterKnife's required-view
 * helpers, which fail when an id is missing or the view has another type, and the message names
 * the field.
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
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;

public class OpenListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private OpenListActivity target;

  public OpenListActivity_ViewBinding(OpenListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenListActivity_ViewBinding(OpenListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_open_list = Utils.findRequiredViewAsType(source, R.id.rv_open_list, "field 'rv_open_list'", RecyclerView.class);
    target.rl_wq_live = Utils.findRequiredViewAsType(source, R.id.rl_wq_live, "field 'rl_wq_live'", RelativeLayout.class);
    target.tv_wq_live = Utils.findRequiredViewAsType(source, R.id.tv_wq_live, "field 'tv_wq_live'", TextView.class);
    // The underline views are bound as plain View, so no type check is made for them.
    target.v_wq_live = Utils.findRequiredView(source, R.id.v_wq_live, "field 'v_wq_live'");
    target.rl_jq_live = Utils.findRequiredViewAsType(source, R.id.rl_jq_live, "field 'rl_jq_live'", RelativeLayout.class);
    target.tv_jq_live = Utils.findRequiredViewAsType(source, R.id.tv_jq_live, "field 'tv_jq_live'", TextView.class);
    target.v_jq_live = Utils.findRequiredView(source, R.id.v_jq_live, "field 'v_jq_live'");
    target.rl_null_data = Utils.findRequiredViewAsType(source, R.id.rl_null_data, "field 'rl_null_data'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpenListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rv_open_list = null;
    target.rl_wq_live = null;
    target.tv_wq_live = null;
    target.v_wq_live = null;
    target.rl_jq_live = null;
    target.tv_jq_live = null;
    target.v_jq_live = null;
    target.rl_null_data = null;
    target.swipe = null;
  }
}
