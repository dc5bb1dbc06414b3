/* Stand-in for the NetEase IM SDK's SessionTypeEnum; only the members this app uses. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
