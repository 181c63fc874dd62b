/*
 * Binds the seventeen views of LoginActivity to its fields. They cover account and password entry,
 * phone and code entry, the tab bar and the ivWeixin, ivQq and ivWeibo icons. The one-argument
 * constructor looks the views up in the window's decor view. Each lookup throws if a view is
 * missing or has another type, so the layout must hold every id listed. unbind drops all seventeen
 * references after clearing target, so the activity holds no views once it is unbound.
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
import com.flyco.tablayout.CommonTabLayout;
import com.lanretor.edittext.SuperEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleUserLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_user_logo, "field 'tvTitleUserLogo'", TextView.class);
    // The tab bar is a CommonTabLayout from the com.flyco.tablayout package, so the view at
    // tablayout_login must be of that class.
    target.tabLayoutLogin = Utils.findRequiredViewAsType(source, R.id.tablayout_login, "field 'tabLayoutLogin'", CommonTabLayout.class);
    // The account, password and phone fields are SuperEditText views, while editCode below is a
    // plain EditText; changing either type in the layout makes its lookup fail.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", SuperEditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", SuperEditText.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", SuperEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    target.allLoginMobile = Utils.findRequiredViewAsType(source, R.id.all_login_mobile, "field 'allLoginMobile'", RelativeLayout.class);
    target.allCode = Utils.findRequiredViewAsType(source, R.id.all_code, "field 'allCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleUserLogo = null;
    target.tabLayoutLogin = null;
    target.editAccount = null;
    target.editPwd = null;
    target.tvForgetPwd = null;
    target.tvCountryCode = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.btnLogin = null;
    target.ivWeixin = null;
    target.ivQq = null;
    target.ivWeibo = null;
    target.allLoginMobile = null;
    target.allCode = null;
  }
}
