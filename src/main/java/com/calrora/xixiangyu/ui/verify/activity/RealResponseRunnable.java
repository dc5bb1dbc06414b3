/*
 * Acts on a parsed real-person verification response on the thread it is posted to. Code "200"
 * opens the next step and closes RealVerifyActivity; any other code shows the server message as an
 * error toast.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.text.TextUtils;

import com.calrora.xixiangyu.model.bean.infomation.UserRealBean;
import com.xuexiang.xui.widget.toast.XToast;

class RealResponseRunnable implements Runnable {
    final RealVerifyCallback outer;
    final UserRealBean bean;

    RealResponseRunnable(RealVerifyCallback outer, UserRealBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Gson returns null for an empty response body, so such a response is dropped here without
        // any message.
        if (bean == null) {
            return;
        }
        if (TextUtils.equals(bean.getCode(), "200")) {
            // isData() chooses the next screen: true leads to the head-photo step and false to
            // VerifyActivity.
            if (bean.isData()) {
                VerifyHeadViewActivity.start(outer.activity.activity);
            } else {
                VerifyActivity.start(outer.activity.activity);
            }
            // Runs after either branch above, so the verification screen closes whichever step was
            // opened.
            outer.activity.finish();
        } else {
            XToast.error(outer.activity.activity, bean.getMsg()).show();
        }
    }
}
