package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface FeedbackContract2 {

    interface FeedbackView extends View2 {
        void showFeedbackResult(String str);
    }

    interface FeedbackPresenter extends Presenter<FeedbackView> {
        /**
         * The outcome comes back as a String through showFeedbackResult, not as a flag.
         */
        void submitFeedback(String suggestion);
    }
}
