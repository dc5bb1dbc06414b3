/* Stand-in for the Aliyun short video SDK's Logger switch; the stand-ins log nothing else. */
package com.aliyun.common.logger;

public class Logger {
    private static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }
}
