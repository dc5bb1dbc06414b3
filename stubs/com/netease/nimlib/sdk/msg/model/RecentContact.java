/* Stand-in for the NetEase IM SDK's RecentContact: one conversation in the recent list; only the members this
   app calls. */
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    String getContactId();

    int getUnreadCount();

    long getTime();
}
