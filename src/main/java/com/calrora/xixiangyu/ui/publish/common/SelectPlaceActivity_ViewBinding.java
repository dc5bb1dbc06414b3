/*
 * Puts the title toolbar, search view, result list and refresh layout of SelectPlaceActivity into
 * its fields, and unbind sets all four back to null. The layout must hold every id with the
 * matching view type, or construction fails. unbind works only once.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectPlaceActivity_ViewBinding implements Unbinder {
  private SelectPlaceActivity target;

  @UiThread
  public SelectPlaceActivity_ViewBinding(SelectPlaceActivity target) {
    // The decor view is the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPlaceActivity_ViewBinding(SelectPlaceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view type differs. The quoted field
    // name goes into that message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.ctv_ktv, "field 'mTitleView'", BaseTitleToolbar.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_ktv, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlaceActivity target = this.target;
    // target was cleared by an earlier unbind, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
