/* Stand-in for the Aliyun short video SDK's AlivcSdkCore: registration of the (absent) video engine; only the
   members this app calls. */
package com.aliyun.sys;

import android.content.Context;

public class AlivcSdkCore {
    private static Context context;

    public static void register(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
