/*
 * Fills and clears PublishTipDialog's five view fields by resource id: title, describe, vip and
 * start as TextViews and close as an ImageView. unbind nulls all five and can run only once, since
 * a second call throws IllegalStateException.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class PublishTipDialog_ViewBinding implements Unbinder {
  private PublishTipDialog target;

  @UiThread
  public PublishTipDialog_ViewBinding(PublishTipDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the requested type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    this.target = null;

    target.title = null;
    target.describe = null;
    target.vip = null;
    target.start = null;
    target.close = null;
  }
}
