/*
 * Binds the grid view of Collection2Activity to its field for the view-binding library and clears
 * that field again on unbind.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class Collection2Activity_ViewBinding implements Unbinder {
  private Collection2Activity target;

  @UiThread
  public Collection2Activity_ViewBinding(Collection2Activity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Collection2Activity_ViewBinding(Collection2Activity target, View source) {
    this.target = target;

    // The lookup throws an exception naming the field if the view is missing or of another type.
    target.rv_exam_list = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rv_exam_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Collection2Activity target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_exam_list = null;
  }
}
