/*
 * Connects LikeMeDialog's seven view fields to views in an inflated layout and later detaches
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

public class LikeMeDialog_ViewBinding implements Unbinder {
  private LikeMeDialog target;

  @UiThread
  public LikeMeDialog_ViewBinding(LikeMeDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent from source or the
    // view has another type, so the layout must contain all seven ids.
    target.describeFuhe = Utils.findRequiredViewAsType(source, R.id.describe_fuhe, "field 'describeFuhe'", TextView.class);
    target.describeLike = Utils.findRequiredViewAsType(source, R.id.describe_like, "field 'describeLike'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", TextView.class);
    target.likeYuoOne = Utils.findRequiredViewAsType(source, R.id.like_yuo_one, "field 'likeYuoOne'", ImageView.class);
    target.likeYuoTwo = Utils.findRequiredViewAsType(source, R.id.like_yuo_two, "field 'likeYuoTwo'", ImageView.class);
    target.likeYuoThire = Utils.findRequiredViewAsType(source, R.id.like_yuo_thire, "field 'likeYuoThire'", ImageView.class);
    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeMeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above and
    // throws.
    this.target = null;

    // Nulling each field drops the dialog's references to the views of its layout.
    target.describeFuhe = null;
    target.describeLike = null;
    target.bottomBar = null;
    target.likeYuoOne = null;
    target.likeYuoTwo = null;
    target.likeYuoThire = null;
    target.dialogClose = null;
  }
}
