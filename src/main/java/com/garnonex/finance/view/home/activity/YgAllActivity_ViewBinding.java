/*
 * Finds the views of a YgAllActivity by id, including a WebView, its container, a list and two
 * paging labels, casts them and stores them on the activity. unbind clears the same eight fields
 * and can only be called once.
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

public class YgAllActivity_ViewBinding implements Unbinder {
  private YgAllActivity target;

  public YgAllActivity_ViewBinding(YgAllActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public YgAllActivity_ViewBinding(YgAllActivity target, View source) {
    this.target = target;

    // The id is webview while the field is webView; each lookup throws if the id is missing or of
    // the wrong type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.rv_latest = Utils.findRequiredViewAsType(source, R.id.rv_latest, "field 'rv_latest'", RecyclerView.class);
    target.iv_dms = Utils.findRequiredViewAsType(source, R.id.iv_dms, "field 'iv_dms'", ImageView.class);
    // The WebView's container is bound separately from the WebView itself.
    target.rl_webviewgroup = Utils.findRequiredViewAsType(source, R.id.rl_webviewgroup, "field 'rl_webviewgroup'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pagel = Utils.findRequiredViewAsType(source, R.id.tv_pagel, "field 'tv_pagel'", TextView.class);
    target.tv_pager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tv_pager'", TextView.class);
  }

  @Override
  public void unbind() {
    YgAllActivity target = this.target;
    // target is nulled here, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields, the WebView's included, drops the activity's references.
    target.webView = null;
    target.rv_latest = null;
    target.iv_dms = null;
    target.rl_webviewgroup = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_pagel = null;
    target.tv_pager = null;
  }
}
