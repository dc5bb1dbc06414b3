package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface VerifyCodeContract {

    interface VerifyCodeView extends View2 {
        void startCountdown();

        /**
         * resetCountdown undoes startCountdown. The contract leaves the timing of each call to the
         * presenter.
         */
        void resetCountdown();
    }

    interface VerifyCodePresenter extends Presenter<VerifyCodeView> {
        void sendCode(@androidx.annotation.NonNull String phone);

        void verifyCode(@androidx.annotation.NonNull String otp);
    }
}
