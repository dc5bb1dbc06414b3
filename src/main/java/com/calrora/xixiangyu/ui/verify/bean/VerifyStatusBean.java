/*
 * Serializable response envelope with an int code, a message string and a nested Verify payload.
 * The payload holds three string statuses named real, video and car, each stored and returned
 * unchanged.
 */
package com.calrora.xixiangyu.ui.verify.bean;

import java.io.Serializable;

/**
 * 真实性认证的状态实体类
 */
public class VerifyStatusBean implements Serializable {

    private int code;
    private String msg;
    private Verify data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Verify getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Verify data) {
        this.data = data;
    }

    /**
     * Must itself implement Serializable, because the outer class holds it in the data field and
     * Java serialization of the outer object would otherwise fail with NotSerializableException.
     */
    public static class Verify implements Serializable {

        private String real;
        private String video;
        private String car;

        public String getReal() {
            return real;
        }

        public String getVideo() {
            return video;
        }

        public String getCar() {
            return car;
        }

        public void setReal(String real) {
            this.real = real;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setCar(String car) {
            this.car = car;
        }
    }
}
