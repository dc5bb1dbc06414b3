/*
 * Holds an account's mobile value and two markers named qq and wx. The has methods report which of
 * them is present, and the mobile check differs from the other two.
 */
package com.calrora.xixiangyu.model.bean.user;

import android.text.TextUtils;

import java.io.Serializable;

public class AccountBean implements Serializable {

    private String mobile;
    private String qq;
    private String wx;

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getWx() {
        return wx;
    }

    /**
     * Any non-empty mobile counts as present. The qq and wx checks below accept only the exact
     * string "1".
     */
    public boolean hasMobile() {
        return !TextUtils.isEmpty(mobile);
    }

    /**
     * null, "", "0" or "true" all give false, so false does not tell a missing value apart from an
     * explicit no.
     */
    public boolean hasQQ() {
        return TextUtils.equals("1", qq);
    }

    public boolean hasWx() {
        return TextUtils.equals("1", wx);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
