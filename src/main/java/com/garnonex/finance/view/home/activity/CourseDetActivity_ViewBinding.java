/*
 * Connects each view field of CourseDetActivity to the view with the matching id under a root
 * view, and later clears them again. The constructors look up every id once as a required view and
 * cast it to the field's type where the field is not a plain View. unbind sets every field back to
 * null and can run only once for each binding, because it clears its own target first.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class CourseDetActivity_ViewBinding implements Unbinder {
  private CourseDetActivity target;

  public CourseDetActivity_ViewBinding(CourseDetActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetActivity_ViewBinding(CourseDetActivity target, View source) {
    // The activity is kept here only so that unbind can clear its fields later.
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong class, makes the helper throw,
    // and the quoted field name appears in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_det_title = Utils.findRequiredViewAsType(source, R.id.tv_det_title, "field 'tv_det_title'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_isbuy = Utils.findRequiredViewAsType(source, R.id.tv_isbuy, "field 'tv_isbuy'", TextView.class);
    target.rl_js_course = Utils.findRequiredViewAsType(source, R.id.rl_js_course, "field 'rl_js_course'", RelativeLayout.class);
    target.tv_js_course = Utils.findRequiredViewAsType(source, R.id.tv_js_course, "field 'tv_js_course'", TextView.class);
    // The three tab indicator views are bound as plain View, so no cast is applied to them.
    target.v_js_course = Utils.findRequiredView(source, R.id.v_js_course, "field 'v_js_course'");
    target.rl_ml_course = Utils.findRequiredViewAsType(source, R.id.rl_ml_course, "field 'rl_ml_course'", RelativeLayout.class);
    target.tv_ml_course = Utils.findRequiredViewAsType(source, R.id.tv_ml_course, "field 'tv_ml_course'", TextView.class);
    target.v_ml_course = Utils.findRequiredView(source, R.id.v_ml_course, "field 'v_ml_course'");
    target.rl_ml_videocourse = Utils.findRequiredViewAsType(source, R.id.rl_ml_videocourse, "field 'rl_ml_videocourse'", RelativeLayout.class);
    target.tv_ml_videocourse = Utils.findRequiredViewAsType(source, R.id.tv_ml_videocourse, "field 'tv_ml_videocourse'", TextView.class);
    target.v_ml_videocourse = Utils.findRequiredView(source, R.id.v_ml_videocourse, "field 'v_ml_videocourse'");
    target.iv_introduction = Utils.findRequiredViewAsType(source, R.id.iv_introduction, "field 'iv_introduction'", ImageView.class);
    target.nestscro = Utils.findRequiredViewAsType(source, R.id.nestscro, "field 'nestscro'", NestedScrollView.class);
    target.rv_ml_list = Utils.findRequiredViewAsType(source, R.id.rv_ml_list, "field 'rv_ml_list'", RecyclerView.class);
    target.ll_course_ml = Utils.findRequiredViewAsType(source, R.id.ll_course_ml, "field 'll_course_ml'", LinearLayout.class);
    target.iv_det_picture = Utils.findRequiredViewAsType(source, R.id.iv_det_picture, "field 'iv_det_picture'", ImageView.class);
    target.iv_is_shitin = Utils.findRequiredViewAsType(source, R.id.iv_is_shitin, "field 'iv_is_shitin'", ImageView.class);
    target.iv_is_shitin1 = Utils.findRequiredViewAsType(source, R.id.iv_is_shitin1, "field 'iv_is_shitin1'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseDetActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds references to its views after
    // unbind.
    target.iv_back = null;
    target.tv_det_title = null;
    target.tv_introduction = null;
    target.tv_price = null;
    target.tv_isbuy = null;
    target.rl_js_course = null;
    target.tv_js_course = null;
    target.v_js_course = null;
    target.rl_ml_course = null;
    target.tv_ml_course = null;
    target.v_ml_course = null;
    target.rl_ml_videocourse = null;
    target.tv_ml_videocourse = null;
    target.v_ml_videocourse = null;
    target.iv_introduction = null;
    target.nestscro = null;
    target.rv_ml_list = null;
    target.ll_course_ml = null;
    target.iv_det_picture = null;
    target.iv_is_shitin = null;
    target.iv_is_shitin1 = null;
  }
}
