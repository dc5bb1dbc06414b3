/*
 * Behaves exactly like IndentListObserver: each order list goes unchanged to
 * owner.view.showIndentList. The view therefore cannot tell which of the two subscribers delivered
 * a list.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;

import java.util.List;

class IndentRefreshObserver extends ApiErrorSubscriber<List<MyIndentBean>> {

    final IndentPresenter2 owner;

    IndentRefreshObserver(IndentPresenter2 owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    @Override public void onNext(List<MyIndentBean> list) {
        owner.view.showIndentList(list);
    }
}
