/*
 * Fills TestBjydbActivity's player view field by looking up its id in a source view, and clears
 * the field again on unbind.
 */
package com.garnonex.finance.view.testbjydb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.garnonex.finance.R;

public class TestBjydbActivity_ViewBinding implements Unbinder {
  private TestBjydbActivity target;

  public TestBjydbActivity_ViewBinding(TestBjydbActivity target) {
    // When no source is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TestBjydbActivity_ViewBinding(TestBjydbActivity target, View source) {
    this.target = target;

    target.activity_new_video_fl = Utils.findRequiredViewAsType(source, R.id.activity_new_video_fl, "field 'activity_new_video_fl'", BJYPlayerView.class);
  }

  @Override
  public void unbind() {
    TestBjydbActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_new_video_fl = null;
  }
}
