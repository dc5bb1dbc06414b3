package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;

public interface PasswordContract {
    interface PasswordPresenter extends Presenter<PasswordView> {
        /**
         * Both are Strings; the front image path comes first, then the back one.
         */
        void submitRealImages(String frontPath, String backPath);
    }

    interface PasswordView extends BaseView {
        void showRealImgSubmitted();
    }

}
