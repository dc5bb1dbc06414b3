/* Stand-in for the Aliyun short video SDK's VideoDisplayMode; only the members this app uses. */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    FILL
}
