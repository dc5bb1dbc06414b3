/*
 * Runnable that rebuilds VerifyCentreActivity's verification list from a status response, always
 * clearing verifyBeans first.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.verify.bean.VerifyBean;
import com.calrora.xixiangyu.ui.verify.bean.VerifyStatusBean;

class VerifyListRefresher implements Runnable {
    VerifyListRefresher(VerifyCentreActivity activity, VerifyStatusBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    final VerifyCentreActivity activity;
    final VerifyStatusBean bean;

    @Override
    public void run() {
        activity.verifyBeans.clear();
        // Only code 200 refills the list; any other code leaves verifyBeans empty and returns
        // without calling notifyDataSetChanged.
        if (bean.getCode() == 200) {
            // Three fixed entries are added in the order 01, 02, 03. Each takes its status from
            // the matching field of the response data: real, video and car.
            activity.verifyBeans.add(
                    new VerifyBean("真人认证", "01",
                            R.drawable.real_verfy_selector,
                            bean.getData().getReal()));
            activity.verifyBeans.add(new VerifyBean("视频认证", "02",
                    R.drawable.image_verfy_selector,
                    bean.getData().getVideo()));
            activity.verifyBeans.add(new VerifyBean("车辆认证", "03",
                    R.drawable.car_verify_flag_selector,
                    bean.getData().getCar()));
            activity.adapter.notifyDataSetChanged();
        }
    }
}
