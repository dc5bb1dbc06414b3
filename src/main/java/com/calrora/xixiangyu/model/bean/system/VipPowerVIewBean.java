/*
 * Holds four VipPowerVUserBean entries keyed by role name (girl, user, user_girl and vip), each
 * with the same set of string values.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class VipPowerVIewBean implements Serializable {

    private VipPowerVUserBean girl;
    private VipPowerVUserBean user;
    private VipPowerVUserBean user_girl;
    private VipPowerVUserBean vip;

    public VipPowerVUserBean getGirl() {
        return girl;
    }

    public VipPowerVUserBean getUser() {
        return user;
    }

    public VipPowerVUserBean getUser_girl() {
        return user_girl;
    }

    public VipPowerVUserBean getVip() {
        return vip;
    }

    public void setGirl(VipPowerVUserBean girl) {
        this.girl = girl;
    }

    public void setUser(VipPowerVUserBean user) {
        this.user = user;
    }

    public void setUser_girl(VipPowerVUserBean user_girl) {
        this.user_girl = user_girl;
    }

    public void setVip(VipPowerVUserBean vip) {
        this.vip = vip;
    }
}
