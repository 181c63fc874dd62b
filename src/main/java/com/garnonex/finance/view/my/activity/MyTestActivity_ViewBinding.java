/*
 * Binds tv_title, iv_back, the rv_my_test_list RecyclerView and the rl_test_null layout of
 * MyTestActivity, from the decor view or from a given root; any absent or mistyped view makes the
 * constructor throw.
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

public class MyTestActivity_ViewBinding implements Unbinder {
  private MyTestActivity target;

  public MyTestActivity_ViewBinding(MyTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTestActivity_ViewBinding(MyTestActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_my_test_list = Utils.findRequiredViewAsType(source, R.id.rv_my_test_list, "field 'rv_my_test_list'", RecyclerView.class);
    target.rl_test_null = Utils.findRequiredViewAsType(source, R.id.rl_test_null, "field 'rl_test_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind can run only once: this line makes the next call fail at the null check, and the four
    // fields below are then released.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.rv_my_test_list = null;
    target.rl_test_null = null;
  }
}
