/*
 * Wraps one isReg string that is stored and returned unchanged, never parsed or checked.
 */
package com.calrora.xixiangyu.model.bean.user;

import java.io.Serializable;

public class CodeBean implements Serializable {

    private String isReg;

    public String getIsReg() {
        return isReg;
    }

    public void setIsReg(String isReg) {
        this.isReg = isReg;
    }
}
