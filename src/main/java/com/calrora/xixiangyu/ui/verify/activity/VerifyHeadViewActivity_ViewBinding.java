/*
 * Links VerifyHeadViewActivity's photo ImageView and title toolbar to their views by id, and sets
 * both back to null on unbind.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class VerifyHeadViewActivity_ViewBinding implements Unbinder {
  private VerifyHeadViewActivity target;

  @UiThread
  public VerifyHeadViewActivity_ViewBinding(VerifyHeadViewActivity target) {
    // Delegates to the two-argument form with the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyHeadViewActivity_ViewBinding(VerifyHeadViewActivity target, View source) {
    this.target = target;

    // The lookup fails at once if add_headview is missing or is not an ImageView, so initView
    // never subscribes clicks on a null view.
    target.headview = Utils.findRequiredViewAsType(source, R.id.add_headview, "field 'headview'", ImageView.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.baseTitleBar, "field 'baseTitleBar'", BaseTitleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyHeadViewActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException and
    // does not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headview = null;
    target.baseTitleBar = null;
  }
}
