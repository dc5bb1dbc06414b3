/*
 * Binds the four views CommentDetailActivity uses, in the ButterKnife style. Each lookup fails
 * with a message naming the field if the id is missing or the view has another type, so the layout
 * must contain all four. unbind nulls those fields.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.google.android.material.textfield.TextInputEditText;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // This overload searches the activity's whole window through its decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseTitleToolbar.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RecyclerView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", TextInputEditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // The target is cleared before the fields are, so only the first unbind succeeds and any later
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.comment = null;
    target.editInput = null;
    target.send = null;
  }
}
