/*
 * Binds SetLoginPwdActivity's number label, code and password fields, action button and countdown
 * label by id, and nulls all five on unbind. The one-argument constructor searches the activity
 * window's decor view. Each lookup throws with the field named when the id is missing or the view
 * has another type, so layout mismatches show up at bind time.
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

public class SetLoginPwdActivity_ViewBinding implements Unbinder {
  private SetLoginPwdActivity target;

  @UiThread
  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLoginPwdActivity_ViewBinding(SetLoginPwdActivity target, View source) {
    this.target = target;

    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'verification'", TextInputEditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwd'", TextInputEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.verificationTime = Utils.findRequiredViewAsType(source, R.id.verification_time, "field 'verificationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLoginPwdActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.verification = null;
    target.pwd = null;
    target.btnLogin = null;
    target.verificationTime = null;
  }
}
