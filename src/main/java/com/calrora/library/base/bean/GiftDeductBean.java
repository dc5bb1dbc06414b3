/*
 * Response shape for a gift deduction: an int code, a message and a MoneyBean holding one amount
 * as a string, which callers format or parse themselves.
 */
package com.calrora.library.base.bean;

import java.io.Serializable;

public class GiftDeductBean implements Serializable {

    private int code;
    private String msg;
    private MoneyBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MoneyBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(MoneyBean data) {
        this.data = data;
    }

    /**
     * Static nesting means a MoneyBean holds no reference to an outer instance, so it is created
     * and serialized on its own.
     */
    public static class MoneyBean implements Serializable {

        String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
