/*
 * Connects the home screen's views to a HomeFragment: the constructor looks up each view by id in
 * the inflated layout and assigns it to the matching fragment field, and unbind sets every one of
 * those fields back to null. The two methods must stay paired, since each field filled in the
 * constructor needs a matching line in unbind. The target reference serves as the bound or cleared
 * flag, so unbind may be called only once.
 */
package com.garnonex.finance.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.garnonex.finance.R;
import com.garnonex.finance.widget.AutoCarousel;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class,
   * and the quoted field name appears in that error message, so a layout change that drops or
   * retypes one of these views fails here rather than later in the fragment.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.iv_isshow = Utils.findRequiredViewAsType(source, R.id.iv_isshow, "field 'iv_isshow'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The carousel type comes from the com.youth.banner library, so the layout must declare that
    // exact class at this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.home_cousser_list = Utils.findRequiredViewAsType(source, R.id.home_cousser_list, "field 'home_cousser_list'", RecyclerView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.rv_home_tab = Utils.findRequiredViewAsType(source, R.id.rv_home_tab, "field 'rv_home_tab'", RecyclerView.class);
    target.iv_ty_pic = Utils.findRequiredViewAsType(source, R.id.iv_ty_pic, "field 'iv_ty_pic'", ImageView.class);
    target.iv_progres = Utils.findRequiredViewAsType(source, R.id.iv_progres, "field 'iv_progres'", ImageView.class);
    target.tv_ty_title = Utils.findRequiredViewAsType(source, R.id.tv_ty_title, "field 'tv_ty_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.home_tj_list = Utils.findRequiredViewAsType(source, R.id.home_tj_list, "field 'home_tj_list'", RecyclerView.class);
    target.home_xw_list = Utils.findRequiredViewAsType(source, R.id.home_xw_list, "field 'home_xw_list'", RecyclerView.class);
    target.tv_open_gd = Utils.findRequiredViewAsType(source, R.id.tv_open_gd, "field 'tv_open_gd'", TextView.class);
    target.card_ty_course = Utils.findRequiredViewAsType(source, R.id.card_ty_course, "field 'card_ty_course'", CardView.class);
    target.tv_tj_gd = Utils.findRequiredViewAsType(source, R.id.tv_tj_gd, "field 'tv_tj_gd'", TextView.class);
    target.tv_news_gd = Utils.findRequiredViewAsType(source, R.id.tv_news_gd, "field 'tv_news_gd'", TextView.class);
    target.tv_home_qg = Utils.findRequiredViewAsType(source, R.id.tv_home_qg, "field 'tv_home_qg'", TextView.class);
    target.iv_home_logo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'iv_home_logo'", ImageView.class);
    target.tv_pop_title = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tv_pop_title'", TextView.class);
    target.tv_home_pay = Utils.findRequiredViewAsType(source, R.id.tv_home_pay, "field 'tv_home_pay'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rl_card_pop = Utils.findRequiredViewAsType(source, R.id.rl_card_pop, "field 'rl_card_pop'", RelativeLayout.class);
    // The refresh container is the app's own VerticalSwipeRefreshLayout, not the plain AndroidX
    // class, and the cast is checked against it.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", VerticalSwipeRefreshLayout.class);
    // The video player view comes from the Polyv video SDK, and the layout must use that view
    // class at this id.
    target.polyv_video_view = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'polyv_video_view'", PolyvVideoView.class);
    target.iv_video_sy_bt = Utils.findRequiredViewAsType(source, R.id.iv_video_sy_bt, "field 'iv_video_sy_bt'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rl_group_video = Utils.findRequiredViewAsType(source, R.id.rl_group_video, "field 'rl_group_video'", RelativeLayout.class);
    target.iv_isplay = Utils.findRequiredViewAsType(source, R.id.iv_isplay, "field 'iv_isplay'", ImageView.class);
    target.rl_group_bottom = Utils.findRequiredViewAsType(source, R.id.rl_group_bottom, "field 'rl_group_bottom'", RelativeLayout.class);
    target.iv_fd_bt = Utils.findRequiredViewAsType(source, R.id.iv_fd_bt, "field 'iv_fd_bt'", ImageView.class);
    // Three groups follow the same pattern (free, combat, recommend): a LinearLayout, a TextView
    // and a plain View; only the view presence is checked for the plain View, with no type check.
    target.ll_free = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'll_free'", LinearLayout.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.v_free = Utils.findRequiredView(source, R.id.v_free, "field 'v_free'");
    target.ll_combat = Utils.findRequiredViewAsType(source, R.id.ll_combat, "field 'll_combat'", LinearLayout.class);
    target.tv_combat = Utils.findRequiredViewAsType(source, R.id.tv_combat, "field 'tv_combat'", TextView.class);
    target.v_combat = Utils.findRequiredView(source, R.id.v_combat, "field 'v_combat'");
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.v_recommend = Utils.findRequiredView(source, R.id.v_recommend, "field 'v_recommend'");
    target.tv_change_a_batch = Utils.findRequiredViewAsType(source, R.id.tv_change_a_batch, "field 'tv_change_a_batch'", TextView.class);
    target.ll_ylc_info = Utils.findRequiredViewAsType(source, R.id.ll_ylc_info, "field 'll_ylc_info'", LinearLayout.class);
    target.iv_ylc_info = Utils.findRequiredViewAsType(source, R.id.iv_ylc_info, "field 'iv_ylc_info'", ImageView.class);
    // Bound last in the constructor, so it is also cleared last in unbind to keep the two lists
    // easy to compare.
    target.auto_banner = Utils.findRequiredViewAsType(source, R.id.auto_banner, "field 'auto_banner'", AutoCarousel.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the fragment's fields are
    // reset.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any second unbind fails at the check above instead of
    // nulling fields twice.
    this.target = null;

    // Nulling each field leaves the fragment holding no references to these views after unbind;
    // using any of them afterwards gives a NullPointerException.
    target.iv_isshow = null;
    target.tv_title = null;
    target.banner = null;
    target.home_cousser_list = null;
    target.rl_right = null;
    target.rv_home_tab = null;
    target.iv_ty_pic = null;
    target.iv_progres = null;
    target.tv_ty_title = null;
    target.tv_price = null;
    target.home_tj_list = null;
    target.home_xw_list = null;
    target.tv_open_gd = null;
    target.card_ty_course = null;
    target.tv_tj_gd = null;
    target.tv_news_gd = null;
    target.tv_home_qg = null;
    target.iv_home_logo = null;
    target.tv_pop_title = null;
    target.tv_home_pay = null;
    target.iv_close = null;
    target.rl_card_pop = null;
    target.swipe = null;
    target.polyv_video_view = null;
    target.iv_video_sy_bt = null;
    target.progressbar = null;
    target.rl_group_video = null;
    target.iv_isplay = null;
    target.rl_group_bottom = null;
    target.iv_fd_bt = null;
    target.ll_free = null;
    target.tv_free = null;
    target.v_free = null;
    target.ll_combat = null;
    target.tv_combat = null;
    target.v_combat = null;
    target.ll_recommend = null;
    target.tv_recommend = null;
    target.v_recommend = null;
    target.tv_change_a_batch = null;
    target.ll_ylc_info = null;
    target.iv_ylc_info = null;
    target.auto_banner = null;
  }
}
