/*
 * Stores one label row in the Room table labels, keyed by label_code, and the same object reads
 * JSON in which status and type arrive under keys that Room stores as label_status and label_type.
 */
package com.calrora.xixiangyu.model.bean.system;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "labels")
public class OrganBean implements Serializable {
    @PrimaryKey
    @SerializedName("label_code")
    @NonNull
    @ColumnInfo(name = "label_code")
    private String labelCode;

    @SerializedName("label_name")
    @ColumnInfo(name = "label_name")
    private String labelName;

    @SerializedName("status")
    @ColumnInfo(name = "label_status")
    private String labelStatus;

    @SerializedName("type")
    @ColumnInfo(name = "label_type")
    private String labelType;

    @ColumnInfo(name = "label_sort")
    private String sort;

    @NonNull
    public String getLabelCode() {
        return labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelStatus() {
        return labelStatus;
    }

    public String getLabelType() {
        return labelType;
    }

    public String getSort() {
        return sort;
    }

    @Ignore
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLabelCode(@NonNull String labelCode) {
        this.labelCode = labelCode;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelStatus(String labelStatus) {
        this.labelStatus = labelStatus;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
