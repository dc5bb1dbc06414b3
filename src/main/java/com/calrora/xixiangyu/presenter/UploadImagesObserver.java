/*
 * Collects the image ids from PublishPresenter.uploadImages into the builder that call created,
 * one "|"-terminated entry per upload. On completion it hands the joined string to the voucher
 * view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.VoucherContract;

class UploadImagesObserver extends ApiErrorSubscriber<String> {
    final PublishPresenter presenter;
    final StringBuilder builder;

    UploadImagesObserver(PublishPresenter presenter, View2 view, StringBuilder builder) {
        super(view);
        this.presenter = presenter;
        this.builder = builder;
    }

    @Override
    public void onNext(String imgIds) {
        builder.append(imgIds).append("|");
    }

    /**
     * For ids "12" and "34" the builder holds "12|34|" and the view gets "12|34". With no uploads
     * the view gets "" instead of the code calling deleteCharAt(-1).
     */
    @Override
    public void onComplete() {
        // Drops the trailing separator before handing the joined ids to the view
        ((VoucherContract.VoucherView) presenter.view).showUploadedImage(
                builder.length() != 0 ? builder.deleteCharAt(builder.length() - 1).toString() : "");
    }
}
