/*
 * Groups three parts of VIP power data: data of type VipPowerYBean, view of type VipPowerVIewBean
 * and an int version. The view part has the same type as VipBean's vipPower field, so both hold
 * one shape.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class VipPowerVBean implements Serializable {

    private VipPowerYBean data;
    private int version;
    private VipPowerVIewBean view;

    public VipPowerYBean getData() {
        return data;
    }

    public int getVersion() {
        return version;
    }

    public VipPowerVIewBean getView() {
        return view;
    }

    public void setData(VipPowerYBean data) {
        this.data = data;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setView(VipPowerVIewBean view) {
        this.view = view;
    }
}
