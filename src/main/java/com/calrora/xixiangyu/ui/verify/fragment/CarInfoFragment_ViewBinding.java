/*
 * Binds CarInfoFragment's recycler view, refresh layout and add button by id from the inflated
 * view, and clears all three fields again on unbind.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarInfoFragment_ViewBinding implements Unbinder {
  private CarInfoFragment target;

  @UiThread
  public CarInfoFragment_ViewBinding(CarInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when the id is missing or
    // the view is of the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.tv_verify_car_info_add, "field 'btnAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoFragment target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btnAdd = null;
  }
}
