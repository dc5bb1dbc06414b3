/*
 * Binds PwdLoginActivity's four login views by id from a root view and nulls them on unbind. The
 * one-argument constructor uses the activity's window decor view as the root. Each lookup throws,
 * naming the field, when the id is missing or the view is of another type, so a layout change
 * surfaces at bind time.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.google.android.material.textfield.TextInputEditText;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target, View source) {
    this.target = target;

    target.mobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mobile'", TextInputEditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwd'", TextInputEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.iv_forget_pwd, "field 'forgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdLoginActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call always fails here instead
    // of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.pwd = null;
    target.btnLogin = null;
    target.forgetPwd = null;
  }
}
