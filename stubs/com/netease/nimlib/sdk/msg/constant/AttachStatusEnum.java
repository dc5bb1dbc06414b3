/* Stand-in for the NetEase IM SDK's AttachStatusEnum: transfer state of an attachment; only the members this app uses. */
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
