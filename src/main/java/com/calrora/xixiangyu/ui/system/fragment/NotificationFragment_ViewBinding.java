/*
 * Assigns NotificationFragment's single SwitchCompat by id from the source view and clears it in
 * unbind. The lookup is required and type-checked, so a missing or non-SwitchCompat view fails
 * during binding. unbind throws IllegalStateException once the target has been cleared.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_notification_message, "field 'switchMessage'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchMessage = null;
  }
}
