package com.calrora.xixiangyu.common.reactive;

/**
 * A reply whose code is not 200, with the server's message (or the amount, for code 330).
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
