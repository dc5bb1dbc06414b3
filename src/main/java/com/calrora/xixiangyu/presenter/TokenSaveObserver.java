/*
 * Stores the token returned by an AccountPresenter2 request, then tells the account view the
 * account step succeeded.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.contract.AccountContract;

class TokenSaveObserver extends ApiErrorSubscriber<String> {
    final AccountPresenter2 presenter;

    TokenSaveObserver(AccountPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String token) {
        // Saved before the view is notified, so the view's reaction already finds the new token. A
        // second value would overwrite it.
        UserPrefs.setUserToken(token);
        ((AccountContract.AccountView) presenter.view).showAccountSuccess();
    }
}
