/*
 * Subscriber that receives order lists for IndentPresenter2 and passes each list, unchanged, to
 * owner.view.showIndentList. The view is also handed to the ApiErrorSubscriber base.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;

import java.util.List;

class IndentListObserver extends ApiErrorSubscriber<List<MyIndentBean>> {

    final IndentPresenter2 owner;

    IndentListObserver(IndentPresenter2 owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    @Override public void onNext(List<MyIndentBean> list) {
        owner.view.showIndentList(list);
    }
}
