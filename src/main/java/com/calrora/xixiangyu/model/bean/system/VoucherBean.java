/*
 * Carries the four string values of an upload voucher, mapped by Gson's @SerializedName from
 * PascalCase keys such as UploadAddress to camelCase fields.
 */
package com.calrora.xixiangyu.model.bean.system;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoucherBean implements Serializable {

    /**
     * The key spelling must match exactly because Gson compares names case-sensitively; a key sent
     * as uploadAddress would leave this field null.
     */
    @SerializedName("UploadAddress")
    private String uploadAddress;
    @SerializedName("VideoId")
    private String videoId;
    @SerializedName("RequestId")
    private String requestId;
    @SerializedName("UploadAuth")
    private String uploadAuth;

    public String getRequestId() {
        return requestId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, not getter order. A null field appears quoted,
        // as videoId='null', so it reads the same as the literal text null.
        return "VoucherBean{" +
                "uploadAddress='" + uploadAddress + '\'' +
                ", videoId='" + videoId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", uploadAuth='" + uploadAuth + '\'' +
                '}';
    }

}
