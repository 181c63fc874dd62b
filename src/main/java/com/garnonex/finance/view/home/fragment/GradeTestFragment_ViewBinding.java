/*
 * Attaches the question title TextView and the options RecyclerView from an inflated view to a
 * GradeTestFragment, and unbind clears both again; it works only once, because the first call
 * drops the target and any later call throws.
 */
package com.garnonex.finance.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class GradeTestFragment_ViewBinding implements Unbinder {
  private GradeTestFragment target;

  public GradeTestFragment_ViewBinding(GradeTestFragment target, View source) {
    this.target = target;

    target.tv_question_names = Utils.findRequiredViewAsType(source, R.id.tv_question_names, "field 'tv_question_names'", TextView.class);
    target.rv_detitem = Utils.findRequiredViewAsType(source, R.id.rv_detitem, "field 'rv_detitem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GradeTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question_names = null;
    target.rv_detitem = null;
  }
}
