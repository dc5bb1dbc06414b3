/*
 * Lists invitation entries for one user and pages them through a SmartRefreshLayout. Refresh and
 * load-more events are handled by a separate listener that holds this activity. The presenter
 * delivers each page to showIndentList, which appends it to the shared list one item at a time. A
 * page's size decides whether further loading stays enabled.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.adapter.TogetherAdapter;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.IndentListContract;
import com.calrora.xixiangyu.contract.IndentListViewUtil;
import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.model.event.SystemEvent;
import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class UserTrendListActivity extends BaseActivity<IndentPresenter> implements IndentListContract.IndentListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.baseTitleBar)
    BaseTitleToolbar baseTitleBar;


    /**
     * The adapter and trendList share the same list instance, so appending to trendList changes
     * what is displayed.
     */
    TogetherAdapter adapter;
    List<IndentListBean> trendList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trend_list;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    public static void start(Context context, String userId) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.setClass(context, UserTrendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The activity itself handles the toolbar's navigation click.
        baseTitleBar.setNavigationOnClickListener(this);
        String userId = getIntent().getStringExtra("userId");
        // The title reads 我的邀约 for the signed-in user's own id and TA的邀约 for anyone else.
        baseTitleBar.setTitle(UserStatusChecks.isCurrentUserId(userId) ? "我的邀约" : "TA的邀约");
        trendList = new ArrayList<>();
        adapter = new TogetherAdapter(trendList, "-1");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        // The first load comes from triggering a refresh, not from a direct presenter call here.
        mRefreshLayout.autoRefresh();
        // Pull-to-refresh and load-more are both passed to this listener, which receives the
        // activity.
        mRefreshLayout.setOnRefreshLoadMoreListener(new UserTrendRefreshListener(this));
    }

    @Override
    public void showIndentEmpty() {

    }

    @Override
    public void showIndentList(List<IndentListBean> beanList) {
        // Exactly 20 items means another page may exist. A shorter page, such as 12, turns off
        // both load-more and auto load-more.
        mRefreshLayout.setEnableAutoLoadMore(beanList.size() == 20);
        mRefreshLayout.setEnableLoadMore(beanList.size() == 20);
        // Items are added synchronously one by one, and each insert is notified separately.
        Flowable.fromIterable(beanList).subscribe((Consumer<IndentListBean>) bean -> {
            trendList.add(bean);
            adapter.notifyItemInserted(trendList.size() - 1);
        });
    }

    @Override
    public void showSystemEvent(SystemEvent event) {
        IndentListViewUtil.notifySystemEvent(this, event);
    }
}
