/*
 * Binds MyIndentFragment's refresh layout and recycler view from an inflated view, and releases
 * them again. The constructor looks up both views by id and expected type, and unbind nulls them
 * together with its own target reference.
 */
package com.calrora.xixiangyu.ui.indent.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIndentFragment_ViewBinding implements Unbinder {
  private MyIndentFragment fragment;

  @UiThread
  public MyIndentFragment_ViewBinding(MyIndentFragment target, View source) {
    this.fragment = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndentFragment target = this.fragment;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
