/*
 * AMap location listener for CityListSelectActivity. It puts the located city, or a failure text,
 * into the activity's location label.
 */
package com.calrora.xixiangyu.ui.main.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.model.bean.system.LocationBean;
import com.google.gson.Gson;

class LocationCallback implements AMapLocationListener {
    final CityListSelectActivity activity;

    LocationCallback(CityListSelectActivity cityListSelectActivity) {
        super();
        this.activity = cityListSelectActivity;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Any non-zero getErrorCode() counts as a failure; only the label changes and nothing is retried
        // here.
        if (location.getErrorCode() != 0) {

            Logger2.debug("定位失败 没有缓存位置 通过sina获取");
            activity.locationText.setText("定位失败");
        } else {

            // On success the location's toJson(1) output is mapped by Gson onto LocationBean; the
            // city from that bean fills the label and the address is logged.
            LocationBean locationBean = new Gson()
                    .fromJson(location.toJson(1).toString(), LocationBean.class);
            Logger2.debug("定位数据展示" + locationBean.getAddress());
            activity.locationText.setText(locationBean.getCity());
        }
    }
}
