/* Stand-in for the Aliyun short video SDK's CameraType; only the members this app uses. */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    FRONT
}
