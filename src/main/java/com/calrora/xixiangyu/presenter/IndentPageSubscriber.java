/*
 * Delivers pages from IndentPresenter.loadIndentList to showIndentList. Each list is passed
 * exactly as received with no page number attached, so this call alone does not tell the view
 * which page arrived.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.contract.IndentListContract;

import java.util.List;

class IndentPageSubscriber extends ApiErrorSubscriber<List<IndentListBean>> {

    final IndentPresenter presenter;

    IndentPageSubscriber(IndentPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<IndentListBean> data) {
        ((IndentListContract.IndentListView) presenter.view).showIndentList(data);
    }
}
