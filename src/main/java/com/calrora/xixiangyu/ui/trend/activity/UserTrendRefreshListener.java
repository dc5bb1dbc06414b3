package com.calrora.xixiangyu.ui.trend.activity;

import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

/**
 * Both callbacks use the "userId" extra. One empties trendList and redraws before reloading; the
 * other loads without clearing.
 */
class UserTrendRefreshListener implements e {

    final UserTrendListActivity activity;

    UserTrendRefreshListener(UserTrendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j refreshLayout) {
        activity.mRefreshLayout.b(300);
        ((IndentPresenter) activity.presenter).loadIndentList(activity.getIntent().getStringExtra("userId"));

    }

    @Override
    public void b(j refreshLayout) {
        activity.mRefreshLayout.e(300);
        activity.trendList.clear();
        activity.adapter.notifyDataSetChanged();
        ((IndentPresenter) activity.presenter).reloadIndents(activity.getIntent().getStringExtra("userId"));
    }
}
