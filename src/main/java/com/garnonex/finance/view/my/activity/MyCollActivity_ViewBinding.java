/*
 * Binds iv_back, tv_title, the rl_coll and rl_53kf layouts and the iv_qiwei image of
 * MyCollActivity, looking them up in the decor view or in a given root. Each lookup throws when
 * its id is missing or its view has another type, so the layout must contain all five.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MyCollActivity_ViewBinding implements Unbinder {
  private MyCollActivity target;

  public MyCollActivity_ViewBinding(MyCollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollActivity_ViewBinding(MyCollActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_coll = Utils.findRequiredViewAsType(source, R.id.rl_coll, "field 'rl_coll'", RelativeLayout.class);
    target.rl_53kf = Utils.findRequiredViewAsType(source, R.id.rl_53kf, "field 'rl_53kf'", RelativeLayout.class);
    target.iv_qiwei = Utils.findRequiredViewAsType(source, R.id.iv_qiwei, "field 'iv_qiwei'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind passes the null check above; every later call throws.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rl_coll = null;
    target.rl_53kf = null;
    target.iv_qiwei = null;
  }
}
