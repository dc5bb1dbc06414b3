/*
 * Puts the five views of PublishSuccessActivity into its fields by resource id, and unbind sets
 * them back to null. The activity's layout must be set before construction. unbind works once
 * only.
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

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  @UiThread
  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target, View source) {
    this.target = target;

    // Fails if the id is absent or the view has another type. The quoted field name goes into that
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_publish_success, "field 'toolbar'", BaseTitleToolbar.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tv_publish_success_tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tv_publish_success_tip2, "field 'tip2'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_publish_success_tip, "field 'tip'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.tv_publish_success_add, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSuccessActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tip1 = null;
    target.tip2 = null;
    target.tip = null;
    target.button = null;
  }
}
