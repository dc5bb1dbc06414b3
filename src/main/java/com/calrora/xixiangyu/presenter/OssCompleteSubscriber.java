package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AvatarUploadContract;

/**
 * Only completion matters. The base onComplete runs, then the avatar-upload view's showMediaAdded is
 * called; the value is ignored.
 */
class OssCompleteSubscriber extends ApiErrorSubscriber<String> {
    final ContentActionPresenter presenter;

    OssCompleteSubscriber(ContentActionPresenter presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((AvatarUploadContract.AvatarUploadView) presenter.view).showMediaAdded();
    }

    @Override
    public void onNext(String s) {

    }
}
