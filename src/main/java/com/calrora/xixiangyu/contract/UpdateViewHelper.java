/*
 * One static helper taking an UpdateView and an OSSInfoBean, with an empty body.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

public final class UpdateViewHelper {
    public static void showOssInfo(UpdateContract.UpdateView view, OSSInfoBean bean) {

    }
}
