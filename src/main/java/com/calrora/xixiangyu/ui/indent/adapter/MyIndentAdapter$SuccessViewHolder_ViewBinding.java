/*
 * Fills SuccessViewHolder's icon, nickname, title and action button from views found by ID inside
 * one list row, and clears them on unbind. The caller supplies the row view as the search root.
 * The holder's constructor runs this binding, so the fields are set before any bind call. An
 * instance may be unbound only once.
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

public class MyIndentAdapter$SuccessViewHolder_ViewBinding implements Unbinder {
  private MyIndentAdapter.SuccessViewHolder target;

  @UiThread
  public MyIndentAdapter$SuccessViewHolder_ViewBinding(MyIndentAdapter.SuccessViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws during row creation if its ID is absent or the view has another
    // class, and the message quotes the field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_item_success_indent_type, "field 'icon'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_item_success_indent_nickname, "field 'nickname'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_item_success_indent_title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.tv_item_success_indent_button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndentAdapter.SuccessViewHolder target = this.target;
    // The target is cleared right after this check, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.nickname = null;
    target.title = null;
    target.button = null;
  }
}
