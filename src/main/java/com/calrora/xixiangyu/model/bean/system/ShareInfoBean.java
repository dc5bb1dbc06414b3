/*
 * Bundles share data: a nested InviteInfoBean and RewardBean, a logo, two brokerage amounts kept
 * as strings, and two url strings for evaluation and sharing. The getters return the held
 * references, so changes made through getInviteInfo or getReward show in this object.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {

    /**
     * Both nested beans stay null when their keys are absent, so a chain such as
     * getReward().getRateVip() needs a null check first.
     */
    private InviteInfoBean inviteInfo;
    private String logo;
    private String moneyBrokerage;
    private RewardBean reward;
    private String totalBrokerage;
    private String urlEvaluate;
    private String urlShare;

    public InviteInfoBean getInviteInfo() {
        return inviteInfo;
    }

    public String getLogo() {
        return logo;
    }

    public String getMoneyBrokerage() {
        return moneyBrokerage;
    }

    public RewardBean getReward() {
        return reward;
    }

    public String getTotalBrokerage() {
        return totalBrokerage;
    }

    public String getUrlEvaluate() {
        return urlEvaluate;
    }

    public String getUrlShare() {
        return urlShare;
    }

    public void setInviteInfo(InviteInfoBean inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMoneyBrokerage(String moneyBrokerage) {
        this.moneyBrokerage = moneyBrokerage;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    public void setTotalBrokerage(String totalBrokerage) {
        this.totalBrokerage = totalBrokerage;
    }

    public void setUrlEvaluate(String urlEvaluate) {
        this.urlEvaluate = urlEvaluate;
    }

    public void setUrlShare(String urlShare) {
        this.urlShare = urlShare;
    }
}
