/*
 * Shows a paged list of IndentListBean items through TogetherAdapter, titled and filtered by the
 * "title" and "type" extras that start puts in the intent. IndentPresenter loads the items,
 * refresh and load-more go to TrendListRefreshListener, and showIndentList appends each returned
 * page to the shared indents list.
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
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class TrendListActivity extends BaseActivity<IndentPresenter> implements IndentListContract.IndentListView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.baseTitleBar)
    BaseTitleToolbar baseTitleBar;

    /**
     * The same list instance the adapter holds. showIndentList only appends to it.
     */
    List<IndentListBean> indents;
    TogetherAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trend_list;
    }

    @Override
    protected void initView() {
        baseTitleBar.setNavigationOnClickListener(this);
        // A missing "title" extra gives a null title.
        baseTitleBar.setTitle(getIntent().getStringExtra("title"));
        indents = new ArrayList<>();
        adapter = new TogetherAdapter(indents, getIntent().getStringExtra("type"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        // Starts a refresh right away. The refresh and load-more listener is attached on the next
        // line.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadMoreListener(new TrendListRefreshListener(this));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The type and title stored here are read back in initView.
     */
    public static void start(Context context, String type, String title) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.setClass(context, TrendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showSystemEvent(SystemEvent data) {
        IndentListViewUtil.notifySystemEvent(this, data);
    }

    @Override
    public void showIndentEmpty() {

    }

    @Override
    public void showIndentList(List<IndentListBean> beans) {
        mRefreshLayout.setEnableAutoLoadMore(beans.size() == 20);
        mRefreshLayout.setEnableLoadMore(beans.size() == 20);
        Flowable.fromIterable(beans)
                .subscribe(bean -> {
                    indents.add(bean);
                    adapter.notifyItemInserted(indents.size() - 1);
                });
    }

}
