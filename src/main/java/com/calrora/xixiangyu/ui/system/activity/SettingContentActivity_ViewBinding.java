/*
 * Binds the single toolbar of SettingContentActivity by id and nulls it on unbind. Binding throws
 * IllegalStateException if the toolbar is missing or is not a BaseTitleToolbar. A second unbind
 * also throws, because the target reference is cleared first.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class SettingContentActivity_ViewBinding implements Unbinder {
  private SettingContentActivity target;

  @UiThread
  public SettingContentActivity_ViewBinding(SettingContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingContentActivity_ViewBinding(SettingContentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting_content, "field 'toolbar'", BaseTitleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
