/*
 * Delivers the join status of one indent to the wallet view of a GiftPresenter. The indentId
 * captured at construction is passed back with each JoinIndentStatusBean, so the view can tell
 * which indent the status belongs to.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.indent.JoinIndentStatusBean;
import com.calrora.xixiangyu.contract.WalletContract;

class JoinIndentObserver extends ApiErrorSubscriber<JoinIndentStatusBean> {
    final GiftPresenter presenter;
    final String indentId;

    JoinIndentObserver(GiftPresenter presenter, View2 view, String indentId) {
        super(view);
        this.presenter = presenter;
        this.indentId = indentId;
    }

    @Override
    public void onNext(JoinIndentStatusBean statusBean) {
        ((WalletContract.WalletView) presenter.view).showJoinStatus(indentId, statusBean);
    }
}
