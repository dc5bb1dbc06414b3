/* Stand-in for SmartRefreshLayout 1.x's OnRefreshListener: only the members this app calls. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the layout starts refreshing (pulled down far enough, or autoRefresh()). */
public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
