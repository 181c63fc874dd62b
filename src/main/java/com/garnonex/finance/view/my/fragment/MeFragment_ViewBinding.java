/*
 * Fills 25 view fields of MeFragment with views looked up by id in a given view tree, and clears
 * those same fields again in unbind. The constructor performs all lookups eagerly, so the binding
 * exists only if every view is found. The stored target is what links the two calls: unbind uses
 * it to reach the fragment, then drops it, so each binding can be unbound once.
 */
package com.garnonex.finance.view.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * There is no one-argument form here, so the caller must supply the fragment's inflated view.
   * Each lookup throws when its id is missing from source or the view has another class; the name
   * string appears in that error message.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    // Kept so unbind can reach the same fragment later; a null value marks the binding as already
    // cleared.
    this.target = target;

    target.iv_isshow = Utils.findRequiredViewAsType(source, R.id.iv_isshow, "field 'iv_isshow'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    // Bound as a plain View with no class check, so any view type with this id is accepted.
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.me_rl_info = Utils.findRequiredViewAsType(source, R.id.me_rl_info, "field 'me_rl_info'", RelativeLayout.class);
    target.me_tv_name = Utils.findRequiredViewAsType(source, R.id.me_tv_name, "field 'me_tv_name'", TextView.class);
    target.iv_students_icon = Utils.findRequiredViewAsType(source, R.id.iv_students_icon, "field 'iv_students_icon'", ImageView.class);
    target.my_setting = Utils.findRequiredViewAsType(source, R.id.my_setting, "field 'my_setting'", RelativeLayout.class);
    target.my_jy_setting = Utils.findRequiredViewAsType(source, R.id.my_jy_setting, "field 'my_jy_setting'", RelativeLayout.class);
    target.my_card = Utils.findRequiredViewAsType(source, R.id.my_card, "field 'my_card'", RelativeLayout.class);
    target.my_test = Utils.findRequiredViewAsType(source, R.id.my_test, "field 'my_test'", RelativeLayout.class);
    target.my_question = Utils.findRequiredViewAsType(source, R.id.my_question, "field 'my_question'", RelativeLayout.class);
    target.my_certificate = Utils.findRequiredViewAsType(source, R.id.my_certificate, "field 'my_certificate'", RelativeLayout.class);
    target.my_thehelpcenter = Utils.findRequiredViewAsType(source, R.id.my_thehelpcenter, "field 'my_thehelpcenter'", RelativeLayout.class);
    target.my_contactit = Utils.findRequiredViewAsType(source, R.id.my_contactit, "field 'my_contactit'", RelativeLayout.class);
    target.my_feedback = Utils.findRequiredViewAsType(source, R.id.my_feedback, "field 'my_feedback'", RelativeLayout.class);
    target.iv_upname = Utils.findRequiredViewAsType(source, R.id.iv_upname, "field 'iv_upname'", ImageView.class);
    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    target.tv_classes_tag = Utils.findRequiredViewAsType(source, R.id.tv_classes_tag, "field 'tv_classes_tag'", TextView.class);
    target.id_tv_learning = Utils.findRequiredViewAsType(source, R.id.id_tv_learning, "field 'id_tv_learning'", TextView.class);
    target.tv_goodnum = Utils.findRequiredViewAsType(source, R.id.tv_goodnum, "field 'tv_goodnum'", TextView.class);
    target.tv_favornum = Utils.findRequiredViewAsType(source, R.id.tv_favornum, "field 'tv_favornum'", TextView.class);
    target.ll_my_goodnum = Utils.findRequiredViewAsType(source, R.id.ll_my_goodnum, "field 'll_my_goodnum'", LinearLayout.class);
    target.ll_my_favornum = Utils.findRequiredViewAsType(source, R.id.ll_my_favornum, "field 'll_my_favornum'", LinearLayout.class);
    // This is the last lookup, so a failure here happens after all the earlier fields were already
    // assigned.
    target.rl_my_order = Utils.findRequiredViewAsType(source, R.id.rl_my_order, "field 'rl_my_order'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a repeated call trips the check above.
    this.target = null;

    // Every field assigned in the constructor is reset here, so the fragment holds no view
    // references afterwards; any fragment code that touches these fields after unbind gets null.
    target.iv_isshow = null;
    target.tv_title = null;
    target.rl_right = null;
    target.v_top = null;
    target.me_rl_info = null;
    target.me_tv_name = null;
    target.iv_students_icon = null;
    target.my_setting = null;
    target.my_jy_setting = null;
    target.my_card = null;
    target.my_test = null;
    target.my_question = null;
    target.my_certificate = null;
    target.my_thehelpcenter = null;
    target.my_contactit = null;
    target.my_feedback = null;
    target.iv_upname = null;
    target.tv_userid = null;
    target.tv_classes_tag = null;
    target.id_tv_learning = null;
    target.tv_goodnum = null;
    target.tv_favornum = null;
    target.ll_my_goodnum = null;
    target.ll_my_favornum = null;
    target.rl_my_order = null;
  }
}
