/*
 * Handles a tap on a city row in ResidentialAddressActivity by joining it with the earlier chosen
 * province into one "province-city" string. With a "type" extra the string goes back as the "info"
 * result and the screen closes. Without one it is saved in the cached profile draft, step 6 is
 * recorded and WantToSayActivity opens.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;

/**
 * 城市列表点击事件处理
 */
class CityClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ResidentialAddressActivity activity;

    CityClickListener(ResidentialAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        if (activity.getIntent().getIntExtra("type", -1) != -1) {
            Intent intent = new Intent();
            // selectedProvince is set by ProvinceClickListener. For example, province "A" with
            // city "B" gives "A-B".
            intent.putExtra("info", activity.selectedProvince.getName() + "-" + activity.cityAdapter.getData().get(position));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            UserPerfectInfoBean bean = SystemPrefs.getPerfectInfo();
            // If no draft is cached, the tap does nothing.
            if (bean != null) {
                bean.setCity(activity.selectedProvince.getName() + "-" + activity.cityAdapter.getData().get(position));
                SystemPrefs.setPerfectInfo(bean);
                SystemPrefs.setPerfectDataStep(6);
                WantToSayActivity.start(activity.activity);
            }
        }
    }
}
