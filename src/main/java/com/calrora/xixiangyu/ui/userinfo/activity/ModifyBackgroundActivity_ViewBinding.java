/*
 * Binds ModifyBackgroundActivity's toolbar and grid by id from a root view, and sets both fields
 * back to null in unbind. A missing id or a view of the wrong type throws at bind time.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class ModifyBackgroundActivity_ViewBinding implements Unbinder {
  private ModifyBackgroundActivity target;

  @UiThread
  public ModifyBackgroundActivity_ViewBinding(ModifyBackgroundActivity target) {
    // With only the activity given, the search root is the window's decor view, which holds the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBackgroundActivity_ViewBinding(ModifyBackgroundActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_modify_bg, "field 'mToolbar'", CenterTitleToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_modify_background, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBackgroundActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
  }
}
