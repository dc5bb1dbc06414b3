/*
 * Declares a presenter typed to RewardView whose loadRewards takes a type String, and a view that
 * receives a List of RewardDetailBean together with a page number.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.money.RewardDetailBean;

import java.util.List;

public interface RewardContract {
    interface RewardPresenter extends Presenter<RewardView> {

        void loadRewards(String type);      //获取交易记录

    }

    interface RewardView extends BaseView {

        /**
         * The page number is passed separately from the list.
         */
        void showRewardList(List<RewardDetailBean> beans, int page);

    }

}
