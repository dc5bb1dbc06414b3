/*
 * Delivers each unwrapped list of IndentListBean items from IndentPresenter.filterIndents to the
 * IndentListView's showIndentList. The view is read from the presenter at delivery time, not from
 * the constructor argument.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.contract.IndentListContract;

import java.util.List;

class IndentListSubscriber extends ApiErrorSubscriber<List<IndentListBean>> {

    final IndentPresenter presenter;

    IndentListSubscriber(IndentPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<IndentListBean> data) {
        ((IndentListContract.IndentListView) presenter.view).showIndentList(data);
    }
}
