/* Stand-in for the Aliyun short video SDK's FlashType; only the members this app uses. */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum FlashType {
    ON
}
