package com.calrora.xixiangyu.utils;

import android.app.Activity;

import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.aliyun.svideo.snap.record.AliyunVideoRecorder;

/**
 * Gets a video for the album through the video recorder. The result comes back to the activity
 * under request code 2001.
 */
public class CameraUtils {

    public static final int REQUEST_VIDEO = 2001;

    /**
     * Picks a video that is already on the device.
     */
    public static void selectVideo(Activity activity) {
        AliyunVideoRecorder.startRecordForResult(activity, REQUEST_VIDEO, new AliyunSnapVideoParam.Builder().build(), false);
    }

    /**
     * Records a new video with the camera.
     */
    public static void recordVideo(Activity activity) {
        AliyunVideoRecorder.startRecordForResult(activity, REQUEST_VIDEO, new AliyunSnapVideoParam.Builder().build(), true);
    }
}
