/*
 * Binds CombatFragment's view fields to its layout. The constructor looks up each of the sixteen
 * views by id in the given root and assigns it to the matching field, and unbind clears them all.
 * Utils.findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * the wrong type, so the layout must contain every id listed here. unbind may be called only once
 * per binding.
 */
package com.garnonex.finance.view.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;

public class CombatFragment_ViewBinding implements Unbinder {
  private CombatFragment target;

  @UiThread
  public CombatFragment_ViewBinding(CombatFragment target, View source) {
    // target is kept only so that unbind can later clear its fields.
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_ylc_info = Utils.findRequiredViewAsType(source, R.id.ll_ylc_info, "field 'll_ylc_info'", LinearLayout.class);
    target.tv_yg_description = Utils.findRequiredViewAsType(source, R.id.tv_yg_description, "field 'tv_yg_description'", TextView.class);
    target.iv_yg_tec = Utils.findRequiredViewAsType(source, R.id.iv_yg_tec, "field 'iv_yg_tec'", ImageView.class);
    target.rv_yg_video = Utils.findRequiredViewAsType(source, R.id.rv_yg_video, "field 'rv_yg_video'", RecyclerView.class);
    target.ll_ranking_group = Utils.findRequiredViewAsType(source, R.id.ll_ranking_group, "field 'll_ranking_group'", LinearLayout.class);
    target.rv_ranking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rv_ranking'", RecyclerView.class);
    target.tv_latest_gd = Utils.findRequiredViewAsType(source, R.id.tv_latest_gd, "field 'tv_latest_gd'", TextView.class);
    target.tv_yg_gd = Utils.findRequiredViewAsType(source, R.id.tv_yg_gd, "field 'tv_yg_gd'", TextView.class);
    target.rv_latest = Utils.findRequiredViewAsType(source, R.id.rv_latest, "field 'rv_latest'", RecyclerView.class);
    target.rv_com_course = Utils.findRequiredViewAsType(source, R.id.rv_com_course, "field 'rv_com_course'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", VerticalSwipeRefreshLayout.class);
    target.rl_webviewgroup = Utils.findRequiredViewAsType(source, R.id.rl_webviewgroup, "field 'rl_webviewgroup'", RelativeLayout.class);
    target.iv_dms = Utils.findRequiredViewAsType(source, R.id.iv_dms, "field 'iv_dms'", ImageView.class);
    // The field is webView while the layout id is webview; the quoted text is the field name used
    // in the error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tv_latest_vip = Utils.findRequiredViewAsType(source, R.id.tv_latest_vip, "field 'tv_latest_vip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombatFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old views, so any use of them
    // before a new binding sees null.
    target.tv_title = null;
    target.ll_ylc_info = null;
    target.tv_yg_description = null;
    target.iv_yg_tec = null;
    target.rv_yg_video = null;
    target.ll_ranking_group = null;
    target.rv_ranking = null;
    target.tv_latest_gd = null;
    target.tv_yg_gd = null;
    target.rv_latest = null;
    target.rv_com_course = null;
    target.swipe = null;
    target.rl_webviewgroup = null;
    target.iv_dms = null;
    target.webView = null;
    target.tv_latest_vip = null;
  }
}
