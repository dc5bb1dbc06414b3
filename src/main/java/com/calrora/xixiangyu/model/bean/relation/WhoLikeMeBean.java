/*
 * Holds a count, a good value and an array of head-image entries read from the head_img key; the
 * getters return the stored values directly.
 */
package com.calrora.xixiangyu.model.bean.relation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WhoLikeMeBean implements Serializable {
    private int count;
    private int good;
    @SerializedName("head_img")
    private String[] headImg;

    public int getCount() {
        return count;
    }

    public int getGood() {
        return good;
    }

    /**
     * Returns the array field itself, so writing into it changes the bean.
     */
    public String[] getHeadImg() {
        return headImg;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public void setHeadImg(String[] headImg) {
        this.headImg = headImg;
    }
}
