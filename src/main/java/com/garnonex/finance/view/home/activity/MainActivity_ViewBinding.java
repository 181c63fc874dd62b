/*
 * Finds the radio buttons, radio group and root layout of a MainActivity by id and stores them on
 * the activity, then clears them in unbind.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type than the field.
    target.rd_daily = Utils.findRequiredViewAsType(source, R.id.rd_daily, "field 'rd_daily'", RadioButton.class);
    target.rd_homef2 = Utils.findRequiredViewAsType(source, R.id.rd_homef2, "field 'rd_homef2'", RadioButton.class);
    target.rg_oper = Utils.findRequiredViewAsType(source, R.id.rg_oper, "field 'rg_oper'", RadioGroup.class);
    target.home_parent = Utils.findRequiredViewAsType(source, R.id.home_parent, "field 'home_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind runs once; a repeat call throws because target is already null.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rd_daily = null;
    target.rd_homef2 = null;
    target.rg_oper = null;
    target.home_parent = null;
  }
}
