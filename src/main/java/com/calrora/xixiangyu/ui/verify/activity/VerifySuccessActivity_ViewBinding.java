/*
 * Links VerifySuccessActivity's toolbar and next button to the ctv_common and next_step views, and
 * sets both fields back to null on unbind.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class VerifySuccessActivity_ViewBinding implements Unbinder {
  private VerifySuccessActivity target;

  @UiThread
  public VerifySuccessActivity_ViewBinding(VerifySuccessActivity target) {
    // The decor view is used as the root, so this must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifySuccessActivity_ViewBinding(VerifySuccessActivity target, View source) {
    this.target = target;

    target.baseTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ctv_common, "field 'baseTitleToolbar'", BaseTitleToolbar.class);
    // Each lookup fails at once when its id is absent or the view type differs, which guards the
    // click subscription in initData2.
    target.next = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifySuccessActivity target = this.target;
    // Unbinding twice throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleToolbar = null;
    target.next = null;
  }
}
