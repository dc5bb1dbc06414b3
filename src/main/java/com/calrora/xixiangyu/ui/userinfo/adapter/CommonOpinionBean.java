/*
 * Bean holding one label string for CommonOpinionAdapter; the selected flag comes from
 * BaseSelectBean.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import com.calrora.xixiangyu.model.base.BaseSelectBean;

public class CommonOpinionBean extends BaseSelectBean {

    private String content;

    public CommonOpinionBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
