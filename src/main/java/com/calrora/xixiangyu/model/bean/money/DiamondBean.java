/*
 * Pairs a money string with a list of RechargeListBean entries, each of which renders its own
 * amount label; both fields are set and read without conversion.
 */
package com.calrora.xixiangyu.model.bean.money;

import java.io.Serializable;
import java.util.List;

public class DiamondBean implements Serializable {

    private String money;
    private List<RechargeListBean> list;

    public List<RechargeListBean> getList() {
        return list;
    }

    public String getMoney() {
        return money;
    }



    public void setList(List<RechargeListBean> list) {
        this.list = list;
    }

    public void setMoney(String money) {
        this.money = money;
    }


}
