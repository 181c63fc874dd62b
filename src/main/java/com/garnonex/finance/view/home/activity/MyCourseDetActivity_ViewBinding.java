/*
 * Binds the ten @BindView fields of MyCourseDetActivity to views under a root view, and clears
 * them again. The one-argument constructor uses the window's decor view as that root. Each lookup
 * fails when a view is missing or has the wrong type, and unbind nulls every field exactly once.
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

public class MyCourseDetActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; the null left behind afterwards is how a second unbind is detected.
   */
  private MyCourseDetActivity target;

  public MyCourseDetActivity_ViewBinding(MyCourseDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException when the id is absent under source or the
   * view is not of the expected class, and it names the quoted field in the message.
   */
  public MyCourseDetActivity_ViewBinding(MyCourseDetActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_det_title = Utils.findRequiredViewAsType(source, R.id.tv_det_title, "field 'tv_det_title'", TextView.class);
    target.tv_techer = Utils.findRequiredViewAsType(source, R.id.tv_techer, "field 'tv_techer'", TextView.class);
    target.tv_zhou = Utils.findRequiredViewAsType(source, R.id.tv_zhou, "field 'tv_zhou'", TextView.class);
    target.rv_course_stud = Utils.findRequiredViewAsType(source, R.id.rv_course_stud, "field 'rv_course_stud'", RecyclerView.class);
    target.iv_det_picture = Utils.findRequiredViewAsType(source, R.id.iv_det_picture, "field 'iv_det_picture'", ImageView.class);
    target.rl_null_data = Utils.findRequiredViewAsType(source, R.id.rl_null_data, "field 'rl_null_data'", RelativeLayout.class);
    target.tv_ml_ts = Utils.findRequiredViewAsType(source, R.id.tv_ml_ts, "field 'tv_ml_ts'", TextView.class);
    target.tv_add_techer_vx = Utils.findRequiredViewAsType(source, R.id.tv_add_techer_vx, "field 'tv_add_techer_vx'", TextView.class);
    target.rl_add_wx = Utils.findRequiredViewAsType(source, R.id.rl_add_wx, "field 'rl_add_wx'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes a repeated call fail with IllegalStateException before any field
   * is touched.
   */
  @Override
  public void unbind() {
    MyCourseDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_det_title = null;
    target.tv_techer = null;
    target.tv_zhou = null;
    target.rv_course_stud = null;
    target.iv_det_picture = null;
    target.rl_null_data = null;
    target.tv_ml_ts = null;
    target.tv_add_techer_vx = null;
    target.rl_add_wx = null;
  }
}
