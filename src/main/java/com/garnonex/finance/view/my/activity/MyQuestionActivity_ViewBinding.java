/*
 * Connects MyQuestionActivity's fourteen view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view;
 * the two-argument one searches a given root. Each lookup uses ButterKnife's required-view
 * helpers, which throw if the id is missing or the view has the wrong type, naming the field in
 * the message.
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

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    // Searches the whole window, so the activity's content layout must be set before this runs or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_me_lx = Utils.findRequiredViewAsType(source, R.id.rl_me_lx, "field 'rl_me_lx'", RelativeLayout.class);
    target.tv_me_lx = Utils.findRequiredViewAsType(source, R.id.tv_me_lx, "field 'tv_me_lx'", TextView.class);
    // v_me_lx and v_st are plain View fields, so no cast to a narrower type is checked.
    target.v_me_lx = Utils.findRequiredView(source, R.id.v_me_lx, "field 'v_me_lx'");
    target.rl_st = Utils.findRequiredViewAsType(source, R.id.rl_st, "field 'rl_st'", RelativeLayout.class);
    target.tv_st = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'tv_st'", TextView.class);
    target.v_st = Utils.findRequiredView(source, R.id.v_st, "field 'v_st'");
    target.rv_question_list = Utils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'rv_question_list'", RecyclerView.class);
    target.rl_null_data = Utils.findRequiredViewAsType(source, R.id.rl_null_data, "field 'rl_null_data'", RelativeLayout.class);
    target.tv_pop_title = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tv_pop_title'", TextView.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.rl_card_pop = Utils.findRequiredViewAsType(source, R.id.rl_card_pop, "field 'rl_card_pop'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQuestionActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped first, so the activity can be freed even while this
    // binder object is still held.
    this.target = null;

    // After unbind, any callback that touches one of these fields sees null.
    target.iv_back = null;
    target.tv_title = null;
    target.rl_me_lx = null;
    target.tv_me_lx = null;
    target.v_me_lx = null;
    target.rl_st = null;
    target.tv_st = null;
    target.v_st = null;
    target.rv_question_list = null;
    target.rl_null_data = null;
    target.tv_pop_title = null;
    target.iv_card = null;
    target.rl_card_pop = null;
    target.iv_close = null;
  }
}
