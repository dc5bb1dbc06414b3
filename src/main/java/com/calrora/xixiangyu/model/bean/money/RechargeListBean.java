/*
 * Holds one entry with an integer money amount plus arrive, note and text strings; getMoneyString
 * turns the amount into a styled price label.
 */
package com.calrora.xixiangyu.model.bean.money;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.io.Serializable;

public class RechargeListBean implements Serializable {
    private String arrive;
    private int money;
    private String note;
    private String text;


    public String getArrive() {
        return arrive;
    }

    public int getMoney() {
        return money;
    }

    /**
     * Builds a new label by prefixing the yen sign to the amount and shrinking just that first
     * character to half size, e.g. money 30 gives the text ￥30 with only index 0 scaled;
     * EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its edges.
     */
    public SpannableString getMoneyString() {
        SpannableString spannableString = new SpannableString("￥" +money);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public String getNote() {
        return note;
    }

    public String getText() {
        return text;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setText(String text) {
        this.text = text;
    }


}
