/*
 * Handles taps on the hot-city grid of CityListSelectActivity. It resolves the tapped city name to
 * a full record and returns it under "cityinfo" with RESULT_OK before finishing.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calrora.xixiangyu.model.bean.infomation.HotCityBean;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

class HotCityItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final CityListSelectActivity activity;

    HotCityItemClickListener(CityListSelectActivity cityListSelectActivity) {
        super();
        this.activity = cityListSelectActivity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        // A hot-city entry supplies only a name; the full record comes from the activity's city
        // list, so the result has the same shape as a tap in the sorted list.
        activity.selectedCity = CityInfoBean.findCity(activity.cityList,
                ((HotCityBean) activity.hotCityAdapter.getData().get(i)).getCity());

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cityinfo", activity.selectedCity);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
