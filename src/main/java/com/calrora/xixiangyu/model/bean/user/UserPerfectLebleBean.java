package com.calrora.xixiangyu.model.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A label from label/getList, the same reply OrganBean reads, so code and name come from the
 * label_code and label_name keys. The selection flag is local and starts false. Serializable,
 * because selected lists of these travel in Intent extras.
 */
public class UserPerfectLebleBean implements Serializable {

    @SerializedName("label_code")
    private String labelCode;
    @SerializedName("label_name")
    private String labelName;
    private boolean isSelect;

    public String getLabelCode() {
        return labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
