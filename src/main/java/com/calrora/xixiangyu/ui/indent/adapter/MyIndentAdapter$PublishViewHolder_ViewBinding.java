/*
 * Fills PublishViewHolder's icon, type text, top button and more button from views found by ID
 * inside one list row, and clears them on unbind. The root view is always passed in by the caller,
 * so there is no single-argument constructor. It is created during the holder's construction, and
 * each instance may be unbound only once.
 */
package com.calrora.xixiangyu.ui.indent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class MyIndentAdapter$PublishViewHolder_ViewBinding implements Unbinder {
  private MyIndentAdapter.PublishViewHolder target;

  @UiThread
  public MyIndentAdapter$PublishViewHolder_ViewBinding(MyIndentAdapter.PublishViewHolder target,
      View source) {
    this.target = target;

    // A missing ID or a view of another class throws while the row is being created, with the
    // quoted field name in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_item_publish_indent_type, "field 'icon'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_item_publish_indent_type, "field 'type'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.tv_item_success_indent_button, "field 'top'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.iv_item_success_indent_more, "field 'more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndentAdapter.PublishViewHolder target = this.target;
    // Nulling the target below turns any second unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.type = null;
    target.top = null;
    target.more = null;
  }
}
