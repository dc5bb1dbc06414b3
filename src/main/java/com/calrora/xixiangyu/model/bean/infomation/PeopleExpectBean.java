/*
 * Groups expectation entries under one type string: the outer bean holds the type and a list of
 * nested detail entries, each with a title, a detail text and its own selection flag.
 */
package com.calrora.xixiangyu.model.bean.infomation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PeopleExpectBean implements Serializable {

    private String type;

    private List<ExpectDetailBean> list;

    public List<ExpectDetailBean> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    /**
     * The parameter is typed ArrayList while the field and getter use List, so a caller holding
     * another List implementation must wrap it in an ArrayList first.
     */
    public void setList(ArrayList<ExpectDetailBean> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ExpectDetailBean implements Serializable{
        private String title;
        private String detail;
        private boolean isSelect;

        public String getDetail() {
            return detail;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
