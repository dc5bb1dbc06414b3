/*
 * Binds LocationActivity's toolbar, search view, refresh layout and recycler view, and releases
 * them again. The one-argument constructor uses the window's decor view as the root to search. The
 * two-argument constructor looks up each view by id and expected type, and unbind nulls all four
 * fields and its own target reference.
 */
package com.calrora.xixiangyu.ui.location;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity activity;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.activity;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolbar = null;
    target.searchView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity source, View view) {
    this.activity = source;

    // Each lookup is required, so a missing id or a view of another type stops binding with an
    // exception.
    source.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_location, "field 'toolbar'", CenterTitleToolbar.class);
    source.searchView = Utils.findRequiredViewAsType(view, R.id.search_location, "field 'searchView'", SearchView.class);
    source.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    source.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
