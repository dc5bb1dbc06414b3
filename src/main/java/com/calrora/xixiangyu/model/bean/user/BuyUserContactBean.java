package com.calrora.xixiangyu.model.bean.user;

import java.io.Serializable;

/**
 * Result of unlocking a user's contact. Status 200 means unlocked, 330 too little balance, 372
 * and 373 the VIP daily free views; num is the count shown with the tip.
 */
public class BuyUserContactBean implements Serializable {

    private int status;
    private int num;

    public int getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }
}
