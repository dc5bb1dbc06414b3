/*
 * Holds a single int, freeSendMsgNum, which reads 0 until set.
 */
package com.calrora.xixiangyu.model.bean.session;

import java.io.Serializable;

public class ReduceBean implements Serializable {
    private int freeSendMsgNum;

    public int getFreeSendMsgNum() {
        return freeSendMsgNum;
    }

    public void setFreeSendMsgNum(int freeSendMsgNum) {
        this.freeSendMsgNum = freeSendMsgNum;
    }
}
