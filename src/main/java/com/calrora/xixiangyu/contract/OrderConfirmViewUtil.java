/*
 * A static helper with an empty body whose parameters match OrderConfirmView.showContactResult;
 * calling it leaves target unchanged.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.user.BuyUserContactBean;

/**
 * No-op static helper taking an {@link OrderConfirmContract.OrderConfirmView}.
 */
public final class OrderConfirmViewUtil {

    public static void notifyContactResult(OrderConfirmContract.OrderConfirmView target, int i, boolean flag,
                                           BuyUserContactBean bean) {
    }
}
