/*
 * Binds the views of a layout to fields of a FindFragment and clears them again. The constructor
 * looks up each view by id under the given root view and stores it, cast to the field's type, in
 * the matching field. Later, unbind sets the same fields to null and drops the link to the
 * fragment. Unbind may run only once per binding.
 */
package com.garnonex.finance.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private FindFragment target;

  /**
   * The source view must already contain every listed id, because each lookup is required and none
   * is optional.
   */
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type. The quoted
    // string names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.iv_isshow = Utils.findRequiredViewAsType(source, R.id.iv_isshow, "field 'iv_isshow'", ImageView.class);
    target.rv_today_openl_list = Utils.findRequiredViewAsType(source, R.id.rv_today_openl_list, "field 'rv_today_openl_list'", RecyclerView.class);
    target.rv_my_course = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'rv_my_course'", RecyclerView.class);
    target.tv_gd_course = Utils.findRequiredViewAsType(source, R.id.tv_gd_course, "field 'tv_gd_course'", TextView.class);
    target.ll_today_group = Utils.findRequiredViewAsType(source, R.id.ll_today_group, "field 'll_today_group'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_null_course = Utils.findRequiredViewAsType(source, R.id.ll_null_course, "field 'll_null_course'", LinearLayout.class);
    target.tv_yk = Utils.findRequiredViewAsType(source, R.id.tv_yk, "field 'tv_yk'", TextView.class);
    target.ll_null_data = Utils.findRequiredViewAsType(source, R.id.ll_null_data, "field 'll_null_data'", LinearLayout.class);
    target.ll_null_xinshou_data = Utils.findRequiredViewAsType(source, R.id.ll_null_xinshou_data, "field 'll_null_xinshou_data'", LinearLayout.class);
    target.rv_find_course_list = Utils.findRequiredViewAsType(source, R.id.rv_find_course_list, "field 'rv_find_course_list'", RecyclerView.class);
    target.rv_xinshou_course_list = Utils.findRequiredViewAsType(source, R.id.rv_xinshou_course_list, "field 'rv_xinshou_course_list'", RecyclerView.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    target.rv_licaifudao_list = Utils.findRequiredViewAsType(source, R.id.rv_licaifudao_list, "field 'rv_licaifudao_list'", RecyclerView.class);
    // Lookups run in field order, so the first missing view stops the constructor and leaves the
    // later fields unset.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Guards against calling unbind twice. The first call nulls target, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the fragment.
    this.target = null;

    // Nulling each view field lets the views be released while the fragment object lives on.
    target.tv_title = null;
    target.rl_right = null;
    target.iv_isshow = null;
    target.rv_today_openl_list = null;
    target.rv_my_course = null;
    target.tv_gd_course = null;
    target.ll_today_group = null;
    target.tv_top_title = null;
    target.ll_null_course = null;
    target.tv_yk = null;
    target.ll_null_data = null;
    target.ll_null_xinshou_data = null;
    target.rv_find_course_list = null;
    target.rv_xinshou_course_list = null;
    target.tv_kefu = null;
    target.rv_licaifudao_list = null;
    // The fields cleared here must mirror the constructor's assignments exactly, or a view
    // reference would outlive unbind.
    target.swipe = null;
  }
}
