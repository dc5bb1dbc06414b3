/*
 * Binds the row view with id cb_theme to ThemeAdapter.ViewHolder.theme; the ViewHolder constructor
 * triggers this through ButterKnife.bind. unbind nulls the field and throws if called twice.
 */
package com.calrora.xixiangyu.ui.publish.sport.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class ThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThemeAdapter.ViewHolder target;

  @UiThread
  public ThemeAdapter$ViewHolder_ViewBinding(ThemeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row layout must contain cb_theme as an AppCompatCheckBox, or binding fails.
    target.theme = Utils.findRequiredViewAsType(source, R.id.cb_theme, "field 'theme'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theme = null;
  }
}
