/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface: only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** A pull-to-refresh / load-more container, as its listeners and callers see it. */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    /** Enables pull-up load-more; set explicitly, it is no longer turned on by a listener. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the content starts load-more without a pull. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Starts a refresh as if pulled; returns false when busy or refresh is disabled. */
    boolean autoRefresh();

    /** Starts loading more as if pulled; returns false when busy or load-more is disabled. */
    boolean autoLoadMore();

    /** Whether a refresh has started and not yet finished. */
    boolean isRefreshing();

    /** Whether a load-more has started and not yet finished. */
    boolean isLoading();

    RefreshLayout finishRefresh();

    /** Ends the refresh after the delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    /** Ends loading more after the delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}
