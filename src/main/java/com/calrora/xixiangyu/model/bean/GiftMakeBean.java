/*
 * Holds a server reply made of a string code, a message and one nested earnings record. Gson fills
 * the nested record's fields from snake_case JSON keys through @SerializedName. The outer fields
 * need no annotation because their names already equal the keys. Every value, including amounts
 * and the scale, stays a String, so any arithmetic must parse it first.
 */
package com.calrora.xixiangyu.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftMakeBean implements Serializable {

    /**
     * Kept as a String rather than a number, so callers must compare it as text.
     */
    private String code;
    private ReceivedGiftBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public ReceivedGiftBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ReceivedGiftBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Earnings summary carried as data. Each field maps one JSON key, for example today_make to
     * todayMake. A key that is absent leaves its field null.
     */
    public static class ReceivedGiftBean implements Serializable {

        @SerializedName("make_scale")
        private String makeScale;
        @SerializedName("today_make")
        private String todayMake;
        @SerializedName("frozen_make")
        private String frozenMake;
        @SerializedName("make_money")
        private String makeMoney;

        public String getFrozenMake() {
            return frozenMake;
        }

        public String getMakeMoney() {
            return makeMoney;
        }

        public String getMakeScale() {
            return makeScale;
        }

        public String getTodayMake() {
            return todayMake;
        }

        public void setFrozenMake(String frozenMake) {
            this.frozenMake = frozenMake;
        }

        public void setMakeMoney(String makeMoney) {
            this.makeMoney = makeMoney;
        }

        public void setMakeScale(String makeScale) {
            this.makeScale = makeScale;
        }

        public void setTodayMake(String todayMake) {
            this.todayMake = todayMake;
        }
    }
}
