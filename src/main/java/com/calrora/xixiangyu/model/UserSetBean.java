/*
 * Serializable holder for one string, is; getUserSet returns it in its response.
 */
package com.calrora.xixiangyu.model;

import java.io.Serializable;

public class UserSetBean implements Serializable {
    private String is;

    public String getIs() {
        return is;
    }

    public void setIs(String is) {
        this.is = is;
    }
}
