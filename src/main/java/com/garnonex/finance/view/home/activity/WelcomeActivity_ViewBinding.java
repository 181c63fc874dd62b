/*
 * Fills WelcomeActivity's five view fields from its layout and routes clicks on iv_button through
 * a debounced listener to click(); unbind() reverses all of this. The binding keeps the target and
 * the iv_button view so that the listener can be removed later.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.finance.R;
import com.garnonex.finance.widget.CustomVideoView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View ivButtonView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.video_welcome = Utils.findRequiredViewAsType(source, R.id.video_welcome, "field 'video_welcome'", CustomVideoView.class);
    target.vpStart = Utils.findRequiredViewAsType(source, R.id.vp_start, "field 'vpStart'", ViewPager.class);
    // The required-view lookups throw if an id is missing, so a layout without these ids fails at
    // bind time instead of leaving null fields.
    view = Utils.findRequiredView(source, R.id.iv_button, "field 'ivButton' and method 'click'");
    target.ivButton = Utils.castView(view, R.id.iv_button, "field 'ivButton'", ImageView.class);
    ivButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap is not taken as
    // both the first and the second press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStart = null;
    target.video_welcome = null;
    target.vpStart = null;
    target.ivButton = null;
    target.tvTimeStart = null;

    ivButtonView.setOnClickListener(null);
    ivButtonView = null;
  }
}
