/*
 * Connects TrendAllFragment's RecyclerView, conditions RelativeLayout and SmartRefreshLayout
 * fields to views found by id in the inflated layout, and nulls them on unbind. The fragment must
 * be bound before initView uses these fields, and addEmptyView needs conditions. Because unbind
 * clears target, calling it a second time throws IllegalStateException.
 */
package com.calrora.xixiangyu.ui.home.fragment.trend;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrendAllFragment_ViewBinding implements Unbinder {
  private TrendAllFragment target;

  @UiThread
  public TrendAllFragment_ViewBinding(TrendAllFragment target, View source) {
    this.target = target;

    // ButterKnife throws if an id is missing from source or the view has the wrong type; the
    // quoted field name is used in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.conditions = Utils.findRequiredViewAsType(source, R.id.conditions, "field 'conditions'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.conditions = null;
    target.mRefreshLayout = null;
  }
}
