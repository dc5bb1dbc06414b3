package com.calrora.xixiangyu.ui.indent.fragment;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

/**
 * Both callbacks make the same presenter call with the fragment's isSuccess. They differ only in
 * which layout method gets 1000.
 */
class MyIndentRefreshListener implements e {
    final MyIndentFragment fragment;

    MyIndentRefreshListener(MyIndentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        this.fragment.mRefreshLayout.b(1000);
        this.fragment.presenter.setOnlineStatus(this.fragment.isSuccess);
    }

    @Override
    public void b(j refreshLayout) {
        this.fragment.mRefreshLayout.e(1000);
        this.fragment.presenter.setOnlineStatus(this.fragment.isSuccess);
    }
}
