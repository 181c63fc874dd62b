/*
 * Binds iv_back, tv_title, rv_my_card and rl_test_null of MyCardActivity by id, using the decor
 * view when no root is given. Any missing or mistyped view makes construction throw. Other screens
 * bind the same ids iv_back, tv_title and rl_test_null, but each lookup searches only the source
 * view it is given. unbind works once and then throws.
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

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCardActivity_ViewBinding(MyCardActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_my_card = Utils.findRequiredViewAsType(source, R.id.rv_my_card, "field 'rv_my_card'", RecyclerView.class);
    target.rl_test_null = Utils.findRequiredViewAsType(source, R.id.rl_test_null, "field 'rl_test_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rv_my_card = null;
    target.rl_test_null = null;
  }
}
