/*
 * Looks up the toolbar, location text, input layout and done button of ProbablyPlaceActivity by
 * resource id and stores them in its fields, then clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set, or the required-view lookup throws.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.google.android.material.textfield.TextInputLayout;

public class ProbablyPlaceActivity_ViewBinding implements Unbinder {
  private ProbablyPlaceActivity target;

  @UiThread
  public ProbablyPlaceActivity_ViewBinding(ProbablyPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProbablyPlaceActivity_ViewBinding(ProbablyPlaceActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_probably, "field 'mToolbar'", BaseTitleToolbar.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_probably_location, "field 'location'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_probably_input, "field 'mInput'", TextInputLayout.class);
    target.mDone = Utils.findRequiredViewAsType(source, R.id.tv_probably_done, "field 'mDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProbablyPlaceActivity target = this.target;
    // The target is nulled just below, so a second unbind call reaches this check and throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.location = null;
    target.mInput = null;
    target.mDone = null;
  }
}
