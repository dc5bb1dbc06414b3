/*
 * Holds one bundle of app-wide settings as twelve private fields with plain accessors and no
 * logic. These are six nested beans (app version, background photo, default show, local data, VIP
 * list and VIP power), a Gift from the gift library, and five strings. The VIP list and VIP power
 * beans each carry an int version next to their payload, so each of those two parts has a version
 * of its own.
 */
package com.calrora.xixiangyu.model.bean.system;

import com.calrora.library.gift.bean.Gift;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized copies fail to load.
 */
public class SystemDataBean implements Serializable {

    private AppVersionBean appVersion;
    private BgPhotoBean bgPhoto;
    private DefaultShowBean defaultShow;
    private Gift gift;
    private String homeFilter;
    private String indentType;
    private LocalDataBean localData;
    private String mobileRex;
    private String staticsPath;
    private VipListBean vipList;
    private VipPowerVBean vipPower;
    private String weChatPublic;

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public BgPhotoBean getBgPhoto() {
        return bgPhoto;
    }

    /**
     * defaultShow has a getter but no setter, so code outside this class can't assign it through
     * its methods; it changes only when the field is written directly.
     */
    public DefaultShowBean getDefaultShow() {
        return defaultShow;
    }

    public Gift getGift() {
        return gift;
    }

    public String getHomeFilter() {
        return homeFilter;
    }

    public String getIndentType() {
        return indentType;
    }

    public LocalDataBean getLocalData() {
        return localData;
    }

    public String getMobileRex() {
        return mobileRex;
    }

    public String getStaticsPath() {
        return staticsPath;
    }

    public VipListBean getVipList() {
        return vipList;
    }

    public VipPowerVBean getVipPower() {
        return vipPower;
    }

    public String getWeChatPublic() {
        return weChatPublic;
    }

    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
    }

    public void setBgPhoto(BgPhotoBean bgPhoto) {
        this.bgPhoto = bgPhoto;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public void setHomeFilter(String homeFilter) {
        this.homeFilter = homeFilter;
    }

    public void setIndentType(String indentType) {
        this.indentType = indentType;
    }

    public void setLocalData(LocalDataBean localData) {
        this.localData = localData;
    }

    public void setMobileRex(String mobileRex) {
        this.mobileRex = mobileRex;
    }

    public void setStaticsPath(String staticsPath) {
        this.staticsPath = staticsPath;
    }

    public void setVipList(VipListBean vipList) {
        this.vipList = vipList;
    }

    public void setVipPower(VipPowerVBean vipPower) {
        this.vipPower = vipPower;
    }

    public void setWeChatPublic(String weChatPublic) {
        this.weChatPublic = weChatPublic;
    }
}
