/* The first commit's copy of BaseRecyclerViewAdapterHelper 2.x's load-more view, under its real name. */
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.LayoutRes;
import androidx.annotation.IdRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
  public static final int STATUS_DEFAULT = 1;
  public static final int STATUS_LOADING = 2;
  public static final int STATUS_FAIL = 3;
  public static final int STATUS_END = 4;
  private int mLoadMoreStatus = STATUS_DEFAULT;
  private boolean mLoadMoreEndGone = false;

  @LayoutRes
  public abstract int getLayoutId();

  public void setLoadMoreStatus(int mode) {
    this.mLoadMoreStatus = mode;
  }

  public int getLoadMoreStatus() {
    return mLoadMoreStatus;
  }

  @Deprecated
  public boolean isLoadEndGone() {
    return mLoadMoreEndGone;
  }

  public final boolean isLoadEndMoreGone() {
    int viewId = getLoadEndViewId();
    return viewId == 0 || mLoadMoreEndGone;
  }

  @IdRes
  protected abstract int getLoadEndViewId();

  @IdRes
  protected abstract int getLoadFailViewId();

  @IdRes
  protected abstract int getLoadingViewId();

  // Shows at most one of the three state views, depending on the current mode
  public void convert(BaseViewHolder holder) {
    switch (mLoadMoreStatus) {
      case STATUS_DEFAULT:
        visibleLoading(holder, false);
        visibleLoadFail(holder, false);
        visibleLoadEnd(holder, false);
        break;
      case STATUS_LOADING:
        visibleLoading(holder, true);
        visibleLoadFail(holder, false);
        visibleLoadEnd(holder, false);
        break;
      case STATUS_FAIL:
        visibleLoading(holder, false);
        visibleLoadFail(holder, true);
        visibleLoadEnd(holder, false);
        break;
      case STATUS_END:
        visibleLoading(holder, false);
        visibleLoadFail(holder, false);
        visibleLoadEnd(holder, true);
        break;
      default:
        break;
    }
  }

  private void visibleLoading(BaseViewHolder holder, boolean visible) {
    holder.setVisible(getLoadingViewId(), visible);
  }

  private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
    holder.setVisible(getLoadFailViewId(), visible);
  }

  // The view id may be 0 when no such view exists
  private void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
    int viewId = getLoadEndViewId();
    if (viewId != 0) {
      holder.setVisible(viewId, visible);
    }
  }

  public final void setLoadMoreEndGone(boolean value) {
    this.mLoadMoreEndGone = value;
  }
}
