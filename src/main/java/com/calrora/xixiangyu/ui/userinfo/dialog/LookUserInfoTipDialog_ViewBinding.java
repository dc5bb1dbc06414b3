/*
 * Connects the dialog's five view fields to the inflated layout and clears them again. The
 * constructor looks up each id in source with Utils.findRequiredViewAsType, which throws if the
 * view is missing or has the wrong type. unbind nulls those fields.
 */
package com.calrora.xixiangyu.ui.userinfo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class LookUserInfoTipDialog_ViewBinding implements Unbinder {
  private LookUserInfoTipDialog target;

  @UiThread
  public LookUserInfoTipDialog_ViewBinding(LookUserInfoTipDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookUserInfoTipDialog target = this.target;
    // target is cleared on the next line, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.describe = null;
    target.vip = null;
    target.start = null;
    target.close = null;
  }
}
