package com.calrora.xixiangyu.model.bean.money;

import java.io.Serializable;

/**
 * One line of the reward log. The amount stays as the string received, and createdate holds epoch
 * seconds as a string.
 */
public class RewardDetailBean implements Serializable {

    private String content;
    private String money;
    private String createdate;

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }

    public String getCreatedate() {
        return createdate;
    }
}
