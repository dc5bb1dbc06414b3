/*
 * Looks up the five AccountSafeFragment TextViews by id in the source view, assigns them to the
 * fragment's fields, and nulls them in unbind. Each lookup is required and type-checked, so a
 * missing id or a view that is not a TextView fails during binding with a message naming the
 * field. The target is cleared before the fields, so a second unbind throws IllegalStateException.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class AccountSafeFragment_ViewBinding implements Unbinder {
  private AccountSafeFragment target;

  @UiThread
  public AccountSafeFragment_ViewBinding(AccountSafeFragment target, View source) {
    this.target = target;

    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_bind_phone, "field 'bindPhone'", TextView.class);
    target.bindWX = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_bind_wx, "field 'bindWX'", TextView.class);
    target.bindQQ = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_bind_qq, "field 'bindQQ'", TextView.class);
    target.modifyPassword = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_modify_password, "field 'modifyPassword'", TextView.class);
    target.modifyAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_modify_account, "field 'modifyAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhone = null;
    target.bindWX = null;
    target.bindQQ = null;
    target.modifyPassword = null;
    target.modifyAccount = null;
  }
}
