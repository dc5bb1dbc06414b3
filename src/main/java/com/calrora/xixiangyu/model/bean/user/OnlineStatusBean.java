/*
 * Carries one int counter, freeSendMsgNum, which reads 0 until it is set. UserBean has a field
 * with the same name.
 */
package com.calrora.xixiangyu.model.bean.user;

import java.io.Serializable;

public class OnlineStatusBean implements Serializable {
    private int freeSendMsgNum;

    public int getFreeSendMsgNum() {
        return freeSendMsgNum;
    }

    public void setFreeSendMsgNum(int freeSendMsgNum) {
        this.freeSendMsgNum = freeSendMsgNum;
    }
}
