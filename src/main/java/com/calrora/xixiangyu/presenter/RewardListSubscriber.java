/*
 * Delivers one page of reward records to the reward view together with the presenter's page
 * counter. The counter is read when the response arrives, so it reflects the latest loadRewards
 * increment, not the value at request time.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.RewardContract;
import com.calrora.xixiangyu.model.bean.money.RewardDetailBean;

import java.util.List;

class RewardListSubscriber extends ApiErrorSubscriber<List<RewardDetailBean>> {
    final RewardListPresenter presenter;

    RewardListSubscriber(RewardListPresenter presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<RewardDetailBean> rewards) {

        ((RewardContract.RewardView) presenter.view).showRewardList(rewards, presenter.page);
    }
}
