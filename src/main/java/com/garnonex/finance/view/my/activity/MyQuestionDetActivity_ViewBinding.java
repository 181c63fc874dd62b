/*
 * Binds eleven views of MyQuestionDetActivity: iv_back and tv_title, the tv_score, tv_itemnum and
 * tv_answertime text views, the rv_question_item RecyclerView, and iv_card, rl_card_pop,
 * tv_pop_title, iv_close and tv_type. The one-argument constructor searches the decor view. Each
 * required lookup throws if its id is missing or its view has another type, so a layout change
 * that drops any of these ids fails at bind time rather than later.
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

public class MyQuestionDetActivity_ViewBinding implements Unbinder {
  private MyQuestionDetActivity target;

  public MyQuestionDetActivity_ViewBinding(MyQuestionDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionDetActivity_ViewBinding(MyQuestionDetActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_itemnum = Utils.findRequiredViewAsType(source, R.id.tv_itemnum, "field 'tv_itemnum'", TextView.class);
    target.tv_answertime = Utils.findRequiredViewAsType(source, R.id.tv_answertime, "field 'tv_answertime'", TextView.class);
    target.rv_question_item = Utils.findRequiredViewAsType(source, R.id.rv_question_item, "field 'rv_question_item'", RecyclerView.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.rl_card_pop = Utils.findRequiredViewAsType(source, R.id.rl_card_pop, "field 'rl_card_pop'", RelativeLayout.class);
    target.tv_pop_title = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tv_pop_title'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQuestionDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the eleven fields, so a repeated unbind is rejected by the check
    // above instead of doing the work again.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_score = null;
    target.tv_itemnum = null;
    target.tv_answertime = null;
    target.rv_question_item = null;
    target.iv_card = null;
    target.rl_card_pop = null;
    target.tv_pop_title = null;
    target.iv_close = null;
    target.tv_type = null;
  }
}
