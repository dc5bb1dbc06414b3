/* Stand-in for the Aliyun short video SDK's AliyunSnapVideoParam: recorder settings. The recorder stand-in uses
   the duration limits; the rest is kept as given. Only the members this app calls. */
package com.aliyun.svideo.sdk.external.struct.snap;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

import java.io.Serializable;

public class AliyunSnapVideoParam implements Serializable {
    int resolutionMode;
    int ratioMode;
    int recordMode;
    String[] filterList;
    int beautyLevel;
    boolean beautyStatus;
    CameraType cameraType;
    FlashType flashType;
    boolean needClip;
    int maxDuration;
    int minDuration;
    VideoQuality videoQuality;
    int gop;
    VideoCodecs videoCodec;
    int frameRate;
    VideoDisplayMode cropMode;
    int sortMode;

    /** Longest recording in milliseconds; 0 means no limit. */
    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public static class Builder {
        private final AliyunSnapVideoParam param = new AliyunSnapVideoParam();

        public Builder setResolutionMode(int v) {
            param.resolutionMode = v;
            return this;
        }

        public Builder setRatioMode(int v) {
            param.ratioMode = v;
            return this;
        }

        public Builder setRecordMode(int v) {
            param.recordMode = v;
            return this;
        }

        public Builder setFilterList(String[] v) {
            param.filterList = v;
            return this;
        }

        public Builder setBeautyLevel(int v) {
            param.beautyLevel = v;
            return this;
        }

        public Builder setBeautyStatus(boolean v) {
            param.beautyStatus = v;
            return this;
        }

        public Builder setCameraType(CameraType v) {
            param.cameraType = v;
            return this;
        }

        public Builder setFlashType(FlashType v) {
            param.flashType = v;
            return this;
        }

        public Builder setNeedClip(boolean v) {
            param.needClip = v;
            return this;
        }

        public Builder setMaxDuration(int v) {
            param.maxDuration = v;
            return this;
        }

        public Builder setMinDuration(int v) {
            param.minDuration = v;
            return this;
        }

        public Builder setVideoQuality(VideoQuality v) {
            param.videoQuality = v;
            return this;
        }

        public Builder setGop(int v) {
            param.gop = v;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs v) {
            param.videoCodec = v;
            return this;
        }

        public Builder setFrameRate(int v) {
            param.frameRate = v;
            return this;
        }

        public Builder setCropMode(VideoDisplayMode v) {
            param.cropMode = v;
            return this;
        }

        public Builder setSortMode(int v) {
            param.sortMode = v;
            return this;
        }

        public AliyunSnapVideoParam build() {
            return param;
        }
    }
}
