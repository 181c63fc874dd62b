/*
 * Binds six views of a MupDataPswActivity to its fields by resource id, and clears them on unbind.
 * The one-argument constructor searches the activity's decor view. Every lookup is required: a
 * missing id or wrong class throws during construction. edit_account, edit_pwd and edit_phone are
 * bound as SuperEditText, the rest as platform widgets.
 */
package com.garnonex.finance.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;
import com.lanretor.edittext.SuperEditText;

public class MupDataPswActivity_ViewBinding implements Unbinder {
  private MupDataPswActivity target;

  public MupDataPswActivity_ViewBinding(MupDataPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MupDataPswActivity_ViewBinding(MupDataPswActivity target, View source) {
    this.target = target;

    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", SuperEditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", SuperEditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", SuperEditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    // The field tvGetCode is filled from the view with id tv_get_code.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  public void unbind() {
    MupDataPswActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_account = null;
    target.btn_login = null;
    target.edit_pwd = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.tvGetCode = null;
  }
}
