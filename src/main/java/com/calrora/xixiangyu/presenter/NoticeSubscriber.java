/*
 * Receives the string result of an ImageUploadPresenter2 request and hands it to the FeedbackView
 * read from that presenter at delivery time. The constructor's view argument is only handed to the
 * base class.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.FeedbackContract2;

class NoticeSubscriber extends ApiErrorSubscriber<String> {

    final ImageUploadPresenter2 presenter;

    NoticeSubscriber(ImageUploadPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The server string is passed unchanged to showUploadedUrl.
     */
    @Override
    public void onNext(String s) {
        ((FeedbackContract2.FeedbackView) presenter.view).showUploadedUrl(s);
    }
}
