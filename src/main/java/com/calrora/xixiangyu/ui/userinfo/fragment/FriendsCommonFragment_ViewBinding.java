/*
 * Connects the fragment's list, container and refresh view fields to the inflated layout and
 * clears them again. The constructor looks up each id in source with Utils.findRequiredViewAsType,
 * which throws if the view is missing or has the wrong type. unbind nulls all three fields.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsCommonFragment_ViewBinding implements Unbinder {
  private FriendsCommonFragment target;

  @UiThread
  public FriendsCommonFragment_ViewBinding(FriendsCommonFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.conditions = Utils.findRequiredViewAsType(source, R.id.conditions, "field 'conditions'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsCommonFragment target = this.target;
    // target is set to null on the next line, so unbind throws on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.conditions = null;
    target.mRefreshLayout = null;
  }
}
