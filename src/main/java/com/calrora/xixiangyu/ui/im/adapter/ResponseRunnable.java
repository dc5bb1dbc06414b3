/*
 * Applies a parsed server reply on the main thread. A null reply does nothing. Code 200 calls
 * `updateStatus` with the stored position and status value. Any other code shows an error toast
 * with the server's message.
 */
package com.calrora.xixiangyu.ui.im.adapter;

import com.calrora.library.base.bean.BaseBean;
import com.xuexiang.xui.widget.toast.XToast;

class ResponseRunnable implements Runnable {
    final ResponseCallback callback;
    final BaseBean response;

    ResponseRunnable(ResponseCallback callback, BaseBean response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response == null) return;
        if (response.getCode() == 200) {
            //更改当前数据状态
            callback.adapter.updateStatus(callback.position, callback.type);
        } else {
            XToast.error(callback.adapter.mContext, response.getMsg()).show();
        }
    }
}
