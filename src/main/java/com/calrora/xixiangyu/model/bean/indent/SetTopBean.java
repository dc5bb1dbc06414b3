/*
 * Maps the setTopGet, setTopGetDay, setTopPrice and setTopNum JSON keys onto shorter field names
 * through Gson. getMoney drops everything from the first dot onward, and all other getters return
 * stored values.
 */
package com.calrora.xixiangyu.model.bean.indent;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetTopBean implements Serializable {

    @SerializedName("setTopGet")
    private boolean receive;
    @SerializedName("setTopGetDay")
    private int day;
    @SerializedName("setTopPrice")
    private int price;
    @SerializedName("setTopNum")
    private String num;
    private String money;

    public int getDay() {
        return day;
    }

    public String getMoney() {
        // Keeps only the text before the first dot: "12.50" becomes "12", "0.5" becomes "0" and
        // ".5" becomes "". Null or dot-free values are returned unchanged.
        if (!TextUtils.isEmpty(money) && money.contains(".")) {
            return money.split("\\.")[0];
        }
        return money;
    }

    public String getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }
}
