/* The first commit's copy of BaseRecyclerViewAdapterHelper 2.x's multi-type delegate, under its real name. */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
  private static final int DEFAULT_VIEW_TYPE = -255;
  private boolean autoMode;
  private boolean selfMode;
  private SparseIntArray layouts;

  protected abstract int getItemType(T item);

  public MultiTypeDelegate() {
  }

  public MultiTypeDelegate(SparseIntArray layouts) {
    this.layouts = layouts;
  }

  public final int getDefItemViewType(List<T> data, int position) {
    T item = data.get(position);
    return item != null ? this.getItemType(item) : -255;
  }

  public final int getLayoutId(int type) {
    return this.layouts.get(type, -404);
  }

  public MultiTypeDelegate registerItemTypeAutoIncrease(@LayoutRes int... layoutResIds) {
    this.autoMode = true;
    this.checkMode(this.selfMode);

    for (int i = 0; i < layoutResIds.length; ++i) {
      this.addItemType(i, layoutResIds[i]);
    }

    return this;
  }

  public MultiTypeDelegate registerItemType(int type, @LayoutRes int layoutResId) {
    this.selfMode = true;
    this.checkMode(this.autoMode);
    this.addItemType(type, layoutResId);
    return this;
  }

  // The two registration modes must not be mixed
  private void checkMode(boolean otherModeUsed) {
    if (otherModeUsed) {
      throw new RuntimeException("Don't mess two register mode");
    }
  }

  private void addItemType(int type, @LayoutRes int layoutResId) {
    if (this.layouts == null) {
      this.layouts = new SparseIntArray();
    }

    this.layouts.put(type, layoutResId);
  }
}
