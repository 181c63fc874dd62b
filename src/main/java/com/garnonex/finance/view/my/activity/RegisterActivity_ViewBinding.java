/*
 * Binds RegisterActivity's annotated view fields to views in its layout by id, and clears them
 * again. The one-argument constructor uses the window's decor view as the root and passes it on to
 * the two-argument constructor. That constructor must run after the layout is set, so that every
 * id can be found. unbind sets every field it filled back to null, and it may be called only once.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;
import com.lanretor.edittext.SuperEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root of the window, so any id in the content can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the given class;
    // otherwise it throws with the field name in the message. The layout and the field types must
    // therefore stay in step.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", SuperEditText.class);
    target.allLoginMobile = Utils.findRequiredViewAsType(source, R.id.all_login_mobile, "field 'allLoginMobile'", RelativeLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", SuperEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.allCode = Utils.findRequiredViewAsType(source, R.id.all_code, "field 'allCode'", LinearLayout.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", SuperEditText.class);
    target.edit_nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'edit_nickname'", SuperEditText.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.tvRemindRelevance = Utils.findRequiredViewAsType(source, R.id.tv_remind_relevance, "field 'tvRemindRelevance'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    target.allThreeLogin = Utils.findRequiredViewAsType(source, R.id.all_three_login, "field 'allThreeLogin'", LinearLayout.class);
    target.reg_tv_login = Utils.findRequiredViewAsType(source, R.id.reg_tv_login, "field 'reg_tv_login'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views, so stale views are
    // not used after unbinding.
    target.tvAgreement = null;
    target.editAccount = null;
    target.allLoginMobile = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.allCode = null;
    target.editPwd = null;
    target.edit_nickname = null;
    target.tvCountryCode = null;
    target.tvRemindRelevance = null;
    target.btnLogin = null;
    target.ivWeixin = null;
    target.ivQq = null;
    target.ivWeibo = null;
    target.allThreeLogin = null;
    target.reg_tv_login = null;
  }
}
