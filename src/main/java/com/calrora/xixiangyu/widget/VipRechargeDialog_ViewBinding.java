/*
 * Assigns VipRechargeDialog's goCharge and close from views found by id under a source view, and
 * sets them back to null on unbind. The findRequired helpers throw when an id is missing. The
 * target reference is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;

public class VipRechargeDialog_ViewBinding implements Unbinder {
  private VipRechargeDialog target;

  @UiThread
  public VipRechargeDialog_ViewBinding(VipRechargeDialog target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or the view is not
    // a RoundTextView.
    target.goCharge = Utils.findRequiredViewAsType(source, R.id.go_charge, "field 'goCharge'", RoundTextView.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRechargeDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goCharge = null;
    target.close = null;
  }
}
