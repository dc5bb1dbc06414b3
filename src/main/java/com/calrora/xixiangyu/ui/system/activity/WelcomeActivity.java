/*
 * Startup screen that hosts LauncherFragment and, after the permission request, loads system
 * config through ConfigPresenter. showSystemData caches each config section, queues every resource
 * package that carries a URL, and picks the next screen: the download screen if anything is
 * queued, else the login, main or information page. On that path a logged-in user goes back to
 * login once more than seven days have passed since the last recorded launch, and each launch
 * within that window records a new time. Location is fetched once, only when every permission is
 * granted, and its client is released in onDestroy.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.calrora.library.gift.GiftUtils;
import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.DownLoadBean;
import com.calrora.xixiangyu.model.bean.system.HomeFilterBean;
import com.calrora.xixiangyu.model.bean.system.IndentBean;
import com.calrora.xixiangyu.model.bean.system.SystemDataBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.presenter.ConfigPresenter;
import com.calrora.xixiangyu.contract.SystemDataContract;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.login.activity.DownLoadResActivity;
import com.calrora.xixiangyu.ui.login.activity.QuickLoginActivity;
import com.calrora.xixiangyu.ui.system.fragment.LauncherFragment;
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

/**
 * Launch screen. Once the permission request is answered, it loads system config, caches it, then routes to
 * resource download, login, the main page or the information page.
 */
public class WelcomeActivity extends BaseActivity<ConfigPresenter> implements SystemDataContract.SystemDataView {
    /**
     * Null unless every permission was granted and startLocation ran, hence the check in
     * onDestroy.
     */
    AMapLocationClient locationClient;


    /*距离上次登录是否已超过7天*/
    private boolean isUpdateDue() {
        long currentTimeMillis = System.currentTimeMillis();
        long lastLoginTime = SystemPrefs.getLastLoginTime();
        // Zero means no time was ever stored, which counts as due.
        if (lastLoginTime == 0) {
            return true;
        }
        // 604800000 = 7 × 24 × 3600 × 1000 ms; a last time eight days back gives a larger
        // difference and returns true, while six days back returns false.
        return (currentTimeMillis - lastLoginTime) > 604800000;
    }


    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        // One-shot location with caching allowed, the latest fix preferred and GPS not preferred,
        // in battery-saving mode.
        locationClient.setLocationOption(new AMapLocationClientOption()
                .setLocationCacheEnable(true)
                .setOnceLocation(true)
                .setOnceLocationLatest(true)
                .setGpsFirst(false)
                .setLastLocationLifeCycle(15000L)
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving));
        // The result goes to WelcomeLocationListener.
        locationClient.setLocationListener(new WelcomeLocationListener(this));
        locationClient.startLocation();
    }


    private String[] getPermissions() {
        // Location, storage and phone-state permissions are asked for together; RxPermissions
        // emits true only if all of them are granted.
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
    }


    @Override
    protected int getLayoutId() {
        return R.layout.container;
    }

    @Override
    protected void initView() {
        // The only content is LauncherFragment; this method starts no loading.
        loadRootFragment(R.id.container, LauncherFragment.newInstance());
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @SuppressLint("CheckResult")
    public void requestPermissions() {
        // A denial shows a toast and config loading continues without location. Location starts
        // only when everything is granted.
        new RxPermissions(activity)
                .request(getPermissions())
                .subscribe(success -> {
                    if (!success) {
                        ToastUtil.showShortToast("无法获取权限，相关功能可能出现异常");
                        ((ConfigPresenter) presenter).loadSystemData();
                    } else {
                        ((ConfigPresenter) presenter).loadSystemData();
                        startLocation();
                    }
                });
    }


    public void goMainPage() {

        startActivity(new Intent(activity, MainHDActivity.class));
        // finish() drops this screen, so back from the next page does not return here.
        finish();
    }

    public void goLoginPage() {
        QuickLoginActivity.start(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void showSystemData(SystemDataBean data) {

        // Collects one entry per resource package with a non-empty URL: at most three, typed
        // indent, load_data and gift.
        ArrayList<DownLoadBean> downLoadList = new ArrayList<>();

        // The statics path is stored first, then the whole raw config is cached before any section
        // is parsed.
        SystemPrefs.setHomeUploadValue(data.getStaticsPath());
        //本地保存一份原始内容
        CacheStore.saveSystemData(data);
        //保存筛选项
        if (!TextUtils.isEmpty(data.getHomeFilter())) {
            // The filter JSON is saved both parsed into HomeFilterBean items and as its raw text.
            CacheStore.saveHomeFilters(CommonUtils.parseArray(data.getHomeFilter(), HomeFilterBean.class));
            CacheStore.saveHomeFilterText(data.getHomeFilter());
        }
        //保存约会类型
        if (!TextUtils.isEmpty(data.getIndentType())) {
            // The indent type is parsed once; its url, if present, queues a download.
            IndentBean indentBean = CommonUtils.parseObject(data.getIndentType(), IndentBean.class);
            CacheStore.saveIndentType(indentBean);
            CacheStore.saveIndentText(data.getIndentType());

            if (!TextUtils.isEmpty(indentBean.getUrl())) {
                DownLoadBean downLoadBean = new DownLoadBean();
                downLoadBean.setType("indent");
                downLoadBean.setUrl(indentBean.getUrl());
                downLoadList.add(downLoadBean);
            }

        }
        //本地数据资源包
        if (data.getLocalData() != null) {
            // Local data is cached even when it carries no URL.
            CacheStore.saveLocalData(data.getLocalData());
            if (!TextUtils.isEmpty(data.getLocalData().getUrl())) {
                DownLoadBean downLoadBean = new DownLoadBean();
                downLoadBean.setType("load_data");
                downLoadBean.setUrl(data.getLocalData().getUrl());
                downLoadList.add(downLoadBean);
            }
        }
        //VIP权限说明
        if (data.getVipPower() != null) {
            CacheStore.saveVipPower(data.getVipPower());
        }
        //VIP列表
        if (data.getVipList() != null) {
            CacheStore.saveVipList(data.getVipList());
        }
        //处理礼物包
        if (data.getGift() != null) {
            // Gift data is saved through GiftUtils, separately from CacheStore.
            GiftUtils.saveGift(data.getGift());
            if (!TextUtils.isEmpty(data.getGift().getUrl())) {

                DownLoadBean downLoadBean = new DownLoadBean();
                downLoadBean.setType("gift");
                downLoadBean.setUrl(data.getGift().getUrl());
                downLoadList.add(downLoadBean);
            }
        }

        Logger2.error("下载链接数：" + downLoadList.size());
        // Any queued package sends the user to DownLoadResActivity with the whole list; the login
        // checks below are skipped in that case.
        if (downLoadList.size() != 0) {
            //先下载所有资源包
            DownLoadResActivity.start(activity, downLoadList);
        } else {
            if (SystemPrefs.hasLogin()) {
                //隔一周就要求用户重新登录
                if (isUpdateDue()) {
                    goLoginPage();
                } else { //保存当前时间为上次登录时间
                    // Refreshing the time on each allowed launch means the seven days count from
                    // the last launch, not from the first login: launches every six days never
                    // force a login.
                    SystemPrefs.setLastLoginTime(System.currentTimeMillis());

                    // An IM id leads to the main page; without one the user goes to the
                    // information page.
                    if (UserPrefs.hasImId()) {
                        goMainPage();
                    } else {
                        goToInformationPage();
                    }
                }
            } else {
                // With no login recorded, the user goes straight to the login page.
                goLoginPage();
            }
        }
    }

}
