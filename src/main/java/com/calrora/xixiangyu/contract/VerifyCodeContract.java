package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface VerifyCodeContract {

    interface VerifyCodeView extends View2 {
        void showMobileBound();

        /**
         * showMobileBound follows a bound number and startCodeCountdown a sent code. The contract
         * leaves the timing of each call to the presenter.
         */
        void startCodeCountdown();
    }

    interface VerifyCodePresenter extends Presenter<VerifyCodeView> {
        void sendCode(@androidx.annotation.NonNull String phone);

        void bindMobile(@androidx.annotation.NonNull String smsCode);
    }
}
