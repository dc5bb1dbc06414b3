/*
 * Binds and unbinds the nine view fields of WithDrawActivity. The one-argument constructor uses
 * the window's decor view as the root; the two-argument one looks up each view by id under that
 * root and casts it to the field's type. unbind clears the same fields. The fields stay null until
 * this constructor runs, and initView dereferences them to attach its handlers.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here, and the given string names the field
    // in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_withdraw, "field 'toolbar'", CenterTitleToolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_withdraw_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_account, "field 'etAccount'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etMoney'", EditText.class);
    target.tvOverage = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_overage, "field 'tvOverage'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_all, "field 'all'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_submit, "field 'submit'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_withdraw_code, "field 'etCode'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_get_code, "field 'getCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so the check trips on the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the activity's references to these views; any code reading them afterwards
    // gets null.
    target.toolbar = null;
    target.etName = null;
    target.etAccount = null;
    target.etMoney = null;
    target.tvOverage = null;
    target.all = null;
    target.submit = null;
    target.etCode = null;
    target.getCode = null;
  }
}
