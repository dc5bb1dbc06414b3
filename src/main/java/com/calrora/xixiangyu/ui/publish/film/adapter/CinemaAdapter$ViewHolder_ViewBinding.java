/*
 * Connects a CinemaAdapter.ViewHolder's name, location and distance fields to the text views of
 * its item layout, and clears them again on request. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name and runs the constructor. unbind undoes the binding
 * once.
 */
package com.calrora.xixiangyu.ui.publish.film.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class CinemaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CinemaAdapter.ViewHolder target;

  @UiThread
  public CinemaAdapter$ViewHolder_ViewBinding(CinemaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the field if source lacks the ID or holds
    // another view type there.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_cinema_item_name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_cinema_item_location, "field 'location'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.tv_cinema_item_distance, "field 'distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CinemaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.location = null;
    target.distance = null;
  }
}
