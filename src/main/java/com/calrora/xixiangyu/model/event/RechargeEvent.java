/*
 * Immutable message reporting whether a recharge completed, fixed at construction and read through
 * isRecharged.
 */
package com.calrora.xixiangyu.model.event;

import java.io.Serializable;

public class RechargeEvent implements Serializable {

    private boolean recharged;

    public RechargeEvent(boolean recharged) {
        this.recharged = recharged;
    }

    public boolean isRecharged() {
        return recharged;
    }
}
