/*
 * Holds two float rates, rateDiamond and rateVip, with plain accessors; ShareInfoBean nests it,
 * and both rates default to 0.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class RewardBean  implements Serializable {

    private float rateDiamond;
    private float rateVip;

    public float getRateDiamond() {
        return rateDiamond;
    }

    public float getRateVip() {
        return rateVip;
    }

    public void setRateDiamond(float rateDiamond) {
        this.rateDiamond = rateDiamond;
    }

    public void setRateVip(float rateVip) {
        this.rateVip = rateVip;
    }
}
