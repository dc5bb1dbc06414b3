/*
 * Passes the OSS credentials from a ContentActionPresenter request to the avatar-upload view's
 * showOssInfo, unchanged. Errors are left to the ApiErrorSubscriber base.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AvatarUploadContract;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

class OssInfoSubscriber extends ApiErrorSubscriber<OSSInfoBean> {
    final ContentActionPresenter presenter;

    OssInfoSubscriber(ContentActionPresenter presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OSSInfoBean ossInfoBean) {
        ((AvatarUploadContract.AvatarUploadView) presenter.view).showOssInfo(ossInfoBean);
    }
}
