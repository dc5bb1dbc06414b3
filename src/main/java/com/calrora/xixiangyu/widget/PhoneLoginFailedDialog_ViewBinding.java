/*
 * Fills and clears PhoneLoginFailedDialog's two view fields by resource id. The constructor looks
 * up go_charge as a RoundTextView and close as a plain View; unbind nulls both and can run only
 * once, since a second call throws IllegalStateException.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;

public class PhoneLoginFailedDialog_ViewBinding implements Unbinder {
  private PhoneLoginFailedDialog target;

  @UiThread
  public PhoneLoginFailedDialog_ViewBinding(PhoneLoginFailedDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.goCharge = Utils.findRequiredViewAsType(source, R.id.go_charge, "field 'goCharge'", RoundTextView.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginFailedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goCharge = null;
    target.close = null;
  }
}
