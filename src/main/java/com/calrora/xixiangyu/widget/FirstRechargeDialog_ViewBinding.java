/*
 * Connects two ImageView fields of FirstRechargeDialog to views found by id in a given root, and
 * clears them again on unbind.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class FirstRechargeDialog_ViewBinding implements Unbinder {
  private FirstRechargeDialog target;

  @UiThread
  public FirstRechargeDialog_ViewBinding(FirstRechargeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and the
    // quoted text names the field in that error.
    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    target.signMax = Utils.findRequiredViewAsType(source, R.id.sign_max, "field 'signMax'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRechargeDialog target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.signMax = null;
  }
}
