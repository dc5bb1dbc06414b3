/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: only the members this app calls. */
package com.chad.library.adapter.base.entity;

/** An item that tells a BaseMultiItemQuickAdapter which of its registered layouts to use. */
public interface MultiItemEntity {

    int getItemType();
}
