package com.calrora.xixiangyu.model.base;

/**
 * Envelope of every server reply: {code, msg, data}. Code 200 carries the payload in data.
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
