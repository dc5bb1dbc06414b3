/*
 * Holds one label: its text, whether it is a group title, whether it is selected, and an int group
 * code. The adapters change selection through setters on shared instances. It is Parcelable:
 * writeToParcel writes content, isTitle, isSelected and type in that order, and the Parcel
 * constructor reads them back in the same order, so the two must always change together. Each
 * boolean is sent as one byte, 1 for true and 0 for false.
 */
package com.calrora.xixiangyu.ui.publish.travel.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelLabelBean implements Parcelable {

    private String content;
    private boolean isTitle;
    private boolean isSelected;
    /**
     * Group code read by the adapters. TravelLabelAdapter uses 0 and 1 for its two groups;
     * TravelPartnerAdapter uses 1, 2 and 0 and picks a line color from it.
     */
    private int type;

    public TravelLabelBean(String content, boolean isTitle, boolean isSelected, int type) {
        this.content = content;
        this.isTitle = isTitle;
        this.isSelected = isSelected;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(boolean title) {
        this.isTitle = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTitle() {
        return isTitle;
    }

    @Override
    public String toString() {
        return "TravelLabelBean{" +
                "content='" + content + '\'' +
                ", isTitle=" + isTitle +
                ", isSelected=" + isSelected +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    protected TravelLabelBean(Parcel in) {
        this.content = in.readString();
        // Any non-zero byte reads back as true.
        this.isTitle = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.type = in.readInt();
    }

    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel. newArray
     * supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<TravelLabelBean> CREATOR = new Parcelable.Creator<TravelLabelBean>() {
        @Override
        public TravelLabelBean createFromParcel(Parcel source) {
            return new TravelLabelBean(source);
        }

        @Override
        public TravelLabelBean[] newArray(int size) {
            return new TravelLabelBean[size];
        }
    };
}
