/*
 * Serializable holder for one verification entry: a title, a position string, an int image value
 * and a status string. The fields are filled either all at once through the four-argument
 * constructor or one by one through the setters.
 */
package com.calrora.xixiangyu.ui.verify.bean;

import java.io.Serializable;

public class VerifyBean implements Serializable {
    private String verifyTile;
    private String position;
    private int verifyImg;
    private String verifyStatus;

    public String getPosition() {
        return position;
    }

    public int getVerifyImg() {
        return verifyImg;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyTile() {
        return verifyTile;
    }

    public void setPosition(String mPosition) {
        this.position = mPosition;
    }

    public void setVerifyImg(int verifyImg) {
        this.verifyImg = verifyImg;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyTile(String verifyTile) {
        this.verifyTile = verifyTile;
    }

    public VerifyBean(String verifyTile, String position, int verifyImg, String verifyStatus) {
        this.verifyTile = verifyTile;
        this.position = position;
        this.verifyImg = verifyImg;
        this.verifyStatus = verifyStatus;
    }

    /**
     * Leaves the three strings null and verifyImg at 0 until the setters run.
     */
    public VerifyBean() {
    }
}
