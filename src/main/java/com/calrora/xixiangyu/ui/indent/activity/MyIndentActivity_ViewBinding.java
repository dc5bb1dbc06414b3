/*
 * Connects MyIndentActivity's toolbar and tab layout fields to views found by ID under a root
 * view, and clears those fields again on unbind. Construct it once the activity's content view
 * exists, and call unbind once when the views are no longer needed.
 */
package com.calrora.xixiangyu.ui.indent.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.flyco.tablayout.CommonTabLayout;

public class MyIndentActivity_ViewBinding implements Unbinder {
  private MyIndentActivity target;

  @UiThread
  public MyIndentActivity_ViewBinding(MyIndentActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required-view lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIndentActivity_ViewBinding(MyIndentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_indent, "field 'toolbar'", CenterTitleToolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_my_indent, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndentActivity target = this.target;
    // Clearing the target makes unbind a one-shot operation, so a second call fails loudly instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTabLayout = null;
  }
}
