package com.calrora.xixiangyu.model.bean.indent;

import java.io.Serializable;

/**
 * Result of joining an indent. Status "0" means joined, "1" the daily limit is reached, "2" and
 * "3" a verification is required.
 */
public class JoinIndentStatusBean implements Serializable {

    private String status;

    public String getStatus() {
        return status;
    }
}
