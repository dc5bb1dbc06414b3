/*
 * Runs the code-button countdown on ModifyPasswordActivity: ticks write the remaining seconds into
 * the button, and finishing re-enables it with its original label.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

class ModifyPasswordTimer extends CountDownTimer {
    final ModifyPasswordActivity activity;

    ModifyPasswordTimer(ModifyPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.button.setEnabled(true);
        activity.button.setText("获取验证码");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Division floors the value, so 4,999 ms left shows 4; only onFinish enables the button
        // again.
        activity.button.setText(millisUntilFinished / 1000 + "秒");

    }
}
