package com.calrora.xixiangyu.model.bean.user;

import java.io.Serializable;

/**
 * Reply of the user detail request. Status 200 carries the detail in userInfo; 370 and 371 mean
 * the daily view quota is involved, with the counts in checkData. isBuy tells whether the contact
 * is already unlocked, and callers set it after a successful purchase.
 */
public class UserInfoBean implements Serializable {

    private int status;
    private boolean isBuy;
    private CheckDataBean checkData;
    private UserDetailBean userInfo;

    public int getStatus() {
        return status;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public CheckDataBean getCheckData() {
        return checkData;
    }

    public UserDetailBean getUserInfo() {
        return userInfo;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }
}
