/*
 * Assigns a RestaurantResultAdapter.ViewHolder's photo, name, rating bar, type and distance fields
 * from its item layout, and nulls them again in unbind. ButterKnife.bind in the holder's
 * constructor finds this class through the holder's binary name, so the field names here must
 * match the holder's.
 */
package com.calrora.xixiangyu.ui.publish.meal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class RestaurantResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RestaurantResultAdapter.ViewHolder target;

  @UiThread
  public RestaurantResultAdapter$ViewHolder_ViewBinding(RestaurantResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the quoted field when source has no view with
    // that ID, or when that view is not of the given class.
    target.mIvRestaurantPhoto = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_photo, "field 'mIvRestaurantPhoto'", ImageView.class);
    target.mTvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'mTvRestaurantName'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'mScore'", AppCompatRatingBar.class);
    target.mTvRestaurantType = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_type, "field 'mTvRestaurantType'", TextView.class);
    target.mTvRestaurantDistance = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_distance, "field 'mTvRestaurantDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantResultAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRestaurantPhoto = null;
    target.mTvRestaurantName = null;
    target.mScore = null;
    target.mTvRestaurantType = null;
    target.mTvRestaurantDistance = null;
  }
}
