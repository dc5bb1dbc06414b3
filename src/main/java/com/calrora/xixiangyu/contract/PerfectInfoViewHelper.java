/*
 * Static helpers that take a PerfectInfoView and the data for one of its show methods; each body
 * is empty, so a call has no effect. The two label helpers take a raw List rather than
 * List<UserPerfectLebleBean>.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import java.util.List;

public final class PerfectInfoViewHelper {
    public static void showOssInfo(PerfectInfoContract.PerfectInfoView view, OSSInfoBean bean) {

    }

    public static void showUser(PerfectInfoContract.PerfectInfoView view, UserBean bean) {

    }

    public static void showCheck(PerfectInfoContract.PerfectInfoView view, CheckBean bean) {

    }

    public static void showBackgroundLabels(PerfectInfoContract.PerfectInfoView view,
                                            List beans) {

    }

    public static void showLabels(PerfectInfoContract.PerfectInfoView view, List beans) {

    }
}
