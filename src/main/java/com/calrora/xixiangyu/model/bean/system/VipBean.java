/*
 * Pairs a list of ListBean with a VipPowerVIewBean directly, the same two parts that VipListBean
 * and VipPowerVBean each wrap together with an int version.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;
import java.util.List;

public class VipBean implements Serializable {

    private List<ListBean> vipList;
    private VipPowerVIewBean vipPower;

    public List<ListBean> getVipList() {
        return vipList;
    }

    public VipPowerVIewBean getVipPower() {
        return vipPower;
    }

    public void setVipList(List<ListBean> vipList) {
        this.vipList = vipList;
    }

    public void setVipPower(VipPowerVIewBean vipPower) {
        this.vipPower = vipPower;
    }
}
