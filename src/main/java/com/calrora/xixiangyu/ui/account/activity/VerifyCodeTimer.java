/*
 * Counts down on WithDrawActivity's verify-code button. Each tick shows the whole seconds left and
 * keeps the button unclickable, and the finish restores the send label and clickability.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

class VerifyCodeTimer extends CountDownTimer {
    final WithDrawActivity activity;
    VerifyCodeTimer(WithDrawActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @SuppressLint("DefaultLocale")
    @Override
    public void onTick(long l) {
        // Integer division drops the fraction, so 59800 ms shows "59秒".
        activity.getCode.setText(String.format("%d秒", l / 1000));
        activity.getCode.setClickable(false);
    }

    @Override
    public void onFinish() {
        activity.getCode.setText("发送验证码");
        activity.getCode.setClickable(true);
    }
}
