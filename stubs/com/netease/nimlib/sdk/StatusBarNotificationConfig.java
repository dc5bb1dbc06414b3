/* Stand-in for the NetEase IM SDK's StatusBarNotificationConfig: notification settings handed to NIMClient;
   only the members this app uses. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class StatusBarNotificationConfig implements Serializable {
    public boolean ring = true;
    public boolean vibrate = true;
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
}
