package com.calrora.library.util;

/**
 * Error log of the network layer; written through Logger2, so it follows Logger2.enabled.
 */
public class LogUtil {

    public static void error(String msg) {
        Logger2.error(msg);
    }
}
