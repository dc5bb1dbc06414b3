/*
 * Links VerifyCarActivity's toolbar field to the toolbar_car_verify view and sets it back to null
 * on unbind, following the ButterKnife Unbinder contract.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class VerifyCarActivity_ViewBinding implements Unbinder {
  private VerifyCarActivity target;

  @UiThread
  public VerifyCarActivity_ViewBinding(VerifyCarActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCarActivity_ViewBinding(VerifyCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type; the quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_car_verify, "field 'mToolbar'", CenterTitleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCarActivity target = this.target;
    // Unbinding works only once, because target is nulled first and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
