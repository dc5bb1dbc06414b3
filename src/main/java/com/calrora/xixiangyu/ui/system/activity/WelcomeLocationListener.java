/*
 * Caches successful AMap location fixes for WelcomeActivity: the fix is serialized to JSON, parsed
 * into a LocationBean with Gson, logged and saved through LocationStore.
 */
package com.calrora.xixiangyu.ui.system.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.bean.system.LocationBean;
import com.google.gson.Gson;

class WelcomeLocationListener implements AMapLocationListener {
	final WelcomeActivity activity;

	WelcomeLocationListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// A nonzero getErrorCode() ends the callback before LocationStore is touched, so the last saved
		// location stays.
		if (location.getErrorCode() != 0) {
			Logger2.debug("定位失败 没有缓存位置 通过sina获取");
			return;
		}
		// Gson fills LocationBean by matching its field names against the keys that toJson(1)
		// emits; keys with no matching field are dropped.
		LocationBean locationBean = new Gson().fromJson(location.toJson(1).toString(), LocationBean.class);
		Logger2.debug("定位数据展示" + locationBean.getAddress());
		LocationStore.saveLocation(locationBean);
	}
}
