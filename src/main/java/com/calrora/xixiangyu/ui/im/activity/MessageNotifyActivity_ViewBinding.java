/*
 * Binds the activity's toolbar to its field, searching the window's decor view when no root view
 * is given, and clears the field again on unbind.
 */
package com.calrora.xixiangyu.ui.im.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class MessageNotifyActivity_ViewBinding implements Unbinder {
  private MessageNotifyActivity target;

  @UiThread
  public MessageNotifyActivity_ViewBinding(MessageNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotifyActivity_ViewBinding(MessageNotifyActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no toolbar_notify view or that view is not a
    // BaseTitleToolbar.
    target.toolbarNotify = Utils.findRequiredViewAsType(source, R.id.toolbar_notify, "field 'toolbarNotify'", BaseTitleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity target = this.target;
    // Because target is cleared below, a second unbind fails here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNotify = null;
  }
}
