/*
 * Binds rl_null_data, iv_back, tv_title and the rv_yh_card RecyclerView of MyyhQuanActivity,
 * starting from the decor view unless another root is passed; a missing id or a wrong view type
 * throws while binding.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MyyhQuanActivity_ViewBinding implements Unbinder {
  private MyyhQuanActivity target;

  public MyyhQuanActivity_ViewBinding(MyyhQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyyhQuanActivity_ViewBinding(MyyhQuanActivity target, View source) {
    this.target = target;

    target.rl_null_data = Utils.findRequiredViewAsType(source, R.id.rl_null_data, "field 'rl_null_data'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_yh_card = Utils.findRequiredViewAsType(source, R.id.rv_yh_card, "field 'rv_yh_card'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyyhQuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw before the four view fields, which are
    // already null, are touched again.
    this.target = null;

    target.rl_null_data = null;
    target.iv_back = null;
    target.tv_title = null;
    target.rv_yh_card = null;
  }
}
