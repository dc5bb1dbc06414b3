package com.calrora.xixiangyu.model.bean.infomation;

import java.io.Serializable;

/**
 * Reply of the real-name status query, parsed by Gson from the raw body. Code stays a string and
 * "200" means success; data tells whether the real-name step is already passed.
 */
public class UserRealBean implements Serializable {

    private String code;
    private String msg;
    private boolean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
