/*
 * Connects an AnotherOpinionAdapter.ViewHolder to the views of its inflated row and later releases
 * them. The constructor looks up the title, content and check icon in source by id and stores each
 * in the holder's field. unbind sets those fields and its own target to null, so a binding can be
 * released only once.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class AnotherOpinionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnotherOpinionAdapter.ViewHolder target;

  @UiThread
  public AnotherOpinionAdapter$ViewHolder_ViewBinding(AnotherOpinionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has a different type, so the field is never left null.
    target.key = Utils.findRequiredViewAsType(source, R.id.tv_another_opinion_title, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.tv_another_opinion_content, "field 'value'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.tv_another_opinion_selected, "field 'selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnotherOpinionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.key = null;
    target.value = null;
    target.selected = null;
  }
}
