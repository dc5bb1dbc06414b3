package com.calrora.xixiangyu.ui.home.fragment.home;

import androidx.annotation.G;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

class CityLocalRefreshListener implements e {
    final CityLocalFragment fragment;

    CityLocalRefreshListener(CityLocalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both callbacks pass the shared userListReq, so pages load with the filters currently
     * applied.
     */
    @Override
    public void a(@G j refreshLayout) {
        fragment.presenter.loadFirstPage(fragment.userListReq);
    }

    @Override
    public void b(@G j refreshLayout) {
        fragment.presenter.loadNextPage(fragment.userListReq);
    }
}
