/*
 * Passes each MoodBean from a WalletPresenter request to the view cast as a MoodDetailView. Errors
 * are left to ApiErrorSubscriber, which received the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.contract.MoodDetailContract;

class MoodObserver extends ApiErrorSubscriber<MoodBean> {
    final WalletPresenter presenter;

    MoodObserver(WalletPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(MoodBean moodBean) {
        ((MoodDetailContract.MoodDetailView) presenter.view).showMood(moodBean);
    }
}
