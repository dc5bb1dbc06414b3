/*
 * Holds fixed build metadata as compile-time constants: a release build of one product flavor,
 * version 1.0.5 with code 105, and debugging off.
 */
package com.calrora.xixiangyu;

public final class AppBuildInfo {
    public static final boolean  DEBUG            = false;
    public static final String   APPLICATION_ID   = "com.calrora.xixiangyu";
    public static final String   BUILD_TYPE       = "release";
    public static final String   FLAVOR           = "xiaomi";
    public static final int      VERSION_CODE     = 105;
    public static final String   VERSION_NAME     = "1.0.5";
}
