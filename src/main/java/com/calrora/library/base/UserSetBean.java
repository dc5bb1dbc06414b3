/*
 * Response shape with a string code, a message and an AllowBean whose single string field decides
 * whether something is allowed.
 */
package com.calrora.library.base;

import android.text.TextUtils;

import java.io.Serializable;

public class UserSetBean implements Serializable {

    private String code;
    private String msg;
    private AllowBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AllowBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(AllowBean data) {
        this.data = data;
    }

    public static class AllowBean implements Serializable {

        private String is;

        public String getIs() {
            return is;
        }

        /**
         * Only the exact string "0" counts as allowed; null, "1" or any other value gives false.
         */
        public boolean isAllow() {
            return TextUtils.equals(is, "0");
        }

        public void setIs(String is) {
            this.is = is;
        }
    }
}
