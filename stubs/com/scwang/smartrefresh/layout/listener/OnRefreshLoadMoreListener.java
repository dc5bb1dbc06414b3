/* Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener: only the members this app calls. */
package com.scwang.smartrefresh.layout.listener;

/** One listener for both refresh and load-more. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
