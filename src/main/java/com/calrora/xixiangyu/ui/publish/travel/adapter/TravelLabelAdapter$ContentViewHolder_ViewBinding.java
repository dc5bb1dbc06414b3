/*
 * Connects a TravelLabelAdapter.ContentViewHolder to its row views. The constructor looks up the
 * label text and the selection image in the row by id and stores them in the holder's fields;
 * unbind sets both fields back to null. Utils.findRequiredViewAsType throws if a view is missing
 * or has a different type, so the row layout must contain both ids with matching types.
 */
package com.calrora.xixiangyu.ui.publish.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class TravelLabelAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private TravelLabelAdapter.ContentViewHolder target;

  @UiThread
  public TravelLabelAdapter$ContentViewHolder_ViewBinding(
      TravelLabelAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.tv_travel_label_content, "field 'content'", TextView.class);
    target.isSelected = Utils.findRequiredViewAsType(source, R.id.iv_travel_label_selected, "field 'isSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelLabelAdapter.ContentViewHolder target = this.target;
    // unbind works once. The first call nulls target, so a second call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.isSelected = null;
  }
}
