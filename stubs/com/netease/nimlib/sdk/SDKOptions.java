/* Stand-in for the NetEase IM SDK's SDKOptions: options given to NIMClient.init; only the members this app uses. */
package com.netease.nimlib.sdk;

public class SDKOptions {
    /** Root folder for files the SDK keeps (received attachments). */
    public String sdkStorageRootPath;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
