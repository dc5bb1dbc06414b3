/*
 * Binds BindPhoneActivity's mobile and code fields, login button and countdown text to views found
 * by id, and clears them again. The constructor searches the given root, which defaults to the
 * window's decor view, through Utils.findRequiredViewAsType, which fails for a missing view or one
 * of the wrong type. unbind sets the same four fields back to null.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // The decor view is used as the root, so each id is looked up anywhere in the activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        target.mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobile'", TextInputEditText.class);
        target.verification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'verification'", TextInputEditText.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.verificationTime = Utils.findRequiredViewAsType(source, R.id.verification_time, "field 'verificationTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields are cleared, so a second unbind throws rather
        // than repeating the clear.
        this.target = null;

        target.mobile = null;
        target.verification = null;
        target.btnLogin = null;
        target.verificationTime = null;
    }
}
