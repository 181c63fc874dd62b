/*
 * Finds the search box, empty-state layout, list, swipe layout and buttons of a NewsSelectActivity
 * by id, casts them and stores them on the activity. unbind clears the same six fields and may
 * only be called once.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class NewsSelectActivity_ViewBinding implements Unbinder {
  private NewsSelectActivity target;

  public NewsSelectActivity_ViewBinding(NewsSelectActivity target) {
    // Starts the search at the decor view, which needs the content view set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsSelectActivity_ViewBinding(NewsSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the type differs.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The empty-state layout is required too, even if it is hidden.
    target.rl_nulldata = Utils.findRequiredViewAsType(source, R.id.rl_nulldata, "field 'rl_nulldata'", RelativeLayout.class);
    target.rv_newslist = Utils.findRequiredViewAsType(source, R.id.rv_newslist, "field 'rv_newslist'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", VerticalSwipeRefreshLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSelectActivity target = this.target;
    // target is cleared here, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.iv_back = null;
    target.et_search = null;
    target.rl_nulldata = null;
    target.rv_newslist = null;
    target.swipe = null;
    target.tv_right = null;
  }
}
