/*
 * Holds two values, a gift_id string and an int join_id, with plain getters and setters; an unset
 * join_id reads as 0.
 */
package com.calrora.xixiangyu.model.bean.nim;

import java.io.Serializable;

public class JoinInfoBean implements Serializable {
    private String gift_id;
    private int join_id;

    public String getGift_id() {
        return gift_id;
    }

    public int getJoin_id() {
        return join_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setJoin_id(int join_id) {
        this.join_id = join_id;
    }
}
