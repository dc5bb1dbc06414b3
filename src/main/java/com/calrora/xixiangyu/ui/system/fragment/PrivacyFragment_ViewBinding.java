/*
 * Assigns PrivacyFragment's three SwitchCompat fields from the source view by id, checking each
 * type, and nulls them in unbind. A missing or mistyped view fails at bind time with a message
 * naming the field. The target reference is cleared before the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  @UiThread
  public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
    this.target = target;

    target.avchat = Utils.findRequiredViewAsType(source, R.id.switch_privacy_avchat, "field 'avchat'", SwitchCompat.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.switch_notification_conunt_way, "field 'way'", SwitchCompat.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.switch_privacy_distance, "field 'distance'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avchat = null;
    target.way = null;
    target.distance = null;
  }
}
