/*
 * Runs the verification-code button countdown on BindMoblieActivity: ticks show the whole seconds
 * left, and finishing restores the label and re-enables the button.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.os.CountDownTimer;

class BindMobileTimer extends CountDownTimer {
    final BindMoblieActivity activity;

    BindMobileTimer(BindMoblieActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 59,400 ms left shows 59.
        activity.getCode.setText(String.format("%d s后重新获取", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.getCode.setText("获取验证码");
        activity.getCode.setEnabled(true);
    }
}
