/*
 * Holds withdrawal settings: two double rates, an integer minimum, a nested account with id and
 * name, and an activity amount stored as text but read back as a double.
 */
package com.calrora.xixiangyu.model.bean.money;

import java.io.Serializable;

public class WithdrawBean implements Serializable {

    private double fetchRate;
    private int minFetch;
    private double toRMBRate;
    private AccountBean account;
    private String activityMoney;

    public AccountBean getAccount() {
        return account;
    }

    /**
     * Parses the stored text on every call, e.g. "12.5" gives 12.5; null throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    public double getActivityMoney() {
        return Double.valueOf(activityMoney);
    }

    public double getFetchRate() {
        return fetchRate;
    }

    public int getMinFetch() {
        return minFetch;
    }

    public double getToRMBRate() {
        return toRMBRate;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setActivityMoney(String activityMoney) {
        this.activityMoney = activityMoney;
    }

    public void setFetchRate(double fetchRate) {
        this.fetchRate = fetchRate;
    }

    public void setMinFetch(int minFetch) {
        this.minFetch = minFetch;
    }

    public void setToRMBRate(double toRMBRate) {
        this.toRMBRate = toRMBRate;
    }

    /**
     * Overload taking an int, widened to double on assignment, so 3 is stored as 3.0.
     */
    public void setFetchRate(int fetchRate) {
        this.fetchRate = fetchRate;
    }

    public static class AccountBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
