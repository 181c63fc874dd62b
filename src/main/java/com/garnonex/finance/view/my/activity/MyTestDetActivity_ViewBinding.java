/*
 * Binds the views of MyTestDetActivity for ButterKnife. The constructor looks up each id in the
 * given root view and writes the view into the matching activity field, and unbind sets those
 * fields back to null. The one-argument constructor uses the activity window's decor view as the
 * root.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;
import com.garnonex.finance.widget.RadarTestView;

public class MyTestDetActivity_ViewBinding implements Unbinder {
  private MyTestDetActivity target;

  public MyTestDetActivity_ViewBinding(MyTestDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTestDetActivity_ViewBinding(MyTestDetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another view type, and it names the
    // quoted field in the message, so layout ids and field types must stay in step.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.radarview = Utils.findRequiredViewAsType(source, R.id.radarview, "field 'radarview'", RadarTestView.class);
    target.tv_test_title = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tv_test_title'", TextView.class);
    target.tv_test_itemnum = Utils.findRequiredViewAsType(source, R.id.tv_test_itemnum, "field 'tv_test_itemnum'", TextView.class);
    target.tv_test_exam_time = Utils.findRequiredViewAsType(source, R.id.tv_test_exam_time, "field 'tv_test_exam_time'", TextView.class);
    target.tv_examdesc = Utils.findRequiredViewAsType(source, R.id.tv_examdesc, "field 'tv_examdesc'", TextView.class);
    target.tv_examdesc_title = Utils.findRequiredViewAsType(source, R.id.tv_examdesc_title, "field 'tv_examdesc_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call sees null and throws instead of
    // running again.
    MyTestDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.radarview = null;
    target.tv_test_title = null;
    target.tv_test_itemnum = null;
    target.tv_test_exam_time = null;
    target.tv_examdesc = null;
    target.tv_examdesc_title = null;
  }
}
