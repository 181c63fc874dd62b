/*
 * Wires four views of WebViewKfActivity to its fields by id and releases them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Each lookup throws if the id is missing or the view has another type. unbind clears
 * this.target first, so a second call fails with IllegalStateException instead of touching the
 * activity again.
 */
package com.garnonex.finance.view.home.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class WebViewKfActivity_ViewBinding implements Unbinder {
  private WebViewKfActivity target;

  public WebViewKfActivity_ViewBinding(WebViewKfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewKfActivity_ViewBinding(WebViewKfActivity target, View source) {
    this.target = target;

    target.webViewkf = Utils.findRequiredViewAsType(source, R.id.kf_web_view, "field 'webViewkf'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewKfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewkf = null;
    target.tv_title = null;
    target.rl_right = null;
    target.iv_back = null;
  }
}
