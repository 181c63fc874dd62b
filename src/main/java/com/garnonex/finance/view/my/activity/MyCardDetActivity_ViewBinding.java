/*
 * Binds seven views of MyCardDetActivity: iv_back, tv_title, iv_card_pic, tv_card_name and the
 * tv_seven, sher and tv_certtime text views. Lookups start from the decor view unless a root is
 * passed, and each one throws if its id is absent or its view has a different type.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class MyCardDetActivity_ViewBinding implements Unbinder {
  private MyCardDetActivity target;

  public MyCardDetActivity_ViewBinding(MyCardDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCardDetActivity_ViewBinding(MyCardDetActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_card_pic = Utils.findRequiredViewAsType(source, R.id.iv_card_pic, "field 'iv_card_pic'", ImageView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_seven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tv_seven'", TextView.class);
    target.sher = Utils.findRequiredViewAsType(source, R.id.sher, "field 'sher'", TextView.class);
    target.tv_certtime = Utils.findRequiredViewAsType(source, R.id.tv_certtime, "field 'tv_certtime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCardDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeated unbind throws IllegalStateException
    // instead of nulling the fields of an activity that was already released.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.iv_card_pic = null;
    target.tv_card_name = null;
    target.tv_seven = null;
    target.sher = null;
    target.tv_certtime = null;
  }
}
