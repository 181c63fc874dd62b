/*
 * Looks up the views of a LatestAllActivity by id, including a WebView and its container, casts
 * them and stores them on the activity. unbind clears them all again and can only be called once.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class LatestAllActivity_ViewBinding implements Unbinder {
  private LatestAllActivity target;

  public LatestAllActivity_ViewBinding(LatestAllActivity target) {
    // Starts from the decor view, which holds the content view once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LatestAllActivity_ViewBinding(LatestAllActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_latest = Utils.findRequiredViewAsType(source, R.id.rv_latest, "field 'rv_latest'", RecyclerView.class);
    target.tv_pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_pager'", TextView.class);
    target.tv_pagel = Utils.findRequiredViewAsType(source, R.id.tv_pagel, "field 'tv_pagel'", TextView.class);
    target.iv_dms = Utils.findRequiredViewAsType(source, R.id.iv_dms, "field 'iv_dms'", ImageView.class);
    target.rl_webviewgroup = Utils.findRequiredViewAsType(source, R.id.rl_webviewgroup, "field 'rl_webviewgroup'", RelativeLayout.class);
    // The id is webview in lowercase while the field is webView; both must keep these names.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LatestAllActivity target = this.target;
    // target is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references, the WebView included, lets the activity release these views.
    target.iv_back = null;
    target.tv_title = null;
    target.rv_latest = null;
    target.tv_pager = null;
    target.tv_pagel = null;
    target.iv_dms = null;
    target.rl_webviewgroup = null;
    target.webView = null;
  }
}
