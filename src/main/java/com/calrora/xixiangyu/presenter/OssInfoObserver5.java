/*
 * Hands the received OSSInfoBean unchanged to showOssInfo on the friend presenter's view, cast to
 * FeedbackContract.FeedbackView. Error handling is left to ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.contract.FeedbackContract;

class OssInfoObserver5 extends ApiErrorSubscriber<OSSInfoBean> {
    OssInfoObserver5(FriendPresenter4 friendPresenter4, View2 view) {
        super(view);
        this.presenter = friendPresenter4;
    }

    final FriendPresenter4 presenter;

    @Override
    public void onNext(OSSInfoBean info) {
        ((FeedbackContract.FeedbackView) presenter.view).showOssInfo(info);
    }
}
