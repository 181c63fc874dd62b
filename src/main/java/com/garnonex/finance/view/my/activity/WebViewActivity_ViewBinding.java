/*
 * Binds WebViewActivity's progress bar and web view fields by resource id, and nulls them again on
 * unbind.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.pbBase = Utils.findRequiredViewAsType(source, R.id.pb_base, "field 'pbBase'", ProgressBar.class);
    target.baseWebview = Utils.findRequiredViewAsType(source, R.id.base_webview, "field 'baseWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding works only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbBase = null;
    target.baseWebview = null;
  }
}
