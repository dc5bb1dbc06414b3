/*
 * Holds a money string and a list of payment entries filled by Gson, whose snake_case JSON keys
 * map onto camelCase fields through SerializedName. getPayId searches that list to turn a name
 * into the matching entry id.
 */
package com.calrora.xixiangyu.model.bean.money;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayWayBean implements Serializable {

    private String money;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Linear scan in list order that returns the id of the first entry whose payName equals the
     * argument (compared with payName, not the payClass field), so with duplicate names the
     * earliest wins and no match yields null. A null list or null argument throws
     * NullPointerException, while an entry with a null payName simply fails to match.
     */
    public String getPayId(String payClass){
        for (ListBean bean : list) {
            if (payClass.equals(bean.getPayName())){
                return bean.getId();
            }
        }

        return null;
    }


    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public static class ListBean  implements Serializable{

        private String id;
        @SerializedName("pay_name")
        private String payName;
        @SerializedName("pay_type")
        private String payType;
        @SerializedName("pay_icon")
        private String payIcon;
        @SerializedName("pay_class")
        private String payClass;

        public String getId() {
            return id;
        }

        public String getPayClass() {
            return payClass;
        }

        public String getPayIcon() {
            return payIcon;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayType() {
            return payType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPayClass(String payClass) {
            this.payClass = payClass;
        }

        public void setPayIcon(String payIcon) {
            this.payIcon = payIcon;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
