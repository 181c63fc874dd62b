/*
 * ButterKnife binding that fills the twenty-eight view fields of ServeFragment from its inflated
 * layout and clears them on unbind. Each lookup is by id inside source, so the constructor needs
 * the already inflated view. unbind may be called only once, and it nulls the fragment's fields so
 * the fragment no longer holds the views.
 */
package com.garnonex.finance.view.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;

public class ServeFragment_ViewBinding implements Unbinder {
  private ServeFragment target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or if the view is not
   * of the given class. The quoted field name only goes into that error message. A layout change
   * that drops or retypes any of these ids therefore fails here rather than later.
   */
  public ServeFragment_ViewBinding(ServeFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    // swipe is typed as the app's VerticalSwipeRefreshLayout, so the layout must declare that
    // class or a subclass of it, or the type check fails.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", VerticalSwipeRefreshLayout.class);
    target.ll_fenxpingu = Utils.findRequiredViewAsType(source, R.id.ll_fenxpingu, "field 'll_fenxpingu'", LinearLayout.class);
    target.ll_caishancep = Utils.findRequiredViewAsType(source, R.id.ll_caishancep, "field 'll_caishancep'", LinearLayout.class);
    target.ll_counter = Utils.findRequiredViewAsType(source, R.id.ll_counter, "field 'll_counter'", LinearLayout.class);
    target.rl_jj_chicang = Utils.findRequiredViewAsType(source, R.id.rl_jj_chicang, "field 'rl_jj_chicang'", RelativeLayout.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    target.ll_no_buy = Utils.findRequiredViewAsType(source, R.id.ll_no_buy, "field 'll_no_buy'", LinearLayout.class);
    target.tv_server_course_title = Utils.findRequiredViewAsType(source, R.id.tv_server_course_title, "field 'tv_server_course_title'", TextView.class);
    target.tv_server_end_time = Utils.findRequiredViewAsType(source, R.id.tv_server_end_time, "field 'tv_server_end_time'", TextView.class);
    target.rl_server_fanan = Utils.findRequiredViewAsType(source, R.id.rl_server_fanan, "field 'rl_server_fanan'", RelativeLayout.class);
    target.ll_server_53kf = Utils.findRequiredViewAsType(source, R.id.ll_server_53kf, "field 'll_server_53kf'", LinearLayout.class);
    target.tv_server_gobuy = Utils.findRequiredViewAsType(source, R.id.tv_server_gobuy, "field 'tv_server_gobuy'", TextView.class);
    // Six RecyclerView fields follow one after another; each is bound on its own, so their order
    // here carries no meaning.
    target.rv_jijin = Utils.findRequiredViewAsType(source, R.id.rv_jijin, "field 'rv_jijin'", RecyclerView.class);
    target.rv_jjtj_lab = Utils.findRequiredViewAsType(source, R.id.rv_jjtj_lab, "field 'rv_jjtj_lab'", RecyclerView.class);
    target.rv_jjjx_tab = Utils.findRequiredViewAsType(source, R.id.rv_jjjx_tab, "field 'rv_jjjx_tab'", RecyclerView.class);
    target.rv_productlist = Utils.findRequiredViewAsType(source, R.id.rv_productlist, "field 'rv_productlist'", RecyclerView.class);
    target.rv_bangdanlis = Utils.findRequiredViewAsType(source, R.id.rv_bangdanlis, "field 'rv_bangdanlis'", RecyclerView.class);
    target.rv_jj_lab = Utils.findRequiredViewAsType(source, R.id.rv_jj_lab, "field 'rv_jj_lab'", RecyclerView.class);
    target.tv_fangan = Utils.findRequiredViewAsType(source, R.id.tv_fangan, "field 'tv_fangan'", TextView.class);
    // web_null is bound as a WebView; nulling it in unbind only drops the reference and does not
    // destroy the WebView.
    target.web_null = Utils.findRequiredViewAsType(source, R.id.web_null, "field 'web_null'", WebView.class);
    target.rl_dialog_group = Utils.findRequiredViewAsType(source, R.id.rl_dialog_group, "field 'rl_dialog_group'", RelativeLayout.class);
    target.rv_dialog_course_list = Utils.findRequiredViewAsType(source, R.id.rv_dialog_course_list, "field 'rv_dialog_course_list'", RecyclerView.class);
    target.tv_dlg_qx = Utils.findRequiredViewAsType(source, R.id.tv_dlg_qx, "field 'tv_dlg_qx'", TextView.class);
    target.tv_dlg_qd = Utils.findRequiredViewAsType(source, R.id.tv_dlg_qd, "field 'tv_dlg_qd'", TextView.class);
    target.iv_server_dlg_clos = Utils.findRequiredViewAsType(source, R.id.iv_server_dlg_clos, "field 'iv_server_dlg_clos'", ImageView.class);
    target.ll_jj_group = Utils.findRequiredViewAsType(source, R.id.ll_jj_group, "field 'll_jj_group'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServeFragment target = this.target;
    // Throws if unbind already ran, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the fields below are reached only through the local copy.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so none of the 28 views stays
    // referenced from the fragment after unbind. A field added to the constructor needs a matching
    // line here.
    target.tv_title = null;
    target.rl_right = null;
    target.swipe = null;
    target.ll_fenxpingu = null;
    target.ll_caishancep = null;
    target.ll_counter = null;
    target.rl_jj_chicang = null;
    target.tv_kefu = null;
    target.ll_no_buy = null;
    target.tv_server_course_title = null;
    target.tv_server_end_time = null;
    target.rl_server_fanan = null;
    target.ll_server_53kf = null;
    target.tv_server_gobuy = null;
    target.rv_jijin = null;
    target.rv_jjtj_lab = null;
    target.rv_jjjx_tab = null;
    target.rv_productlist = null;
    target.rv_bangdanlis = null;
    target.rv_jj_lab = null;
    target.tv_fangan = null;
    target.web_null = null;
    target.rl_dialog_group = null;
    target.rv_dialog_course_list = null;
    target.tv_dlg_qx = null;
    target.tv_dlg_qd = null;
    target.iv_server_dlg_clos = null;
    target.ll_jj_group = null;
  }
}
