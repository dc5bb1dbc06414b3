/*
 * Holds two invite values, brokerage and num, both kept as strings rather than numbers;
 * ShareInfoBean nests it.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class InviteInfoBean implements Serializable {

    private String brokerage;
    private String num;

    public String getBrokerage() {
        return brokerage;
    }

    public String getNum() {
        return num;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
