/*
 * Binds the title, back button and list of a KaihuListActivity by id and clears them in unbind.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class KaihuListActivity_ViewBinding implements Unbinder {
  private KaihuListActivity target;

  public KaihuListActivity_ViewBinding(KaihuListActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public KaihuListActivity_ViewBinding(KaihuListActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_kaihu_list = Utils.findRequiredViewAsType(source, R.id.rv_kaihu_list, "field 'rv_kaihu_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KaihuListActivity target = this.target;
    // unbind can only run once; the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.rv_kaihu_list = null;
  }
}
