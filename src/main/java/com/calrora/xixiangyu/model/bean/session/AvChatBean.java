/*
 * Describes an audio-video chat: the friend's IM id, a money string, and int price, relation and
 * second values that read 0 until set.
 */
package com.calrora.xixiangyu.model.bean.session;

import android.text.TextUtils;

import java.io.Serializable;

public class AvChatBean implements Serializable {
    private String friendImId;
    private String money;
    private int price;
    private int relation;
    private int second;

    public String getFriendImId() {
        return friendImId;
    }

    /**
     * Cuts money at the first dot with no rounding, so "12.50" and "12.99" both give "12". Text
     * without a dot, null or empty comes back unchanged.
     */
    public String getMoney() {
        if (!TextUtils.isEmpty(money) && money.contains(".")) {
            return money.split("\\.")[0];
        }
        return money;
    }

    public int getPrice() {
        return price;
    }

    public int getRelation() {
        return relation;
    }

    public int getSecond() {
        return second;
    }

    public void setFriendImId(String friendImId) {
        this.friendImId = friendImId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
