/*
 * Binds CarVerifyFragment's start button by id from the inflated view and clears it on unbind.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class CarVerifyFragment_ViewBinding implements Unbinder {
  private CarVerifyFragment target;

  @UiThread
  public CarVerifyFragment_ViewBinding(CarVerifyFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not a TextView.
    target.button = Utils.findRequiredViewAsType(source, R.id.tv_verify_car_start, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarVerifyFragment target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
