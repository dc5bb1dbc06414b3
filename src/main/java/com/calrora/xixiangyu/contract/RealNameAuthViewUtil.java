package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.RealCallBackBean;
import com.calrora.xixiangyu.model.bean.system.AliRealTokenBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

/**
 * No-op static helpers taking a {@link RealNameAuthContract.RealNameAuthView}.
 */
public final class RealNameAuthViewUtil {

    /**
     * Empty body. target.showHeadImgVerified is not called, so using this helper leaves the view
     * untouched.
     */
    public static void notifyHeadImgVerified(RealNameAuthContract.RealNameAuthView target) {
    }

    /**
     * Like every helper here, the body is empty and target is ignored.
     */
    public static void notifyAuthCallback(RealNameAuthContract.RealNameAuthView target, final RealCallBackBean it) {
    }

    public static void notifyAliToken(RealNameAuthContract.RealNameAuthView target, AliRealTokenBean aliRealTokenBean) {
    }

    public static void notifyOssInfo(RealNameAuthContract.RealNameAuthView target, final OSSInfoBean it) {
    }
}
