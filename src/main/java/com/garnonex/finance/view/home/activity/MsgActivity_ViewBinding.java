/*
 * Assigns MsgActivity's ButterKnife-annotated view fields by looking up each id, and clears them
 * on unbind. The one-argument constructor searches the activity window's decor view, so it must
 * run after the content layout is set. unbind works only once per binding.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  public MsgActivity_ViewBinding(MsgActivity target) {
    // Uses the decor view as the search root, so every id must be in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_isnotificat = Utils.findRequiredViewAsType(source, R.id.rl_isnotificat, "field 'rl_isnotificat'", RelativeLayout.class);
    target.tv_open_tonzhi = Utils.findRequiredViewAsType(source, R.id.tv_open_tonzhi, "field 'tv_open_tonzhi'", TextView.class);
    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.rl_me_msg = Utils.findRequiredViewAsType(source, R.id.rl_me_msg, "field 'rl_me_msg'", RelativeLayout.class);
    target.tv_me_msg = Utils.findRequiredViewAsType(source, R.id.tv_me_msg, "field 'tv_me_msg'", TextView.class);
    // v_me_msg and v_system are plain View fields, so findRequiredView needs no type check.
    target.v_me_msg = Utils.findRequiredView(source, R.id.v_me_msg, "field 'v_me_msg'");
    target.rl_system_msg = Utils.findRequiredViewAsType(source, R.id.rl_system_msg, "field 'rl_system_msg'", RelativeLayout.class);
    target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tv_system'", TextView.class);
    target.v_system = Utils.findRequiredView(source, R.id.v_system, "field 'v_system'");
    target.rl_null_data = Utils.findRequiredViewAsType(source, R.id.rl_null_data, "field 'rl_null_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null removes the activity's references to its views once unbound.
    target.tv_title = null;
    target.iv_back = null;
    target.rl_isnotificat = null;
    target.tv_open_tonzhi = null;
    target.rv_msglist = null;
    target.rl_me_msg = null;
    target.tv_me_msg = null;
    target.v_me_msg = null;
    target.rl_system_msg = null;
    target.tv_system = null;
    target.v_system = null;
    target.rl_null_data = null;
  }
}
