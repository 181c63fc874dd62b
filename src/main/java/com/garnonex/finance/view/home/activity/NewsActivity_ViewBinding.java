/*
 * Finds the views of a NewsActivity by id, including three tab groups of layout, label and plain
 * View, and stores them on the activity. unbind clears all fourteen fields again. A missing id or
 * a view of the wrong type makes the binding throw.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the field's type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Each tab group consists of a RelativeLayout, a TextView and a View; the cj, lc and tz groups
    // follow the same pattern.
    target.rl_cj_news = Utils.findRequiredViewAsType(source, R.id.rl_cj_news, "field 'rl_cj_news'", RelativeLayout.class);
    target.tv_cj_news = Utils.findRequiredViewAsType(source, R.id.tv_cj_news, "field 'tv_cj_news'", TextView.class);
    // findRequiredView only checks that the id exists; the field is a plain View, so no type cast
    // is made.
    target.v_cj_news = Utils.findRequiredView(source, R.id.v_cj_news, "field 'v_cj_news'");
    target.rl_lc_news = Utils.findRequiredViewAsType(source, R.id.rl_lc_news, "field 'rl_lc_news'", RelativeLayout.class);
    target.tv_lc_news = Utils.findRequiredViewAsType(source, R.id.tv_lc_news, "field 'tv_lc_news'", TextView.class);
    target.v_lc_news = Utils.findRequiredView(source, R.id.v_lc_news, "field 'v_lc_news'");
    target.rl_tz_news = Utils.findRequiredViewAsType(source, R.id.rl_tz_news, "field 'rl_tz_news'", RelativeLayout.class);
    target.tv_tz_news = Utils.findRequiredViewAsType(source, R.id.tv_tz_news, "field 'tv_tz_news'", TextView.class);
    target.v_tz_news = Utils.findRequiredView(source, R.id.v_tz_news, "field 'v_tz_news'");
    // The list and the swipe layout are bound last; their order does not matter, since every
    // lookup is independent.
    target.rv_newslist = Utils.findRequiredViewAsType(source, R.id.rv_newslist, "field 'rv_newslist'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws, because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to all fourteen views.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rl_cj_news = null;
    target.tv_cj_news = null;
    target.v_cj_news = null;
    target.rl_lc_news = null;
    target.tv_lc_news = null;
    target.v_lc_news = null;
    target.rl_tz_news = null;
    target.tv_tz_news = null;
    target.v_tz_news = null;
    target.rv_newslist = null;
    target.swipe = null;
  }
}
