/* Stand-in for the NetEase IM SDK's NIMUtil: process helper; only the members this app calls. */
package com.netease.nimlib.sdk.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class NIMUtil {
    /** True when the current process is the one named after the package (no ":suffix"). */
    public static boolean isMainProcess(Context context) {
        String name = null;
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if (name == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        return name == null || name.equals(context.getPackageName());
    }
}
