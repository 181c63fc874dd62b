/*
 * ButterKnife binding for QuestionsFragment: the constructor finds rv_question_list in the
 * inflated view and assigns it to the fragment, and unbind clears it again.
 */
package com.garnonex.finance.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class QuestionsFragment_ViewBinding implements Unbinder {
  private QuestionsFragment target;

  public QuestionsFragment_ViewBinding(QuestionsFragment target, View source) {
    this.target = target;

    target.rv_question_list = Utils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'rv_question_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionsFragment target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_question_list = null;
  }
}
