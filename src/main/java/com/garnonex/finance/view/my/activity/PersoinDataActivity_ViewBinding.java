/*
 * Binds the ivAvator image, the tvName and tvSex text views and the all_name, all_head and all_sex
 * layouts of PersoinDataActivity, using the decor view when no root is given. Each lookup throws
 * if its id is absent or its view is of another type, so all six ids must be in the layout.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class PersoinDataActivity_ViewBinding implements Unbinder {
  private PersoinDataActivity target;

  public PersoinDataActivity_ViewBinding(PersoinDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersoinDataActivity_ViewBinding(PersoinDataActivity target, View source) {
    this.target = target;

    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'ivAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.allName = Utils.findRequiredViewAsType(source, R.id.all_name, "field 'allName'", RelativeLayout.class);
    target.allHead = Utils.findRequiredViewAsType(source, R.id.all_head, "field 'allHead'", RelativeLayout.class);
    target.allSex = Utils.findRequiredViewAsType(source, R.id.all_sex, "field 'allSex'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
  }

  @Override
  public void unbind() {
    PersoinDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a second unbind fails at the check above instead of clearing the six fields
    // again.
    this.target = null;

    target.ivAvator = null;
    target.tvName = null;
    target.allName = null;
    target.allHead = null;
    target.allSex = null;
    target.tvSex = null;
  }
}
