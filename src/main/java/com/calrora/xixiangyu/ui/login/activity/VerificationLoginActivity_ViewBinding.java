/*
 * Binds the SMS-login screen's four views into the activity's fields by id, and clears them on
 * unbind. findRequiredViewAsType fails if a view is missing or has the wrong type.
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

public class VerificationLoginActivity_ViewBinding implements Unbinder {
  private VerificationLoginActivity target;

  @UiThread
  public VerificationLoginActivity_ViewBinding(VerificationLoginActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationLoginActivity_ViewBinding(VerificationLoginActivity target, View source) {
    this.target = target;

    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'verification'", TextInputEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.verificationTime = Utils.findRequiredViewAsType(source, R.id.verification_time, "field 'verificationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationLoginActivity target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and every field releases the activity's views.
    this.target = null;

    target.phoneNumber = null;
    target.verification = null;
    target.btnLogin = null;
    target.verificationTime = null;
  }
}
