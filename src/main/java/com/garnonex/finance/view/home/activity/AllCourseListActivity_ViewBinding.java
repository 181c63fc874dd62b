/*
 * Finds the views of an AllCourseListActivity by id, casts each to its field's type and stores it
 * on the activity, then clears those fields again in unbind.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class AllCourseListActivity_ViewBinding implements Unbinder {
  private AllCourseListActivity target;

  public AllCourseListActivity_ViewBinding(AllCourseListActivity target) {
    // With no explicit root, the lookup runs on the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllCourseListActivity_ViewBinding(AllCourseListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all five ids.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", VerticalSwipeRefreshLayout.class);
    target.rv_course_list = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rv_course_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCourseListActivity target = this.target;
    // unbind works once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to these views.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.swipe = null;
    target.rv_course_list = null;
  }
}
