/*
 * Binds seven views of a MticklingActivity to its fields by resource id, and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor does the lookups against any given root view. Each Butter Knife
 * findRequiredViewAsType call throws if the id is not under the root or the view is not the
 * requested class. unbind hands the fields back as null and works only once per binding.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MticklingActivity_ViewBinding implements Unbinder {
  private MticklingActivity target;

  /**
   * Using the decor view as the root lets every id set by the activity's content layout be found.
   */
  public MticklingActivity_ViewBinding(MticklingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MticklingActivity_ViewBinding(MticklingActivity target, View source) {
    this.target = target;

    // The field name and the id differ here: iv_common_back is filled from the view with id
    // iv_back.
    target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_common_back'", ImageView.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", Button.class);
    target.ed_frrdback = Utils.findRequiredViewAsType(source, R.id.ed_frrdback, "field 'ed_frrdback'", EditText.class);
    target.ed_frrdback_2 = Utils.findRequiredViewAsType(source, R.id.ed_frrdback_2, "field 'ed_frrdback_2'", EditText.class);
    target.tv_feed_len = Utils.findRequiredViewAsType(source, R.id.tv_feed_len, "field 'tv_feed_len'", TextView.class);
    target.ll_fell_show = Utils.findRequiredViewAsType(source, R.id.ll_fell_show, "field 'll_fell_show'", LinearLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    MticklingActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_common_back = null;
    target.bt_commit = null;
    target.ed_frrdback = null;
    target.ed_frrdback_2 = null;
    target.tv_feed_len = null;
    target.ll_fell_show = null;
    target.tv_msg = null;
  }
}
