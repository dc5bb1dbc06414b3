/*
 * Lists blocked users in a refreshable RecyclerView. The list instance is shared by this fragment
 * and its adapter. initData starts an automatic refresh, refresh and load-more events go to
 * BlacklistRefreshListener, and results come back through showBlacklist. A delete in the adapter
 * calls onDelete, which asks FriendPresenter3 to unblock that user, and showUnblocked then removes
 * the row.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.common.recycler.DividerDecoration;
import com.calrora.xixiangyu.contract.FriendRequestContract;
import com.calrora.xixiangyu.presenter.FriendPresenter3;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.ui.system.adapter.BlacklistAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：黑名单列表
 */

public class BlacklistFragment extends BaseMvpFragment<FriendPresenter3> implements FriendRequestContract.FriendRequestView, BlacklistAdapter.BlacklistDeleteListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Assigned only in initView and then mutated in place, because the adapter reads this same
     * instance.
     */
    private List<FriendBean> blacklist;
    private BlacklistAdapter adapter;

    public static BlacklistFragment newInstance() {
        Bundle args = new Bundle();
        BlacklistFragment fragment = new BlacklistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_swipe_recycler_view;
    }

    @Override
    protected void initData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The capacity of 10 is only an initial sizing hint; the list grows as pages arrive.
        blacklist = new ArrayList<>(10);
        adapter = new BlacklistAdapter(context, blacklist, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerDecoration(context, 1).setDividerSize(16));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new BlacklistRefreshListener(this));
    }

    @Override
    public void showUnblocked(int position) {
        // position is the index given to unblockUser in onDelete; if the list changes before this
        // callback, a different row is removed.
        blacklist.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onDelete(int position) {
        // The user id is read from the shared list at the adapter's position, so the position must
        // still be in range.
        presenter.unblockUser(position, blacklist.get(position).getUserId());
    }

    @Override
    public void showBlacklist(List<FriendBean> beans) {
        // Auto load-more stays on only when a full page of 20 came back. Example: 20 rows enable
        // it, while 7 rows turn it off because that page was the last.
        mRefreshLayout.setEnableAutoLoadMore(beans.size() == 20);

        // When isRefreshing() is true the old rows are cleared first; otherwise beans are appended to the
        // current list.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            blacklist.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // An empty page on refresh leaves the list empty; notifyDataSetChanged redraws every row,
        // both after a refresh and after an append.
        blacklist.addAll(beans);
        adapter.notifyDataSetChanged();
    }
}
