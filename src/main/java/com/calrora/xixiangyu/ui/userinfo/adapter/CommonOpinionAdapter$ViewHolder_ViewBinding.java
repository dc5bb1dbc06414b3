/*
 * Connects a CommonOpinionAdapter.ViewHolder to the label text and check icon of its row. The
 * constructor finds each view in source by id and assigns it to the holder. unbind nulls those
 * fields and target, so one binding can be released only once.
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

public class CommonOpinionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonOpinionAdapter.ViewHolder target;

  @UiThread
  public CommonOpinionAdapter$ViewHolder_ViewBinding(CommonOpinionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field when the id is missing or the view has a different
    // type.
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_travel_label_content, "field 'content'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.iv_travel_label_selected, "field 'selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonOpinionAdapter.ViewHolder target = this.target;
    // Calling unbind a second time lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.content = null;
    target.selected = null;
  }
}
