/*
 * Binds AdvancedFilterDialog's title, goCharge and close fields from the source view by id, and
 * clears them on unbind.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;

public class AdvancedFilterDialog_ViewBinding implements Unbinder {
  private AdvancedFilterDialog target;

  @UiThread
  public AdvancedFilterDialog_ViewBinding(AdvancedFilterDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.goCharge = Utils.findRequiredViewAsType(source, R.id.go_charge, "field 'goCharge'", RoundTextView.class);
    // close is taken as a plain View, so any view type with this id is accepted; title and
    // goCharge must match their declared types or binding throws.
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedFilterDialog target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goCharge = null;
    target.close = null;
  }
}
