/*
 * Carries two counters that Gson fills from the num_look and num_user_info keys. The annotations
 * fix those keys, so renaming either field leaves the JSON mapping intact.
 */
package com.calrora.xixiangyu.model.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckDataBean implements Serializable {

    @SerializedName("num_look")
    private int numLook;
    @SerializedName("num_user_info")
    private int numUser;

    public int getNumLook() {
        return numLook;
    }

    public int getNumUser() {
        return numUser;
    }

    public void setNumLook(int numLook) {
        this.numLook = numLook;
    }

    public void setNumUser(int numUser) {
        this.numUser = numUser;
    }
}
