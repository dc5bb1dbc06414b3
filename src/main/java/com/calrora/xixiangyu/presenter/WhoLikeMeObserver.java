/*
 * Delivers the WhoLikeMeBean from UserRelationPresenter.loadWhoLikeMe to the view's showWhoLikeMe
 * once per emitted value, leaving error handling to ApiErrorSubscriber and the view given to it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.relation.WhoLikeMeBean;

class WhoLikeMeObserver extends ApiErrorSubscriber<WhoLikeMeBean> {
    final UserRelationPresenter presenter;

    WhoLikeMeObserver(UserRelationPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(WhoLikeMeBean bean) {
        presenter.view.showWhoLikeMe(bean);
    }
}
