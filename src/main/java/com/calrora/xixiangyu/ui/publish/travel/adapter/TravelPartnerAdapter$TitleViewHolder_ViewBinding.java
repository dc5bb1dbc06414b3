/*
 * Sets TravelPartnerAdapter.TitleViewHolder's title field to the TextView found by id in the row
 * when constructed, and sets it back to null on unbind. The lookup throws if the view is missing
 * or is not a TextView.
 */
package com.calrora.xixiangyu.ui.publish.travel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class TravelPartnerAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private TravelPartnerAdapter.TitleViewHolder target;

  @UiThread
  public TravelPartnerAdapter$TitleViewHolder_ViewBinding(TravelPartnerAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_travel_partner_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelPartnerAdapter.TitleViewHolder target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
