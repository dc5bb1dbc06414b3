/*
 * Reports the failure of ImagePreviewFragment's gift request as error toasts on the main looper.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.text.TextUtils;

import com.xuexiang.xui.widget.toast.XToast;

import java.io.IOException;

class FragmentNetworkFailureRunnable implements Runnable {

    final FragmentGiftCallback callback;
    final IOException exception;
    final String message;

    FragmentNetworkFailureRunnable(FragmentGiftCallback callback,
                                   IOException exception,
                                   String message) {
        this.callback = callback;
        this.exception = exception;
        this.message = message;
    }

    @Override
    public void run() {

        // The two checks are independent: an exception together with a non-empty message gives two
        // toasts, and if neither is present no toast is shown.
        if (exception != null) {
            XToast.error(callback.fragment.getContext(), "网络连接异常，发送消息失败").show();
        }

        if (!TextUtils.isEmpty(message)) {
            // message is the raw string handed to onFailure.
            XToast.error(callback.fragment.getContext(), message).show();
        }
    }
}
