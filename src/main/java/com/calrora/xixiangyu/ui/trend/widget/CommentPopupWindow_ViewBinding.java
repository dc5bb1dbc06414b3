/*
 * Finds each bound view of CommentPopupWindow by id in the given source view and stores it in the
 * matching field. unbind sets those fields back to null. findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type, and the quoted field name appears in that message.
 */
package com.calrora.xixiangyu.ui.trend.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.google.android.material.textfield.TextInputEditText;

public class CommentPopupWindow_ViewBinding implements Unbinder {
  private CommentPopupWindow target;

  @UiThread
  public CommentPopupWindow_ViewBinding(CommentPopupWindow target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RecyclerView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", TextInputEditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'send'", TextView.class);
    target.conditions = Utils.findRequiredViewAsType(source, R.id.conditions, "field 'conditions'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPopupWindow target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.comment = null;
    target.editInput = null;
    target.send = null;
    target.conditions = null;
  }
}
