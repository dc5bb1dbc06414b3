/*
 * Handles a tap on a province in ResidentialAddressActivity. It stores the province in
 * selectedProvince, which CityClickListener later joins with the chosen city. It marks that
 * province alone as selected and loads its cities into the city list.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.model.bean.infomation.ProvincesBean;

import java.util.List;

/**
 * 省份列表点击事件处理
 */
class ProvinceClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ResidentialAddressActivity activity;

    ProvinceClickListener(ResidentialAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        List<ProvincesBean> list = activity.provinceAdapter.getData();
        for (ProvincesBean professionBean : list) {
            if (TextUtils.equals(professionBean.getName(), list.get(position).getName())) {
                // Matching is by name, so if two entries share a name, the later one in list order
                // ends up as selectedProvince.
                activity.selectedProvince = professionBean;
                professionBean.setSelect(true);
            } else {
                professionBean.setSelect(false);
            }
        }
        activity.provinceAdapter.notifyDataSetChanged();
        activity.cityAdapter.setNewData(list.get(position).getList());
    }
}
