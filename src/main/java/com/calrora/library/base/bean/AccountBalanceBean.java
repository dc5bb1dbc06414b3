/*
 * Gson target for an account-balance response: an int code, a message and an AccountBean whose
 * amounts are kept as strings. GiftBalanceCallback parses responses into it, and
 * MoneyUpdateRunnable reads data's money only when the code is 200.
 */
package com.calrora.library.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountBalanceBean implements Serializable {

    private int code;
    private String msg;
    private AccountBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AccountBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(AccountBean data) {
        this.data = data;
    }

    public static class AccountBean implements Serializable {

        /**
         * With no annotation, Gson matches this field to the JSON key of the same name, money.
         */
        String money;
        @SerializedName("brokerage")
        String brokerage;
        @SerializedName("cost_money")
        String costMoney;
        @SerializedName("make_money")
        String makeMoney;
        @SerializedName("add_money")
        String addMoney;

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
}
