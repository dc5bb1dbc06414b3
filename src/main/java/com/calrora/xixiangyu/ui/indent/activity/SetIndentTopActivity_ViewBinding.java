/*
 * Connects the seven view fields of SetIndentTopActivity to views found by ID under a root view,
 * and sets them back to null on unbind. The fields are non-private because this class writes them
 * directly from the same package. Binding must happen after the content view is set. Unbinding may
 * happen only once per binding instance.
 */
package com.calrora.xixiangyu.ui.indent.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class SetIndentTopActivity_ViewBinding implements Unbinder {
  private SetIndentTopActivity target;

  @UiThread
  public SetIndentTopActivity_ViewBinding(SetIndentTopActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetIndentTopActivity_ViewBinding(SetIndentTopActivity target, View source) {
    this.target = target;

    // Any missing ID or wrong view class throws at once and names the field, so layout and field
    // must change together.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_set_indent_top, "field 'mToolbar'", CenterTitleToolbar.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_set_indent_top_price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_set_indent_top_count, "field 'count'", TextView.class);
    target.receive = Utils.findRequiredViewAsType(source, R.id.tv_set_indent_top_receive, "field 'receive'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_set_indent_top_button, "field 'submit'", TextView.class);
    target.overage = Utils.findRequiredViewAsType(source, R.id.tv_set_indent_top_overage, "field 'overage'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.tv_set_indent_top_vip, "field 'vip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetIndentTopActivity target = this.target;
    // The target is nulled right after this check, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.price = null;
    target.count = null;
    target.receive = null;
    target.submit = null;
    target.overage = null;
    // After this the activity must not touch these fields, because they hold null.
    target.vip = null;
  }
}
