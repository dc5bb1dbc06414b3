/*
 * Holds one VIP privilege entry as two strings, privile and title, and an int res, with plain
 * accessors.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class VipPrivilegeBean implements Serializable {

    private String privile;
    /**
     * res stays 0 until set, so 0 also stands for no value given.
     */
    private int res;
    private String title;

    public String getPrivile() {
        return privile;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public void setPrivile(String privile) {
        this.privile = privile;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
