/*
 * Finds LauncherFragment's background ImageView and its TextView button in the source view by id,
 * type-checking each, and clears both fields in unbind. Binding fails with a message naming the
 * field when a view is missing or mistyped. A second unbind throws IllegalStateException because
 * the target is nulled first.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class LauncherFragment_ViewBinding implements Unbinder {
  private LauncherFragment target;

  @UiThread
  public LauncherFragment_ViewBinding(LauncherFragment target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.iv_launcher, "field 'bg'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.tv_launcher_done, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.button = null;
  }
}
