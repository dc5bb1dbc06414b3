/*
 * Holds one list entry of mostly text fields: ids, a name, notes, a pair of note colors, prices
 * and a day count, plus a selection flag for the list UI. It serves as a MultiItemEntity for the
 * chad adapter library but always reports the same view type, so every entry renders with one
 * layout.
 */
package com.calrora.xixiangyu.model.bean.system;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ListBean implements Serializable, MultiItemEntity {
    private String applePayId;
    private String content;
    private int dayNum;
    private String giftDO;
    private String giftTip;
    private int id;
    /**
     * Because the field name starts with is, its accessors are isSelect and setSelect; Gson still
     * matches the JSON key isSelect under its default policy.
     */
    private boolean isSelect;
    private String name;
    private String note;
    private String noteColorBegin;
    private String noteColorEnd;
    private String originalPrice;
    /**
     * price is an int while originalPrice is a String, so comparing the two needs a parse first.
     */
    private int price;
    private String tip;

    public String getApplePayId() {
        return applePayId;
    }

    public String getContent() {
        return content;
    }

    public int getDayNum() {
        return dayNum;
    }

    public String getGiftDO() {
        return giftDO;
    }

    public String getGiftTip() {
        return giftTip;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getNoteColorBegin() {
        return noteColorBegin;
    }

    public String getNoteColorEnd() {
        return noteColorEnd;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPrice() {
        return price;
    }

    public String getTip() {
        return tip;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setApplePayId(String applePayId) {
        this.applePayId = applePayId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setGiftDO(String giftDO) {
        this.giftDO = giftDO;
    }

    public void setGiftTip(String giftTip) {
        this.giftTip = giftTip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteColorBegin(String noteColorBegin) {
        this.noteColorBegin = noteColorBegin;
    }

    public void setNoteColorEnd(String noteColorEnd) {
        this.noteColorEnd = noteColorEnd;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Returns a fixed 0 for every instance, so a multi-type adapter that maps only type 0 to a
     * layout covers all items.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
