/*
 * Puts the toolbar and date RecyclerView of SelectDateActivity into its fields, and unbind sets
 * them back to null. unbind can be called once only, and the activity's layout must be set first.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class SelectDateActivity_ViewBinding implements Unbinder {
  private SelectDateActivity target;

  @UiThread
  public SelectDateActivity_ViewBinding(SelectDateActivity target) {
    // Uses the window's decor view as root, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateActivity_ViewBinding(SelectDateActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select_date, "field 'mToolbar'", CenterTitleToolbar.class);
    target.mRvSelectDate = Utils.findRequiredViewAsType(source, R.id.rv_select_date, "field 'mRvSelectDate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateActivity target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvSelectDate = null;
  }
}
