/* Stand-in for the NetEase IM SDK's QueryDirectionEnum; only the members this app uses. */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
