/*
 * Holds five amounts as raw strings. Gson reads four of them from snake_case keys named by
 * SerializedName, and money carries no annotation. Nothing here parses, rounds or trims a value,
 * so a fraction such as "12.50" reaches callers intact. This differs from UserBean, whose money
 * accessors drop the fraction.
 */
package com.calrora.xixiangyu.model.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoneyBean implements Serializable {

    @SerializedName("add_money")
    private String addMoney;
    /**
     * brokerage has package access rather than private, so code in this package can read or write
     * it without going through the accessors.
     */
    @SerializedName("brokerage")
    String brokerage;
    @SerializedName("cost_money")
    private String costMoney;
    @SerializedName("make_money")
    private String makeMoney;
    private String money;

    public String getAddMoney() {
        return addMoney;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public String getMakeMoney() {
        return makeMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setAddMoney(String addMoney) {
        this.addMoney = addMoney;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public void setMakeMoney(String makeMoney) {
        this.makeMoney = makeMoney;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
