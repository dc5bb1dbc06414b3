package com.calrora.xixiangyu.ui.trend.activity;

import com.calrora.xixiangyu.presenter.IndentPresenter;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

/**
 * Filters by the "type" extra with five empty filter strings. The presenter must be an
 * IndentPresenter or the cast throws.
 */
class TrendListRefreshListener implements e {

    final TrendListActivity activity;

    TrendListRefreshListener(TrendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j refreshLayout) {
        activity.mRefreshLayout.b(300);
        ((IndentPresenter) activity.presenter).filterIndents(activity.getIntent().getStringExtra("type"),"","","","","");
    }

    @Override
    public void b(j refreshLayout) {
        activity.mRefreshLayout.e(300);
        // This callback empties the list and redraws before requesting, so nothing shows until
        // results arrive. The other callback keeps the current items.
        activity.indents.clear();
        activity.adapter.notifyDataSetChanged();
        ((IndentPresenter) activity.presenter).refreshFilteredIndents(activity.getIntent().getStringExtra("type"),"","","","","");
    }

}
