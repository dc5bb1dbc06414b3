/*
 * Wires LoginActivityNew's phone field and next button to views in a layout through ButterKnife,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any root it is given. Each lookup throws an exception naming
 * the field if the id is absent or the view has another type.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.google.android.material.textfield.TextInputEditText;

public class LoginActivityNew_ViewBinding implements Unbinder {
  private LoginActivityNew target;

  @UiThread
  public LoginActivityNew_ViewBinding(LoginActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityNew_ViewBinding(LoginActivityNew target, View source) {
    this.target = target;

    target.loginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'loginMobile'", TextInputEditText.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.btn_login_next, "field 'mNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginMobile = null;
    target.mNext = null;
  }
}
