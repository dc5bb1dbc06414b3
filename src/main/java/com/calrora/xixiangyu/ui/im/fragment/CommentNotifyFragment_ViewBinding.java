/*
 * Binds the fragment's list and refresh layout to their fields from the given root view, and
 * clears both fields on unbind so the fragment stops holding those views.
 */
package com.calrora.xixiangyu.ui.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentNotifyFragment_ViewBinding implements Unbinder {
  private CommentNotifyFragment target;

  @UiThread
  public CommentNotifyFragment_ViewBinding(CommentNotifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found has a different
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_notify_ly, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentNotifyFragment target = this.target;
    // Clearing target just after this check makes any later unbind call throw rather than null the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
