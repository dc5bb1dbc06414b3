/* Stand-in for the NetEase IM SDK's MsgTypeEnum; only the members this app uses. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, video, custom
}
