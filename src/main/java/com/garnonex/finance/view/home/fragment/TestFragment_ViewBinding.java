/*
 * ButterKnife binding for TestFragment. The constructor assigns seven views from the inflated
 * layout: two TextViews, a RecyclerView, a RelativeLayout, two ImageViews and a ProgressBar.
 * unbind nulls the same seven fields.
 */
package com.garnonex.finance.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  /**
   * findRequiredViewAsType throws if any id is missing in source or if its view has another type,
   * so source must be the fragment's inflated root.
   */
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.test_fragment_tv_title = Utils.findRequiredViewAsType(source, R.id.test_fragment_tv_title, "field 'test_fragment_tv_title'", TextView.class);
    target.rv_test_item = Utils.findRequiredViewAsType(source, R.id.rv_test_item, "field 'rv_test_item'", RecyclerView.class);
    target.rl_audio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rl_audio'", RelativeLayout.class);
    target.tv_min_video_time = Utils.findRequiredViewAsType(source, R.id.tv_min_video_time, "field 'tv_min_video_time'", TextView.class);
    target.iv_paly = Utils.findRequiredViewAsType(source, R.id.iv_paly, "field 'iv_paly'", ImageView.class);
    target.iv_stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'iv_stop'", ImageView.class);
    target.mediaprogressbar = Utils.findRequiredViewAsType(source, R.id.mediaprogressbar, "field 'mediaprogressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These seven nulls mirror the seven constructor assignments one for one.
    target.test_fragment_tv_title = null;
    target.rv_test_item = null;
    target.rl_audio = null;
    target.tv_min_video_time = null;
    target.iv_paly = null;
    target.iv_stop = null;
    target.mediaprogressbar = null;
  }
}
