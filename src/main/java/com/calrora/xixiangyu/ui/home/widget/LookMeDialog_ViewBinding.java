/*
 * Connects LookMeDialog's seven view fields to views in an inflated layout and later detaches
 * them. The constructor fills every field, and unbind clears them and may run only once.
 */
package com.calrora.xixiangyu.ui.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class LookMeDialog_ViewBinding implements Unbinder {
  private LookMeDialog target;

  @UiThread
  public LookMeDialog_ViewBinding(LookMeDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent from source or the
    // view has another type, so the layout must contain all seven ids.
    target.describeFuhe = Utils.findRequiredViewAsType(source, R.id.describe_fuhe, "field 'describeFuhe'", TextView.class);
    target.describeLook = Utils.findRequiredViewAsType(source, R.id.describe_look, "field 'describeLook'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", TextView.class);
    target.lookYuoOne = Utils.findRequiredViewAsType(source, R.id.look_yuo_one, "field 'lookYuoOne'", ImageView.class);
    target.lookYuoTwo = Utils.findRequiredViewAsType(source, R.id.look_yuo_two, "field 'lookYuoTwo'", ImageView.class);
    target.lookYuoThire = Utils.findRequiredViewAsType(source, R.id.look_yuo_thire, "field 'lookYuoThire'", ImageView.class);
    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above and
    // throws.
    this.target = null;

    // Nulling each field drops the dialog's references to the views of its layout.
    target.describeFuhe = null;
    target.describeLook = null;
    target.bottomBar = null;
    target.lookYuoOne = null;
    target.lookYuoTwo = null;
    target.lookYuoThire = null;
    target.dialogClose = null;
  }
}
