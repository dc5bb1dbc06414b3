/*
 * Serializable holder for OSS upload settings: an access key pair, a security token, an expiration
 * string, a bucket name and an upload URL. Each field has a plain getter and setter with no
 * validation or parsing, so callers get back exactly the strings they set. The expiration stays
 * raw text and is never checked here. A field that was never set returns null.
 */
package com.calrora.xixiangyu.oss.bean;

import java.io.Serializable;

/**
 * 用于存储 OSS 信息
 */

public class OSSInfoBean implements Serializable{

    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;
    private String Bucket;
    private String UploadUrl;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return Bucket;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getUploadUrl() {
        return UploadUrl;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        Bucket = bucket;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setUploadUrl(String uploadUrl) {
        UploadUrl = uploadUrl;
    }
}
