package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface FeedbackContract2 {

    interface FeedbackView extends View2 {
        void showUploadedUrl(String url);
    }

    interface FeedbackPresenter extends Presenter<FeedbackView> {
        /**
         * The uploaded URL comes back as a String through showUploadedUrl, not as a flag.
         */
        void uploadImage(String path);
    }
}
