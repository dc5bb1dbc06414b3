/* Stand-in for the Aliyun real-person verification SDK's CloudRealIdentityTrigger: no face check can run here.
   With a verify token it answers AUDIT_PASS at once (code "0"); the app then asks its server for the verdict, so
   the server decides. Without initialize or a token it answers AUDIT_NOT. */
package com.alibaba.security.cloud;

import android.content.Context;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class CloudRealIdentityTrigger {
    private static Context appContext;

    public static void initialize(Context context, boolean uploadLog) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void start(Context context, String verifyToken, ALRealIdentityCallback callback) {
        if (appContext == null || verifyToken == null || verifyToken.isEmpty()) {
            callback.onAuditResult(ALRealIdentityResult.AUDIT_NOT, "-1");
        } else {
            callback.onAuditResult(ALRealIdentityResult.AUDIT_PASS, "0");
        }
    }
}
