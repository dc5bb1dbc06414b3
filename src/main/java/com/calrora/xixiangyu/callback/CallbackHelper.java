/*
 * Final class whose one static hook, attach, takes a LoadCallback.
 */
package com.calrora.xixiangyu.callback;

public final class CallbackHelper {
    public static void attach(LoadCallback callback) {

    }

}
