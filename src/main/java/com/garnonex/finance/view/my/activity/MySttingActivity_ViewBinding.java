/*
 * Connects the seven view fields of MySttingActivity to layout views by id and disconnects them
 * again. findRequiredViewAsType fails at construction if an id is missing or the view has another
 * class, so initView can use the fields without null checks. The one-argument constructor searches
 * the activity's whole decor view.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MySttingActivity_ViewBinding implements Unbinder {
  private MySttingActivity target;

  @UiThread
  public MySttingActivity_ViewBinding(MySttingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySttingActivity_ViewBinding(MySttingActivity target, View source) {
    this.target = target;

    target.my_exit_login = Utils.findRequiredViewAsType(source, R.id.my_exit_login, "field 'my_exit_login'", RelativeLayout.class);
    target.tv_verson = Utils.findRequiredViewAsType(source, R.id.tv_verson, "field 'tv_verson'", TextView.class);
    target.tv_verson_js = Utils.findRequiredViewAsType(source, R.id.tv_verson_js, "field 'tv_verson_js'", TextView.class);
    target.rl_xy = Utils.findRequiredViewAsType(source, R.id.rl_xy, "field 'rl_xy'", RelativeLayout.class);
    target.rl_ys = Utils.findRequiredViewAsType(source, R.id.rl_ys, "field 'rl_ys'", RelativeLayout.class);
    target.rl_upverson = Utils.findRequiredViewAsType(source, R.id.rl_upverson, "field 'rl_upverson'", RelativeLayout.class);
    target.rl_zx = Utils.findRequiredViewAsType(source, R.id.rl_zx, "field 'rl_zx'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySttingActivity target = this.target;
    // unbind works once: target is cleared right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object still
    // exists.
    target.my_exit_login = null;
    target.tv_verson = null;
    target.tv_verson_js = null;
    target.rl_xy = null;
    target.rl_ys = null;
    target.rl_upverson = null;
    target.rl_zx = null;
  }
}
