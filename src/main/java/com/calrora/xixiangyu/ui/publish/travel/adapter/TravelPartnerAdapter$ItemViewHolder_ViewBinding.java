/*
 * Connects a TravelPartnerAdapter.ItemViewHolder to its row views. The constructor looks up the
 * colored line image, the label text and the selection mark by id and stores them in the holder's
 * three fields; unbind sets all three back to null. Utils.findRequiredViewAsType throws when a
 * view is missing or has a different type, so the item layout must provide all three ids with
 * matching types.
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

public class TravelPartnerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TravelPartnerAdapter.ItemViewHolder target;

  @UiThread
  public TravelPartnerAdapter$ItemViewHolder_ViewBinding(TravelPartnerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.line = Utils.findRequiredViewAsType(source, R.id.iv_travel_partner_line, "field 'line'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_travel_partner_type, "field 'content'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.iv_travel_partner_selected, "field 'selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelPartnerAdapter.ItemViewHolder target = this.target;
    // Since target is cleared right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.content = null;
    target.selected = null;
  }
}
