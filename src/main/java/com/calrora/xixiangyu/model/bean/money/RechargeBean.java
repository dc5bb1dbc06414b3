/*
 * Carries payment order parameters read from JSON by Gson; the fields have getters but no setters,
 * so their values come from deserialization rather than from callers.
 */
package com.calrora.xixiangyu.model.bean.money;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeBean implements Serializable {

    private String pid;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a Java keyword, so the field takes another name and SerializedName
     * maps the key onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String payUrl;
    private String signStr;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPid() {
        return pid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getSignStr() {
        return signStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Lists signStr first and then the other fields except payUrl; every field, sign included, is
     * printed as is, and null fields print as null.
     */
    @Override
    public String  toString(){
        return "RechargeBean{" +
                "signStr='" + signStr + '\'' +
                ", pid='" + pid + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", packageX='" + packageX + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
