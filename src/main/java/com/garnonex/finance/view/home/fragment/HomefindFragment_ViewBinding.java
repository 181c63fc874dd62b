/*
 * Connects the discovery-style home layout's views to a HomefindFragment: the constructor looks up
 * each view by id in the inflated layout and stores it in the matching fragment field, and unbind
 * sets each of those fields back to null. Every field assigned in the constructor has a partner
 * line in unbind, and the two lists must change together. The target reference doubles as the
 * bound state, so unbind can run only once per binding.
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
import com.youth.banner.Banner;

public class HomefindFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, where a null value marks the bindings as
   * already cleared.
   */
  private HomefindFragment target;

  /**
   * Any id missing from source, or bound to a view of another class, makes its lookup throw with
   * the quoted field name in the message, so the layout and these fields must agree.
   */
  public HomefindFragment_ViewBinding(HomefindFragment target, View source) {
    this.target = target;

    target.iv_isshow = Utils.findRequiredViewAsType(source, R.id.iv_isshow, "field 'iv_isshow'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The carousel is the com.youth.banner Banner class, and the type check requires the layout to
    // declare it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.home_cousser_list = Utils.findRequiredViewAsType(source, R.id.home_cousser_list, "field 'home_cousser_list'", RecyclerView.class);
    target.rv_goodcourse_list = Utils.findRequiredViewAsType(source, R.id.rv_goodcourse_list, "field 'rv_goodcourse_list'", RecyclerView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.rv_home_tab = Utils.findRequiredViewAsType(source, R.id.rv_home_tab, "field 'rv_home_tab'", RecyclerView.class);
    target.home_xw_list = Utils.findRequiredViewAsType(source, R.id.home_xw_list, "field 'home_xw_list'", RecyclerView.class);
    target.tv_open_gd = Utils.findRequiredViewAsType(source, R.id.tv_open_gd, "field 'tv_open_gd'", TextView.class);
    target.tv_news_gd = Utils.findRequiredViewAsType(source, R.id.tv_news_gd, "field 'tv_news_gd'", TextView.class);
    target.tv_gushi_gd = Utils.findRequiredViewAsType(source, R.id.tv_gushi_gd, "field 'tv_gushi_gd'", TextView.class);
    target.tv_jj_gd = Utils.findRequiredViewAsType(source, R.id.tv_jj_gd, "field 'tv_jj_gd'", TextView.class);
    target.tv_dt_gd = Utils.findRequiredViewAsType(source, R.id.tv_dt_gd, "field 'tv_dt_gd'", TextView.class);
    target.tv_pop_title = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tv_pop_title'", TextView.class);
    target.tv_home_pay = Utils.findRequiredViewAsType(source, R.id.tv_home_pay, "field 'tv_home_pay'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rl_card_pop = Utils.findRequiredViewAsType(source, R.id.rl_card_pop, "field 'rl_card_pop'", RelativeLayout.class);
    // The refresh container must be the app's VerticalSwipeRefreshLayout, not the stock AndroidX
    // class.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", VerticalSwipeRefreshLayout.class);
    target.ll_ylc_info = Utils.findRequiredViewAsType(source, R.id.ll_ylc_info, "field 'll_ylc_info'", LinearLayout.class);
    // Several separate RecyclerViews are bound here, and each needs its own layout manager and
    // adapter set by the fragment before it shows items.
    target.rv_yj_gushi = Utils.findRequiredViewAsType(source, R.id.rv_yj_gushi, "field 'rv_yj_gushi'", RecyclerView.class);
    target.home_lc_course_list = Utils.findRequiredViewAsType(source, R.id.home_lc_course_list, "field 'home_lc_course_list'", RecyclerView.class);
    target.home_ty_course_list = Utils.findRequiredViewAsType(source, R.id.home_ty_course_list, "field 'home_ty_course_list'", RecyclerView.class);
    target.rv_dt_list = Utils.findRequiredViewAsType(source, R.id.rv_dt_list, "field 'rv_dt_list'", RecyclerView.class);
    target.rv_jj_list = Utils.findRequiredViewAsType(source, R.id.rv_jj_list, "field 'rv_jj_list'", RecyclerView.class);
    target.tv_yj_description = Utils.findRequiredViewAsType(source, R.id.tv_yj_description, "field 'tv_yj_description'", TextView.class);
    target.iv_home_cover = Utils.findRequiredViewAsType(source, R.id.iv_home_cover, "field 'iv_home_cover'", ImageView.class);
    target.tv_home_title = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tv_home_title'", TextView.class);
    target.tv_updatetime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'tv_updatetime'", TextView.class);
    target.tv_goodnum = Utils.findRequiredViewAsType(source, R.id.tv_goodnum, "field 'tv_goodnum'", TextView.class);
    target.tv_clicknum = Utils.findRequiredViewAsType(source, R.id.tv_clicknum, "field 'tv_clicknum'", TextView.class);
    target.tv_favornum = Utils.findRequiredViewAsType(source, R.id.tv_favornum, "field 'tv_favornum'", TextView.class);
    target.iv_zj = Utils.findRequiredViewAsType(source, R.id.iv_zj, "field 'iv_zj'", ImageView.class);
    // This view and the one below are bound under different ids and types (ImageView and
    // RelativeLayout), so each must exist in the layout with that class.
    target.iv_qiwei_close = Utils.findRequiredViewAsType(source, R.id.iv_qiwei_close, "field 'iv_qiwei_close'", ImageView.class);
    target.rl_zj = Utils.findRequiredViewAsType(source, R.id.rl_zj, "field 'rl_zj'", RelativeLayout.class);
    target.iv_yj_tec = Utils.findRequiredViewAsType(source, R.id.iv_yj_tec, "field 'iv_yj_tec'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so the target field can be cleared before the fragment's fields are
    // reset.
    HomefindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields makes a second unbind throw at the check
    // above.
    this.target = null;

    // After these assignments the fragment holds none of these views, and any later access through
    // these fields gives a NullPointerException.
    target.iv_isshow = null;
    target.tv_title = null;
    target.banner = null;
    target.home_cousser_list = null;
    target.rv_goodcourse_list = null;
    target.rl_right = null;
    target.rv_home_tab = null;
    target.home_xw_list = null;
    target.tv_open_gd = null;
    target.tv_news_gd = null;
    target.tv_gushi_gd = null;
    target.tv_jj_gd = null;
    target.tv_dt_gd = null;
    target.tv_pop_title = null;
    target.tv_home_pay = null;
    target.iv_close = null;
    target.rl_card_pop = null;
    target.swipe = null;
    target.ll_ylc_info = null;
    target.rv_yj_gushi = null;
    target.home_lc_course_list = null;
    target.home_ty_course_list = null;
    target.rv_dt_list = null;
    target.rv_jj_list = null;
    target.tv_yj_description = null;
    target.iv_home_cover = null;
    target.tv_home_title = null;
    target.tv_updatetime = null;
    target.tv_goodnum = null;
    target.tv_clicknum = null;
    target.tv_favornum = null;
    target.iv_zj = null;
    target.iv_qiwei_close = null;
    target.rl_zj = null;
    target.iv_yj_tec = null;
  }
}
