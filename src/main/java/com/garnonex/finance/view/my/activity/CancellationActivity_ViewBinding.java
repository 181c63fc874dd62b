/*
 * Binds and unbinds the one view field of CancellationActivity. The constructors find tv_sq_zx
 * under a root view, which defaults to the window's decor view, and fail if the view is missing or
 * is not a TextView. unbind clears the field again.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
    this.target = target;

    target.tv_sq_zx = Utils.findRequiredViewAsType(source, R.id.tv_sq_zx, "field 'tv_sq_zx'", TextView.class);
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sq_zx = null;
  }
}
