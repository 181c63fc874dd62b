/*
 * Assigns each view field of a TestActivity from the view of matching id under a root view, and
 * later sets them all back to null.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set for the
   * lookups to succeed.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, naming the field in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.test_vp = Utils.findRequiredViewAsType(source, R.id.test_vp, "field 'test_vp'", ViewPager.class);
    target.tv_vp_index = Utils.findRequiredViewAsType(source, R.id.tv_vp_index, "field 'tv_vp_index'", TextView.class);
    target.tv_commit_paper = Utils.findRequiredViewAsType(source, R.id.tv_commit_paper, "field 'tv_commit_paper'", TextView.class);
    target.tv_itemnum = Utils.findRequiredViewAsType(source, R.id.tv_itemnum, "field 'tv_itemnum'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.rl_card_pop = Utils.findRequiredViewAsType(source, R.id.rl_card_pop, "field 'rl_card_pop'", RelativeLayout.class);
    target.tv_pop_score = Utils.findRequiredViewAsType(source, R.id.tv_pop_score, "field 'tv_pop_score'", TextView.class);
    target.tv_look_det = Utils.findRequiredViewAsType(source, R.id.tv_look_det, "field 'tv_look_det'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  /**
   * Clears target before nulling the fields, so a second call finds null and throws instead of
   * unbinding twice.
   */
  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.progressbar = null;
    target.test_vp = null;
    target.tv_vp_index = null;
    target.tv_commit_paper = null;
    target.tv_itemnum = null;
    target.tv_times = null;
    target.rl_card_pop = null;
    target.tv_pop_score = null;
    target.tv_look_det = null;
    target.iv_close = null;
  }
}
