/*
 * Connects the eight views OpenClassDetActivity uses to the fields of the same names, looking each
 * one up by its resource id under a root view. unbind() sets those fields back to null and clears
 * the stored activity, so one binding can be released only once.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class OpenClassDetActivity_ViewBinding implements Unbinder {
  private OpenClassDetActivity target;

  public OpenClassDetActivity_ViewBinding(OpenClassDetActivity target) {
    // With no root given, the activity window's decor view is used, so the whole content hierarchy
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OpenClassDetActivity_ViewBinding(OpenClassDetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field; so a changed layout fails here at bind time.
    target.iv_open_video_back = Utils.findRequiredViewAsType(source, R.id.iv_open_video_back, "field 'iv_open_video_back'", ImageView.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    target.ll_consulting = Utils.findRequiredViewAsType(source, R.id.ll_consulting, "field 'll_consulting'", LinearLayout.class);
    target.bt_course_promptly_sign = Utils.findRequiredViewAsType(source, R.id.bt_course_promptly_sign, "field 'bt_course_promptly_sign'", Button.class);
    target.iv_det_teacher_pic = Utils.findRequiredViewAsType(source, R.id.iv_det_teacher_pic, "field 'iv_det_teacher_pic'", ImageView.class);
    target.tv_det_techer_name = Utils.findRequiredViewAsType(source, R.id.tv_det_techer_name, "field 'tv_det_techer_name'", TextView.class);
    target.tv_det_techer_info = Utils.findRequiredViewAsType(source, R.id.tv_det_techer_info, "field 'tv_det_techer_info'", TextView.class);
    target.iv_open_det_pic = Utils.findRequiredViewAsType(source, R.id.iv_open_det_pic, "field 'iv_open_det_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    OpenClassDetActivity target = this.target;
    // A second unbind() fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open_video_back = null;
    target.iv_picture = null;
    target.ll_consulting = null;
    target.bt_course_promptly_sign = null;
    target.iv_det_teacher_pic = null;
    target.tv_det_techer_name = null;
    target.tv_det_techer_info = null;
    target.iv_open_det_pic = null;
  }
}
