/*
 * Shows a MoneyBean from a ChatPresenter request on the chat view, then hands the same money value
 * back to the presenter keyed by the stored user id.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.ChatContract;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;

class MoneyBalanceSubscriber extends ApiErrorSubscriber<MoneyBean> {
    final ChatPresenter presenter;

    MoneyBalanceSubscriber(ChatPresenter presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(MoneyBean jsonObject) {

        ((ChatContract.ChatView) presenter.view).showMoney(jsonObject);
        // Runs after showMoney. The user id is read from UserPrefs at delivery time, not when the
        // request was made.
        presenter.updateMoney(UserPrefs.getUserId(), jsonObject.getMoney());
    }
}
