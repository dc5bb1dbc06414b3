/*
 * Pairs a report reason text with a selection flag, which starts false and changes only through
 * setSelect.
 */
package com.calrora.xixiangyu.model.bean;

import java.io.Serializable;

public class ReportReasonBean implements Serializable {
    private String reason;
    private boolean isSelect;

    public String getReason() {
        return reason;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
