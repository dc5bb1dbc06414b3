/*
 * Holds the VIP power data for four roles but with two value types: girl and vip use
 * VipPowerZUserBean, while user and user_girl use VipPowerYUserBean. Both types share key names
 * but differ in which keys are boolean and which are int, so moving a role to the other type
 * changes how its values must be encoded.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class VipPowerYBean implements Serializable {

    private VipPowerZUserBean girl;
    private VipPowerYUserBean user;
    private VipPowerYUserBean user_girl;
    private VipPowerZUserBean vip;

    public VipPowerZUserBean getGirl() {
        return girl;
    }

    public VipPowerYUserBean getUser() {
        return user;
    }

    public VipPowerYUserBean getUser_girl() {
        return user_girl;
    }

    public VipPowerZUserBean getVip() {
        return vip;
    }

    public void setGirl(VipPowerZUserBean girl) {
        this.girl = girl;
    }

    public void setUser(VipPowerYUserBean user) {
        this.user = user;
    }

    public void setUser_girl(VipPowerYUserBean user_girl) {
        this.user_girl = user_girl;
    }

    public void setVip(VipPowerZUserBean vip) {
        this.vip = vip;
    }

}
