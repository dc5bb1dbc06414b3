/*
 * Binds CarModelFragment's logo image, brand name text, hide text and model recycler view by id
 * from the inflated view, and clears all four fields on unbind.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class CarModelFragment_ViewBinding implements Unbinder {
  private CarModelFragment target;

  @UiThread
  public CarModelFragment_ViewBinding(CarModelFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the layout lacks that id or the view type
    // differs.
    target.logoView = Utils.findRequiredViewAsType(source, R.id.iv_car_model_logo, "field 'logoView'", ImageView.class);
    target.brandView = Utils.findRequiredViewAsType(source, R.id.tv_car_model_brand, "field 'brandView'", TextView.class);
    target.hideView = Utils.findRequiredViewAsType(source, R.id.tv_car_model_hide, "field 'hideView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_car_model, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelFragment target = this.target;
    // unbind works once; a second call throws IllegalStateException because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.brandView = null;
    target.hideView = null;
    target.recyclerView = null;
  }
}
