/*
 * Holds a receive status as a raw int beside an int award and a text VIP award, and offers that
 * status both raw and as a boolean.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class ReceivedRewardBean implements Serializable {

    private int isReceive;
    private String perfectInfoAwardVip;
    private int perfectInfoAward;

    public int getIsReceive() {
        return isReceive;
    }

    public int getPerfectInfoAward() {
        return perfectInfoAward;
    }

    public String getPerfectInfoAwardVip() {
        return perfectInfoAwardVip;
    }

    /**
     * True only for the value 1; any other number, including 0 when the field is absent, reads as
     * false.
     */
    public boolean isReceive(){
        return isReceive == 1;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public void setPerfectInfoAward(int perfectInfoAward) {
        this.perfectInfoAward = perfectInfoAward;
    }

    public void setPerfectInfoAwardVip(String perfectInfoAwardVip) {
        this.perfectInfoAwardVip = perfectInfoAwardVip;
    }
}
