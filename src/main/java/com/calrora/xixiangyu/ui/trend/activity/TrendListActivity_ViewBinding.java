/*
 * Binds the list screen's recycler view, refresh layout and title toolbar from the inflated layout
 * into the activity's fields, and clears them again on unbind.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrendListActivity_ViewBinding implements Unbinder {
  private TrendListActivity target;

  @UiThread
  public TrendListActivity_ViewBinding(TrendListActivity target) {
    // The window's decor view is the search root, so all three ids must exist somewhere in the
    // content the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendListActivity_ViewBinding(TrendListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.baseTitleBar, "field 'baseTitleBar'", BaseTitleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target has already
    // been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so this binding no longer
    // holds the activity even though the local copy is still used below.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.baseTitleBar = null;
  }
}
