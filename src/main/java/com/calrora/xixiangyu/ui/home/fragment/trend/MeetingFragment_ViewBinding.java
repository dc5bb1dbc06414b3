/*
 * Connects MeetingFragment's RecyclerView and SmartRefreshLayout fields to views found by id in
 * the inflated layout, and clears them again on unbind. The constructor must run before the
 * fragment uses those fields. Because unbind nulls target, calling it a second time throws
 * IllegalStateException.
 */
package com.calrora.xixiangyu.ui.home.fragment.trend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingFragment_ViewBinding implements Unbinder {
  private MeetingFragment target;

  @UiThread
  public MeetingFragment_ViewBinding(MeetingFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type; the quoted field name appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
