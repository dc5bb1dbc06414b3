/*
 * Pairs a skill label with a selection flag, which starts false and changes only through
 * setSelect.
 */
package com.calrora.xixiangyu.model.bean;

import java.io.Serializable;

public class SkillsBean implements Serializable {
    private String skill;
    private boolean isSelect;

    public String getSkill() {
        return skill;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }
}
