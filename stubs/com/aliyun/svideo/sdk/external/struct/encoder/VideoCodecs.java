/* Stand-in for the Aliyun short video SDK's VideoCodecs; only the members this app uses. */
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
