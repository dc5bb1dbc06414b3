package com.calrora.library.base.bean;

import java.io.Serializable;

/**
 * Reply with only code and msg, parsed by Gson from the raw body. Code is an int, and 200 means
 * success.
 */
public class BaseBean implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
