/*
 * Serializable holder of an error code and message, both Strings.
 */
package com.calrora.xixiangyu.model.bean;

import java.io.Serializable;

public class WXBean implements Serializable {

    private String errcode;
    private String errmsg;
}
