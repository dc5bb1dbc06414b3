/*
 * Forwards each ShareInfoBean loaded for ShareInfoPresenter to showShareInfo. The view is read
 * from the presenter's view field and cast to ShareView when the bean arrives.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.ShareInfoBean;
import com.calrora.xixiangyu.contract.ShareContract;

class ShareInfoSubscriber extends ApiErrorSubscriber<ShareInfoBean> {
    final ShareInfoPresenter presenter;

    ShareInfoSubscriber(ShareInfoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ShareInfoBean bean) {
        ((ShareContract.ShareView)this.presenter.view).showShareInfo(bean);
    }
}
